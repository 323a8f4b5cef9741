/*
 * Converts between server response models, locally stored entity models and sync request models
 * for driver operations, delivery orders, taxi trips, waypoints, accumulated hire values and
 * queued hire locations. A driver operation is stored as an event keyed by an id and status, with
 * the whole operation serialized to JSON so it can be rebuilt later by parsing that JSON with
 * Gson. Coordinate arrays are read with longitude first and latitude second. Hire values are
 * scaled from kilometres to metres and from minutes to seconds. Many mappers force required fields
 * with !!, so a missing id, number or status throws instead of yielding null.
 */
package com.bratetix.utill

import com.bratetix.common.utill.DriverOperationEventTypes
import com.bratetix.common.utill.PaymentMethods
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.common.utill.TaxiTripTypesEnum
import com.bratetix.extensions.toJsonString
import com.bratetix.ui_models.entity_models.PDriverOperationEventsEntity
import com.bratetix.ui_models.entity_models.PFareSchemaEntity
import com.bratetix.ui_models.entity_models.PLocationEntity
import com.bratetix.ui_models.entity_models.POrderEntity
import com.bratetix.ui_models.entity_models.PTaxiEntity
import com.bratetix.ui_models.entity_models.PTaxiHireLocationQueueEntity
import com.bratetix.ui_models.entity_models.PTaxiHireValuesEntity
import com.bratetix.ui_models.request_models.PHireLocationQueueSync
import com.bratetix.ui_models.request_models.PHireLocationQueueSyncRequest
import com.bratetix.ui_models.response_models.PCreateRoadTripResponseModel
import com.bratetix.ui_models.response_models.PHireValueUpTo
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.bratetix.ui_models.response_models.POrder
import com.bratetix.ui_models.response_models.PTrip
import com.bratetix.ui_models.response_models.PWayPointsItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts [PNewDriverOperation] object to [PDriverOperationEventsEntity] object.
 */

fun mapPDriverOperationToPDriverOperationEventEntity(pNewDriverOperation: PNewDriverOperation): PDriverOperationEventsEntity? {
    // valueOf throws IllegalArgumentException when the type string matches no constant name, and
    // !! throws when it is null. Only TAXI takes the trip path, and every other constant goes to
    // the delivery path.
    return when (DriverOperationEventTypes.valueOf(pNewDriverOperation.type!!)) {
        // A TAXI operation whose trip lacks an id or status still maps to null here. It does not
        // fall back to the order fields.
        DriverOperationEventTypes.TAXI -> createOperationEventForTaxi(pNewDriverOperation)
        else -> createOperationEventForDelivery(pNewDriverOperation)
    }
}

/**
 * @param pNewDriverOperation is a [PNewDriverOperation] object.
 * @return [PDriverOperationEventsEntity] is a nullable object. This function returns null if any of [orderId] or [status] are null.
 * */
private fun createOperationEventForDelivery(pNewDriverOperation: PNewDriverOperation): PDriverOperationEventsEntity? {
    // The JSON is made before the null checks, and the whole operation is kept so
    // mapPDriverOperationEventToNewDriverOperation can restore it unchanged.
    val jsonStringOfOperation = pNewDriverOperation.toJsonString()
    // If order itself is null, both the id and the status become null, so the function returns
    // null.
    val orderId: String? = pNewDriverOperation.order?.id
    val status: String? = pNewDriverOperation.order?.status
    // The stored event type is always the ORDER signal, even when the incoming type was some other
    // non-TAXI constant.
    return if (orderId != null && status != null) PDriverOperationEventsEntity(
        orderId,
        status,
        DriverOperationEventTypes.ORDER.signal(),
        jsonStringOfOperation
    ) else null
}

/**
 * @param pNewDriverOperation is a [PNewDriverOperation] object.
 * @return [PDriverOperationEventsEntity] is a nullable object. This function returns null if the trip id or trip status is null.
 * */
