package com.bratetix.repository.providers

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bratetix.domain_models.request_models.AcceptHireRequestModel
import com.bratetix.domain_models.request_models.CancelTripRequestModel
import com.bratetix.domain_models.request_models.EndTaxiHireRequest
import com.bratetix.domain_models.request_models.HireLocationQueueSyncRequest
import com.bratetix.domain_models.request_models.HireUpdateLocationRequest
import com.bratetix.domain_models.request_models.StartRoadTripRequestModel
import com.bratetix.domain_models.request_models.UpdateTripStatusRequestModel
import com.bratetix.network.requests.HireApi
import com.bratetix.repository.pagination.MyHirePagingSource
import com.bratetix.ui_models.request_models.PAcceptHireRequestModel
import com.bratetix.ui_models.request_models.PCancelTripRequestModel
import com.bratetix.ui_models.request_models.PEndTaxiHireRequest
import com.bratetix.ui_models.request_models.PHireLocationQueueSyncRequest
import com.bratetix.ui_models.request_models.PHireUpdateLocationRequest
import com.bratetix.ui_models.request_models.PStartRoadTripRequestModel
import com.bratetix.ui_models.request_models.PUpdateTripStatusRequestModel
import com.bratetix.ui_models.response_models.PCreateRoadTripResponseModel
import com.bratetix.ui_models.response_models.PHireRatingResponse
import com.bratetix.ui_models.response_models.PMyHireItems
import com.bratetix.ui_models.response_models.PViewTripResponseModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

/**
 * Converts an object into another type by serializing it to JSON and deserializing it as [T].
 */
private inline fun <reified T> Any.mapTo(): T {
    // A new Gson is built on every call. The round trip matches fields only by their serialized
    // JSON name, so a field renamed or missing on one side is dropped or left unset without any
    // error.
    val gson = Gson()
    val toJson = gson.toJson(this)
    // The anonymous TypeToken subclass keeps the full type of T, including any type arguments,
    // because the function is inline and T is reified. Converting through `Class` alone would lose
    // those arguments.
    return gson.fromJson(toJson, object : TypeToken<T>() {}.type)
}

/**
 * The `HireRepository` class manages data operations related to hire services,
 * acting as an intermediary between the `HireApi` and the application.
 *
 * @property mHireApi The API service used for making network requests related to hire services.
 */
