package com.bratetix.ui.commonVm

import androidx.lifecycle.ViewModel
import com.bratetix.local_db.entities.LocationEntity
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui_models.entity_models.PLocationEntity
import com.bratetix.ui_models.response_models.PTrip
import com.bratetix.utill.mapPTripToPTaxiEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class BaseTaxiEntityRelatedViewModel constructor(
    private val mTaxiRelatedEntityRepository: TaxiRelatedEntityRepository
) : ViewModel() {

    /**
     * to save an accepted taxi hire in local device DB
     * @param pTrip
     */
    suspend fun saveAcceptedTaxiHireOnLocalDb(
        pTrip: PTrip,
        tripStatus: String? = null
    ) {
        // isRoadTrip() may be null, and null is treated as false.
        val tripId = mTaxiRelatedEntityRepository.createNewLocalTaxiHire(
            mapPTripToPTaxiEntity(pTrip.isRoadTrip ?: false, pTrip, tripStatus)
        )
        // Only an id of exactly 1 counts as created. Anything else throws.
        if (tripId != 1L) {
            throw  Exception("Failed to Create New Taxi On Device")
        }
    }

    /**
     * to update the taxi status OnLocal, when service provider perform an action
     * @param tripId
     * @param status
     */
    suspend fun updateTripStatusInLocalDb(
        tripId: String,
        status: String
    ) {
        val affectedRow = mTaxiRelatedEntityRepository.updateTaxiStatusById(
            tripId,
            status
        )
        // Exactly one row must change. An unknown tripId updates 0 rows and throws
        // IllegalStateException.
        if (affectedRow != 1) {
            throw  IllegalStateException("Failed to Update the Taxi Status On Local!")
        }
    }

    /**
     * to save taxi route change result On local
     * @param tripId
     * @param estimateFee
     * @param estimateTotal
     * @param estimateDistance
     * @param estimatedFee
     * @param wayPointList
     */
    suspend fun updateTaxiRouteChangeInLocalDb(
        tripId: String,
        estimateFee: Double,
        estimateTotal: Double,
        estimateDistance: Double,
        estimatedFee: Double,
        wayPointList: List<PLocationEntity>
    ) {
        // convert the way points to local db entities through a json round trip
        val gson = Gson()
        // The JSON round trip turns each PLocationEntity into a LocationEntity, with fields
        // matched by their serialized names. The TypeToken keeps the List element type that
        // erasure would drop.
        val locationEntity: List<LocationEntity> = gson.fromJson(
            gson.toJson(wayPointList),
            object : TypeToken<List<LocationEntity>>() {}.type
        )
        // estimateFee and estimatedFee are separate values. Named arguments keep them from being
        // swapped.
        val affectedRow = mTaxiRelatedEntityRepository.updateTaxiRouteChangeById(
            tripId = tripId,
            estimateFee = estimateFee,
            estimateTotal = estimateTotal,
            estimatedFee = estimatedFee,
            estimateDistance = estimateDistance,
            wayPointList = locationEntity
        )
        // Success means exactly one updated row, as with the status update.
        if (affectedRow.toInt() != 1) {
            throw  IllegalStateException("Failed to Update the Taxi Route Change Result On Local!")
        }
    }

    /**
     * to delete all saved taxi hires On Device
     */
    suspend fun deleteAllLocalTaxiHires() {
        mTaxiRelatedEntityRepository.deleteAllLocalTaxiHires()
    }
}