private fun createOperationEventForTaxi(pNewDriverOperation: PNewDriverOperation): PDriverOperationEventsEntity? {
    // The same serialized snapshot is stored for taxi events, so both kinds restore through the
    // same Gson call.
    val jsonStringOfOperation = pNewDriverOperation.toJsonString()
    // The trip id fills the entity's order-id slot, so taxi and delivery events share one key
    // field.
    val orderId: String? = pNewDriverOperation.trip?.id
    val status: String? = pNewDriverOperation.trip?.tripStatus
    // Both the trip id and the trip status must be present, otherwise no event is produced and the
    // caller receives null.
    return if (orderId != null && status != null) PDriverOperationEventsEntity(
        orderId,
        status,
        DriverOperationEventTypes.TAXI.signal(),
        jsonStringOfOperation
    ) else null
}

/**
 * Converts [PDriverOperationEventsEntity] object to [PNewDriverOperation] object.
 * @return [PNewDriverOperation].
 */
fun PDriverOperationEventsEntity.mapPDriverOperationEventToNewDriverOperation(): PNewDriverOperation? {
    // Only the stored JSON is used. The entity's id, status and type fields are not consulted when
    // rebuilding.
    val jsonStringOfOperation = this.jsonStringOfOperation
    // Gson returns null for a null JSON string, which is why the return type is nullable. Fields
    // missing from the JSON stay at Gson's defaults.
    return Gson().fromJson(jsonStringOfOperation, PNewDriverOperation::class.java)
}

/**
 * Converts an [POrder] object to [POrderEntity].
 * @return [POrderEntity].
 */
fun mapPOrderToPOrderEntity(
    pOrder: POrder,
    orderStatus: String? = null,
    isPrimaryOrder: Boolean = false
) =
    POrderEntity(
        pOrder.id!!,
        pOrder.orderNo!!,
        pOrder.orderDateTime,
        pOrder.totalAmount!!,
        pOrder.customerNumber,
        pOrder.storeName,
        pOrder.storeContactNo,
        pOrder.customerName,
        pOrder.storeId,
        (orderStatus) ?: pOrder.status!!,
        PLocationEntity(
            latitude = pOrder.pickupLocation?.point!!.last(),
            longitude = pOrder.pickupLocation?.point!!.first(),
            bearing = pOrder.pickupLocation?.bearing?.toDouble() ?: 0.0,
            locationName = pOrder.pickupLocation?.locationText
        ),
        (if (isPrimaryOrder) 1 else 0),
        PLocationEntity(
            latitude = pOrder.location?.point!!.last(),
            longitude = pOrder.location?.point!!.first(),
            bearing = pOrder.location?.bearing?.toDouble() ?: 0.0,
            locationName = pOrder.location?.locationText
        ),
        pOrder.customerId
    )


/**
 * Returns a [List] of [PWayPointsItem] converted to [PLocationEntity]
 * @param wayPoints A [List] of [PWayPointsItem]
 * @return A [List] of [PLocationEntity]
 */
fun mapPWayPointsItemToLocationEntity(wayPoints: List<PWayPointsItem?>): List<PLocationEntity> =
    wayPoints.mapNotNull {
        // Null waypoints are dropped. point[1] becomes latitude and point[0] longitude, so [80.0,
        // 7.0] gives latitude 7.0 and longitude 80.0. A point with fewer than two values throws.
        // The id is set to 0 and the bearing to 0.0.
        if (it == null) null else PLocationEntity(
            0,
            it.point[1],
            it.point[0],
            it.locationText,
            0.0,
            it.isCompleted,
            it.isRouteChange
        )
    }




/**
 * @param isRoadTrip A [Boolean] parameter to decide if Trip is a Road Trip or Regular Trip
 * @return A [PTaxiEntity] Object
 */