class HireRepository(
    private val mHireApi: HireApi
) {
    /**
     * Fetches a list of past trips as paginated data.
     *
     * @return A `Flow` of `PagingData<PMyHireItems>` representing the paginated trip data.
     */
    fun fetchPastTripsList(): Flow<PagingData<PMyHireItems>> {
        // A new Pager is created on every call, so each call starts paging from scratch. Callers
        // should collect one returned flow rather than calling this again. The factory lambda
        // builds a fresh MyHirePagingSource each time the data is invalidated, because Paging
        // cannot reuse an invalidated source. Placeholders are off, so the list holds only the
        // pages loaded so far, 10 items each.
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = { MyHirePagingSource(mHireApi) }
        ).flow
    }

    /**
     * Fetches a summary rating for a specific hire.
     *
     * @param hireId The unique identifier of the hire.
     * @param isDriver Indicates whether the summary is requested for the driver.
     * @return A `PHireRatingResponse` containing the hire rating summary.
     */
    suspend fun fetchRatingSummery(
        hireId: String,
        isDriver: Boolean
    ): PHireRatingResponse {
        return mHireApi.fetchHireRatingSummeryUsingGET(hireId, isDriver).mapTo()
    }

    /**
     * Creates a new road trip.
     *
     * @param startRoadTripRequest The request object containing road trip details.
     * @return A `PCreateRoadTripResponseModel` containing the API's response to the creation request.
     */
    suspend fun createNewRoadTrip(
        startRoadTripRequest: PStartRoadTripRequestModel
    ): PCreateRoadTripResponseModel {
        // The UI model is converted to the network request type, and the response is converted
        // back to a UI model. Both conversions depend on the two model types sharing field names.
        val startRoadTripRequestModel: StartRoadTripRequestModel = startRoadTripRequest.mapTo()
        return mHireApi.startRoadTripHireUsingPOST(startRoadTripRequestModel).mapTo()
    }

    /**
     * Accepts a hire request.
     *
     * @param pAcceptHireRequestModel The request object containing hire acceptance details.
     */
    suspend fun acceptHire(
        pAcceptHireRequestModel: PAcceptHireRequestModel
    ) {
        val acceptHireRequestModel: AcceptHireRequestModel = pAcceptHireRequestModel.mapTo()
        return mHireApi.acceptHireUsingPOST(acceptHireRequestModel).mapTo()
    }

    /**
     * Fetches detailed information about a specific trip.
     *
     * @param tripId The unique identifier of the trip.
     * @return A `PViewTripResponseModel` containing the trip details.
     */
    suspend fun fetchViewTrip(
        tripId: String
    ): PViewTripResponseModel {
        return mHireApi.fetchViewTripUsingGET(tripId).mapTo()
    }

    /**
     * Updates the status of a trip.
     *
     * @param pUpdateTripStatusRequestModel The request object containing trip status update details.
     */
    suspend fun updateTripStatus(
        pUpdateTripStatusRequestModel: PUpdateTripStatusRequestModel
    ) {
        val updateTripStatusRequestModel: UpdateTripStatusRequestModel =
            pUpdateTripStatusRequestModel.mapTo()
        return mHireApi.updateTripStatusUsingPOST(updateTripStatusRequestModel).mapTo()
    }

    /**
     * Cancels a trip.
     *
     * @param pCancelTripRequestModel The request object containing trip cancellation details.
     */
    suspend fun cancelTrip(
        pCancelTripRequestModel: PCancelTripRequestModel
    ) {
        val cancelTripRequestModel: CancelTripRequestModel = pCancelTripRequestModel.mapTo()
        return mHireApi.cancelTripUsingPOST(cancelTripRequestModel).mapTo()
    }

    /**
     * Marks a taxi hire as complete.
     *
     * @param pEndTaxiHireRequest The request object containing taxi hire completion details.
     */
    suspend fun markTaxiHireAsComplete(
        pEndTaxiHireRequest: PEndTaxiHireRequest
    ) {
        val taxiHireRequest: EndTaxiHireRequest = pEndTaxiHireRequest.mapTo()
        // The API result is neither mapped nor returned. Only completion of the call reaches the
        // caller.
        mHireApi.taxiHireCompleteUsingPOST(taxiHireRequest)
    }

    /**
     * Updates the hire location of a user
     * @param pHireUpdateLocationRequest The request UI model
     */
    suspend fun updateHireLocation(pHireUpdateLocationRequest: PHireUpdateLocationRequest){
        val updateHireLocationRequest: HireUpdateLocationRequest = pHireUpdateLocationRequest.mapTo()
        // Fire-and-return: the response is discarded.
        mHireApi.updateHireLocationUsingPOST(updateHireLocationRequest)
    }

    /**
     * Syncs the local hire location queue with the server.
     * @param pHireLocationQueueSyncRequest The request UI model
     */
    suspend fun syncLocalHireLocationQueueToServer(pHireLocationQueueSyncRequest: PHireLocationQueueSyncRequest){
        val hireLocationQueueSyncRequest: HireLocationQueueSyncRequest = pHireLocationQueueSyncRequest.mapTo()
        // The whole queued batch goes in one request, and the response is discarded.
        mHireApi.syncHireLocationQueueUsingPOST(hireLocationQueueSyncRequest)
    }

    companion object {
        /**
         * This is a plain factory over the constructor, so callers need not call the constructor
         * directly.
         */
        fun provideHireRepository(hireApi: HireApi): HireRepository {
            return HireRepository(hireApi)
        }
    }

}
