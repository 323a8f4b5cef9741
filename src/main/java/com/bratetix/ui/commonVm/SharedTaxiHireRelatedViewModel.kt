/*
 * Runs the driver's side of an active taxi hire: fetching the trip summary, updating the trip
 * status, cancelling, changing the route locally, completing the hire and checking whether the
 * driver is close enough to a point to act. Each operation has its own LiveData, which is set to
 * loading, then to success or error through the shared setLoading, setSuccess and setError
 * helpers. Most server requests are built from CurrentLocationHelper's last known device location
 * and sent through HireRepository. Only after the server call returns do the local hire records
 * change, through helpers inherited from the base view model. Any exception is caught, turned into
 * an error state with a message from ErrorHandler, and printed.
 */
package com.bratetix.ui.commonVm

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.background_executions.SyncHireLocationService
import com.bratetix.background_executions.TaxiMeterCalculationService
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.extensions.decodeLocationAndGetAddress
import com.bratetix.extensions.getDistanceInMeter
import com.bratetix.extensions.roundTo
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.HireRepository
import com.bratetix.repository.providers.TaxiHireLocationQueueEntityRepository
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui_models.entity_models.PLocationEntity
import com.bratetix.ui_models.entity_models.PTaxiEntity
import com.bratetix.ui_models.request_models.PCancelTripRequestModel
import com.bratetix.ui_models.request_models.PEndTaxiHireRequest
import com.bratetix.ui_models.request_models.PUpdateTripStatusRequestModel
import com.bratetix.ui_models.response_models.PIsDriverInDefinedRadius
import com.bratetix.ui_models.response_models.PViewTripResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The taxi entity repository goes both to the base class and to this class's own field. That field
 * is used to read back the current active trip after a local status change.
 */