fun mapPTripToPTaxiEntity(
    isRoadTrip: Boolean,
    pTrip: PTrip,
    tripStatus: String? = null
): PTaxiEntity =
    PTaxiEntity(
        tripId = pTrip.id!!,
        tripNumber = pTrip.tripNo!!,
        tripStatus = tripStatus ?: pTrip.tripStatus!!,
        paymentMethodName = pTrip.paymentMethod.toString(),
        passengerContact = pTrip.passenger?.phoneNumber,
        passengerId = pTrip.passenger?.id,
        passengerName = pTrip.passenger?.name,
        customerContact = pTrip.customer?.phoneNumber,
        customerId = pTrip.customer?.id,
        customerName = pTrip.customer?.name,
        customerRatedCount = pTrip.customerRatingSummary?.noOfReviews?: 0,
        customerRatingValue = pTrip.customerRatingSummary?.rating?: 0.0,
        appCharge = pTrip.appCharge?: 0.0,
        estimatedFee = pTrip.estimatedFee?: 0.0,
        estimatedDistance = pTrip.estimatedDistance?: 0.0,
        tripType = if (isRoadTrip) TaxiTripTypesEnum.ROAD_TRIP.signal() else TaxiTripTypesEnum.REGULAR_TRIP.signal(),
        wayPoints = pTrip.wayPoints!!.mapToPWayPointsEntityList(),
        fareSchema = Gson().fromJson(Gson().toJson(pTrip.fareSchema!!), object : TypeToken<PFareSchemaEntity>() {}.type),
        hireValuesUpToNow = pTrip.hireValueUpTo?.mapToPTaxiHireValuesEntity() ?: PTaxiHireValuesEntity()
    )

/**
 * @return A [PTaxiHireValuesEntity] Object
 */
fun PHireValueUpTo.mapToPTaxiHireValuesEntity(): PTaxiHireValuesEntity =
    PTaxiHireValuesEntity(
        totalDistanceUpTo = totalDistanceUpTo * 1000, // Converting km to m
        totalTripFeeUpTo = totalTripFeeUpTo,
        totalTripTimeUpTo = totalTripTimeUpTo * 60, //Converting to seconds
        totalWaitingTimeUpTo = totalWaitingTimeUpTo * 60,
        totalWaitingFeeUpTo = totalWaitingFeeUpTo,
        totalTripFeeWithWaitingFeeUpTo = totalTripFeeUpTo + totalWaitingFeeUpTo
    )

/**
 * Converts a [PCreateRoadTripResponseModel] to a [PTrip]
 */
fun PCreateRoadTripResponseModel.mapToPTrip(): PTrip =
    PTrip(
        estimatedDistance = 0.0,
        estimatedFee = null,
        id = this.tripId,
        isRoadTrip = true,
        hireValueUpTo = PHireValueUpTo(),
        fareSchema = this.fareScheme,
        wayPoints = this.wayPoints,
        tripNo = this.tripNo,
        tripStatus = StatusForDriverOperation.POB.signal(),
        paymentMethod = PaymentMethods.CASH.signal(),
        appCharge = 0.0
    )

/**
 * @return A [PLocationEntity] Object
 */
private fun PWayPointsItem.mapPWayPointsItemToPLocationEntity(): PLocationEntity =
    PLocationEntity(
        latitude = point.last(),
        longitude = point.first(),
        locationName = locationText,
        isCompleted = isCompleted,
        isRouteChange = isRouteChange
    )

/**
 * @return A [List] of [PLocationEntity].
 */
private fun List<PWayPointsItem?>.mapToPWayPointsEntityList(): List<PLocationEntity> =
    this.mapNotNull {
        // Null items are skipped, so the result can be shorter than the input. Each point is read
        // with last() and first(), which agrees with the index-based mapper only for two-element
        // points.
        it?.mapPWayPointsItemToPLocationEntity()
    }

/**
 * @return A [PHireLocationQueueSyncRequest] Object
 */
fun List<PTaxiHireLocationQueueEntity>.mapToPHireLocationQueueSyncRequest(): PHireLocationQueueSyncRequest? {
    // An empty queue returns null because there is no first entry to take the trip id from.
    if (this.isNotEmpty()) {
        // The request's trip id comes only from the first entry. Entries from any other trip are
        // still included under that id.
        return PHireLocationQueueSyncRequest(
            this.first().tripId,
            this.map {
                // Entries keep their queue order. Each is sent with id 0 and positional arguments,
                // so reordering same-typed constructor parameters would silently swap longitude,
                // latitude or bearing.
                it.mapToPHireLocationQueueSync()
            }
        )
    } else {
        // Callers must treat null as nothing to sync rather than as a failure.
        return null
    }
}

/**
 * @return A [PHireLocationQueueSync] Object
 */
private fun PTaxiHireLocationQueueEntity.mapToPHireLocationQueueSync() : PHireLocationQueueSync =
    PHireLocationQueueSync(
        0,
        this.location.longitude,
        this.createdAt,
        this.location.latitude,
        this.location.bearing
    )