class SharedTaxiHireRelatedViewModel(
    private val mHireRepository: HireRepository,
    private val mTaxiHireLocationQueueEntityRepository: TaxiHireLocationQueueEntityRepository,
    private val mTaxiRelatedEntityRepository: TaxiRelatedEntityRepository
) : BaseTaxiEntityRelatedViewModel(mTaxiRelatedEntityRepository) {

    /**
     * Each LiveData carries the state of exactly one operation, so observers can tell the
     * operations apart. They are lateinit but assigned in init, so every instance has them before
     * any public method can be called.
     */
    lateinit var isDriverInDefinedRadiusLiveData: MutableLiveData<Resource<PIsDriverInDefinedRadius>>
    lateinit var markTaxiHireAsCompleteRequestLiveData: MutableLiveData<Resource<PTaxiEntity>>
    lateinit var markTaxiHireAsCompleteOnLocalDbLiveData: MutableLiveData<Resource<PTaxiEntity>>
    lateinit var makeChangeTripStatusUpdateRequestLiveData: MutableLiveData<Resource<Unit>>
    lateinit var makeChangeTripCancelRequestLiveData: MutableLiveData<Resource<Unit>>
    lateinit var makeChangeTripRouteChangeRequestLiveData: MutableLiveData<Resource<Unit>>
    lateinit var makeFetchTripSummaryRequestLiveData: MutableLiveData<Resource<PViewTripResponseModel>>

    init {
        // This must run before anything touches the LiveData fields, because reading an unassigned
        // lateinit property throws.
        initStateLiveData()
    }

    private fun initStateLiveData() {
        markTaxiHireAsCompleteRequestLiveData = MutableLiveData()
        makeFetchTripSummaryRequestLiveData = MutableLiveData()
        makeChangeTripStatusUpdateRequestLiveData = MutableLiveData()
        makeChangeTripCancelRequestLiveData = MutableLiveData()
        makeChangeTripRouteChangeRequestLiveData = MutableLiveData()
        markTaxiHireAsCompleteOnLocalDbLiveData = MutableLiveData()
        isDriverInDefinedRadiusLiveData = MutableLiveData()
    }

    //API end points hits
    fun makeFetchTripSummaryRequest(tripId: String): Job {
        // The Job is returned, so a caller can cancel or join the fetch. Unlike the other
        // operations, the loading state is set outside the try block.
        return viewModelScope.launch {
            setLoading(makeFetchTripSummaryRequestLiveData)
            try {
                val response = mHireRepository.fetchViewTrip(tripId = tripId)
                setSuccess(makeFetchTripSummaryRequestLiveData, response, null)
            } catch (exception: Exception) {
                setError(
                    makeFetchTripSummaryRequestLiveData,
                    msg = ErrorHandler.getApiErrorMessage(exception)
                )
                exception.printStackTrace()
            }
        }
    }

    fun makeUpdateTripStatusRequest(
        tripId: String,
        status: String
    ) =
        viewModelScope.launch {
            // The server update comes before the local database write. A failed server call
            // therefore leaves the local trip status unchanged, but a failed local write after a
            // successful server call still reports an error.
            try {
                setLoading(makeChangeTripStatusUpdateRequestLiveData)
                // This throws IllegalStateException when no last known location exists. The catch
                // below turns that into an error state, so no request is sent.
                val request = getUpdateHireStatusRequestModel(
                    tripId = tripId,
                    status = status
                )
                mHireRepository.updateTripStatus(request)
                updateTripStatusInLocalDb(tripId = tripId, status = status)

                setSuccess(makeChangeTripStatusUpdateRequestLiveData)
            } catch (exception: Exception) {
                setError(
                    makeChangeTripStatusUpdateRequestLiveData,
                    msg = ErrorHandler.getApiErrorMessage(exception)
                )
                exception.printStackTrace()
            }
        }

    /**
     * The local hires are deleted only after the server accepts the cancel. If the server call
     * throws, the local trip stays in place and the error state is set.
     */
    fun makeCancelTripRequest(tripId: String, cancelReason: String) = viewModelScope.launch {
        try {
            setLoading(makeChangeTripCancelRequestLiveData)
            val request = getCancelHireStatusRequestModel(tripId, cancelReason)
            mHireRepository.cancelTrip(request)
            deleteAllLocalTaxiHires()
            setSuccess(makeChangeTripCancelRequestLiveData)
        } catch (exception: Exception) {
            setError(
                makeChangeTripCancelRequestLiveData,
                msg = ErrorHandler.getApiErrorMessage(exception)
            )
            exception.printStackTrace()
        }
    }

    /**
     * Only the local database is touched here, with no server call. Note the similar names:
     * estimateFee, estimateTotal and estimatedFee are three separate values.
     */
    fun makeUpdateTripRouteChangeOnLocal(
        tripId: String,
        estimateFee: Double,
        estimateTotal: Double,
        estimatedFee: Double,
        estimateDistance: Double,
        wayPointList: List<PLocationEntity>
    ) = viewModelScope.launch {
        // Both the loading and success states are reported on the route-change LiveData, even
        // though no network request is made.
        try {
            setLoading(makeChangeTripRouteChangeRequestLiveData)
            updateTaxiRouteChangeInLocalDb(
                tripId = tripId,
                estimateFee = estimateFee,
                estimateDistance = estimateDistance,
                estimateTotal = estimateTotal,
                estimatedFee = estimatedFee,
                wayPointList = wayPointList
            )
            setSuccess(makeChangeTripRouteChangeRequestLiveData)
        } catch (exception: Exception) {
            setError(
                makeChangeTripRouteChangeRequestLiveData,
                msg = ErrorHandler.getApiErrorMessage(exception)
            )
            exception.printStackTrace()
        }
    }

    fun makeTaxiHireCompleteRequest(pTaxiEntity: PTaxiEntity) =
        viewModelScope.launch {
            try {
                // The location is checked before the loading state is set. With no known location,
                // observers see only the error state, never loading.
                val lastKnownLocationUntilNow = (CurrentLocationHelper.deviceLastKnowLocation
                    ?: throw IllegalStateException("Device Current Location is Not Available!"))
                setLoading(markTaxiHireAsCompleteRequestLiveData)
                val requestModel = getEndTaxiHireRequestFromTaxiEntity(
                    pTaxiEntity = pTaxiEntity,
                    currentLocation = lastKnownLocationUntilNow
                )
                // The local hires are deleted only after the server accepts the completion. On
                // failure they stay in place, so the request can be made again.
                mHireRepository.markTaxiHireAsComplete(requestModel)
                deleteAllLocalTaxiHires()
                // On success, the entity that was passed in is published, not one read back from
                // storage.
                setSuccess(markTaxiHireAsCompleteRequestLiveData, pTaxiEntity)
            } catch (throwable: Exception) {
                setError(
                    markTaxiHireAsCompleteRequestLiveData,
                    msg = ErrorHandler.getApiErrorMessage(throwable)
                )
                throwable.printStackTrace()
            }
        }

    private suspend fun waitUntilHireLocationQueueIsTotallySynced() {
        var isLocationsAvailableInQueue = true
        while (isLocationsAvailableInQueue) {
            withContext(Dispatchers.IO) {
                val totalLocationsToBeSyncedInQueue =
                    getTotalLocationCountInQueueToBeSynced()
                isLocationsAvailableInQueue = totalLocationsToBeSyncedInQueue > 1
            }
        }
    }

    fun updateLocalTaxiHireStatusAsCompletedOnLocalDb(pTaxiEntity: PTaxiEntity) =
        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                setLoading(markTaxiHireAsCompleteOnLocalDbLiveData)
                updateTripStatusInLocalDb(
                    tripId = pTaxiEntity.tripId,
                    status = StatusForDriverOperation.COMPLETE.signal()
                )
                // The current active trip is read back after the status write. Observers therefore
                // get the stored entity, which may differ from the pTaxiEntity that was passed in.
                val taxiEntity = mTaxiRelatedEntityRepository.getOnCurrentActiveTrip()
                setSuccess(markTaxiHireAsCompleteOnLocalDbLiveData, taxiEntity)
            } catch (throwable: Exception) {
                setError(
                    markTaxiHireAsCompleteOnLocalDbLiveData,
                    msg = ErrorHandler.getApiErrorMessage(throwable)
                )
                throwable.printStackTrace()
            }
        }

    /**
     * This builds the request from the last known location and its decoded address. It throws
     * IllegalStateException when no location is known.
     */
    private suspend fun getUpdateHireStatusRequestModel(
        tripId: String,
        status: String
    ): PUpdateTripStatusRequestModel {
        val location = CurrentLocationHelper.deviceLastKnowLocation
            ?: throw IllegalStateException("Failed to Detect Device Location!")
        val address = location.decodeLocationAndGetAddress()
        // The coordinates go longitude first, then latitude. The same order is used in every
        // request built in this class.
        val coordinatesList = listOf(location.longitude, location.latitude)
        return PUpdateTripStatusRequestModel(
            locationText = address, tripId = tripId, point = coordinatesList, status = status
        )
    }

    /**
     * This is built the same way as the status request, but it carries the cancel reason in place
     * of a status.
     */
    private suspend fun getCancelHireStatusRequestModel(
        tripId: String,
        cancelReason: String
    ): PCancelTripRequestModel {
        val location = CurrentLocationHelper.deviceLastKnowLocation
            ?: throw IllegalStateException("Failed to Detect Device Location!")
        val address = location.decodeLocationAndGetAddress()
        val coordinatesList = listOf(location.longitude, location.latitude)
        return PCancelTripRequestModel(
            tripId = tripId,
            point = coordinatesList,
            locationText = address,
            cancelReason = cancelReason
        )
    }

    /**
     * This builds the completion request from the hire's stored values and the given location. The
     * estimated distance and estimated fee are sent as the final totals.
     */
    private fun getEndTaxiHireRequestFromTaxiEntity(
        pTaxiEntity: PTaxiEntity,
        currentLocation: Location
    ): PEndTaxiHireRequest {
        val coordinatesList = listOf(currentLocation.longitude, currentLocation.latitude)
        return with(pTaxiEntity) {
            PEndTaxiHireRequest(
                tripId = tripId,
                totalDistance = estimatedDistance,
                totalTripFee = estimatedFee.roundTo(2),
                totalWaitingFee = hireValuesUpToNow.totalWaitingFeeUpTo.roundTo(2),
                totalTripTime = (hireValuesUpToNow.totalTripTimeUpTo / 60.0).toInt(),
                totalWaitingTime = (hireValuesUpToNow.totalWaitingTimeUpTo / 60.0).toInt(),
                point = coordinatesList
            )
        }
    }


    //locations calculations and helpers
    fun isDriverInDefinedRadiusToProcessTheButtonAction(
        latitude: Double?,
        longitude: Double?,
        location: Location?,
        actionType: String
    ) {
        // The check runs synchronously on the caller's thread, not in a coroutine. The loading
        // state is followed at once by a success or error state.
        setLoading(isDriverInDefinedRadiusLiveData)
        try {
            // Despite its name, this holds the distance returned by getDistanceInMeter, or null
            // when the target coordinates or the device location are missing.
            val isDriverInDefinedRadius =
                if (longitude != null && latitude != null && location != null) {
                    location.getDistanceInMeter(
                        lat = latitude,
                        lng = longitude
                    )

                } else {
                    null
                }


            if (isDriverInDefinedRadius != null) {
                // driver buttons unlock within 100 meters of the target
                setSuccess(
                    stateLiveData = isDriverInDefinedRadiusLiveData,
                    data = PIsDriverInDefinedRadius(
                        isInDefinedRadius = isDriverInDefinedRadius <= 100,
                        actionType = actionType
                    )
                )
            } else {
                // Missing coordinates or a missing location are reported as success with
                // isInDefinedRadius false, not as an error. The observer still receives the
                // actionType.
                setSuccess(
                    stateLiveData = isDriverInDefinedRadiusLiveData,
                    data = PIsDriverInDefinedRadius(
                        isInDefinedRadius = false,
                        actionType = actionType
                    )
                )
            }

        } catch (exception: Exception) {
            // The error branch is reached only if the distance calculation or setSuccess throws.
            setError(
                isDriverInDefinedRadiusLiveData,
                msg = ErrorHandler.getApiErrorMessage(exception)
            )
            exception.printStackTrace()
        }
    }


    /**
     * This is a plain pass-through to the queue repository's count of locations still waiting to
     * be synced.
     */
    private suspend fun getTotalLocationCountInQueueToBeSynced(): Int {
        return mTaxiHireLocationQueueEntityRepository.getTotalLocationCountInQueue()
    }


    //services stopping
    private fun stopTaxiMeterForegroundService() {
        TaxiMeterCalculationService.stopTaxiMeterCalculationService()
    }

    private fun stopTaxiHireLocationSyncingService() {
        SyncHireLocationService.stopSyncHireLocationService()
    }


}
