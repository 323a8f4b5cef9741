/*
 * Lets a driver go online or offline and change their operation type, reporting each step to
 * observers as a Resource state (loading, success or error) on its own LiveData. A status change
 * first goes to DriverRepository. Only after that succeeds does it update the SharedPreferences
 * flag, write the status to Firestore and start or stop the location sync service, in that order.
 * The order matters because the service decision reads back the flag just written to
 * SharedPreferences. Operation-type changes follow the same pattern: the remote call first, then
 * the local profile copies.
 */
package com.bratetix.ui.commonVm

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.background_executions.SyncDriverLocationService
import com.bratetix.common.utill.DriverOnlineStatus
import com.bratetix.core.firebase_core.firestoreLogg.FirestoreDriverStatusUpdater
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreDriver
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreError
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.extensions.decodeLocationAndGetAddress
import com.bratetix.extensions.getIsDriverOnlineForOperationsFromSp
import com.bratetix.extensions.getIsDriverOperatingOnTaxiTypeFromSp
import com.bratetix.extensions.storeIsDriverOnlineForOperationsOnSp
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setErrorString
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.utill.createFireStoreDriverObject
import com.bratetix.utill.createFireStoreErrorObject
import com.bratetix.utill.storeUpdatedDriverOperationTypeOnSp
import com.bratetix.utill.updateOperationTypeInDriverProfileStoredInSp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Firestore updater is shared by two paths: status writes after a successful online/offline
 * change, and error logging through updateErrorOnFirestoreRemote.
 */
class SharedDriverOperationsViewModel(
    private val mDriverRepository: DriverRepository,
    private val mFirestoreDeliveryDriverStatusUpdater: FirestoreDriverStatusUpdater
) : ViewModel() {

    lateinit var changeDriverOnlineStatusRequestLiveData: MutableLiveData<Resource<String?>>
    lateinit var changeDriverOperationTypeLiveData: MutableLiveData<Resource<String?>>
    lateinit var deviceLastKnowLocationValidationLiveData: MutableLiveData<Resource<Location?>>
    lateinit var getDriverOperationTypeFromSpLiveData: MutableLiveData<Resource<Boolean?>>
    lateinit var getIsDriverOnlineFromSpLiveData: MutableLiveData<Resource<Boolean?>>


    /**
     * All LiveData fields are assigned here, during construction, so observers can subscribe
     * before any request method runs without hitting an uninitialized lateinit.
     */
    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        changeDriverOnlineStatusRequestLiveData = MutableLiveData()
        deviceLastKnowLocationValidationLiveData = MutableLiveData()
        getDriverOperationTypeFromSpLiveData = MutableLiveData()
        changeDriverOperationTypeLiveData = MutableLiveData()
        getIsDriverOnlineFromSpLiveData = MutableLiveData()
    }

    /**
     * Runs synchronously. It posts success carrying the last known location, or an error with a
     * null message when the helper has no location yet.
     */
    fun validateDeviceLastKnowLocationAvailability() {
        val deviceLastKnowLocation: Location? = CurrentLocationHelper.getDeviceLastKnowLocation()
        if (deviceLastKnowLocation != null) {
            deviceLastKnowLocationValidationLiveData.setSuccess(deviceLastKnowLocation)
        } else {
            deviceLastKnowLocationValidationLiveData.setErrorString(null)
        }
    }

    /**
     * Returns the launched Job. The first try covers only the remote call, and on failure returns
     * before any local state is touched. The second try applies local side effects only after the
     * server accepted the change, or after the call was skipped.
     */
    fun makeChangeDriverOnlineStatusRequest(
        status: String,
        deviceLocation: Location
    ) = viewModelScope.launch {
        changeDriverOnlineStatusRequestLiveData.setLoading()
        val latitude: Double = deviceLocation.latitude
        val longitude: Double = deviceLocation.longitude
        val accuracy = deviceLocation.accuracy.toDouble()
        val deviceLocationAddress = deviceLocation.decodeLocationAndGetAddress()
        try {
            // The remote call is skipped only for an ONLINE request while SharedPreferences
            // already says online. Example: "ONLINE" with a stored true skips the call, yet the
            // second block still runs and posts success("ONLINE"). An "OFFLINE" request always
            // reaches the repository. A status that is not a DriverOnlineStatus name makes valueOf
            // throw, and the catch below posts that as an error.
            if (!checkIsChangingIsOnlineStatusIsSimilarToCurrentOnSp(status)) {
                mDriverRepository.changeDriverOnlineStatus(
                    status,
                    latitude,
                    longitude,
                    accuracy,
                    deviceLocationAddress,
                    "2.0.20"
                )
            }
        } catch (exceptionObject: Exception) {
            changeDriverOnlineStatusRequestLiveData.setError(
                ErrorHandler.getApiErrorMessage(
                    exceptionObject
                )
            )
            exceptionObject.printStackTrace()
            return@launch
        }
        try {
            // SharedPreferences must be written first, because
            // executeFollowUpActionsWithDriverOnlineStatusChange decides which service action to
            // take from the stored flag, not from the status argument.
            updateDriverOperationalStatusOnSp(status)
            updateDriverOperationalStatusOnFirestoreRemoteLogg(status)
            executeFollowUpActionsWithDriverOnlineStatusChange()
            changeDriverOnlineStatusRequestLiveData.setSuccess(status)
        } catch (exceptionObject: Exception) {
            changeDriverOnlineStatusRequestLiveData.setError(
                ErrorHandler.getApiErrorMessage(
                    exceptionObject
                )
            )
            exceptionObject.printStackTrace()
            return@launch
        }
    }

    /**
     * Failures here are only printed. No LiveData is updated, so callers get no feedback.
     */
    fun updateErrorOnFirestoreRemote(
        message: String,
        data: String,
        code: Int
    ) = viewModelScope.launch {
        try {
            updateErrorOnFirestoreRemoteLogg(message, data, code)
        }catch (exceptionObject:Exception){
            exceptionObject.printStackTrace()
            return@launch
        }
    }


    /**
     * Same two-phase shape as the status change. If the repository throws, neither stored copy of
     * the operation type changes. If local storage throws, the server already holds the new type
     * while the error is posted.
     */
    fun makeDriverOperationTypeChangeRequest(operationType: String) =
            viewModelScope.launch {
                changeDriverOperationTypeLiveData.setLoading()
                try {
                    mDriverRepository.updateDriverOperationType(operationType)
                } catch (exceptionObject: Exception) {
                    changeDriverOperationTypeLiveData.setError(ErrorHandler.getApiErrorMessage(exceptionObject))
                    exceptionObject.printStackTrace()
                    return@launch
                }
                try {
                    storeUpdatedDriverOperationTypeOnSp(operationType)
                    storeUpdatedDriverOperationTypeOnDriverProfileStoredOnSp(operationType)
                    changeDriverOperationTypeLiveData.setSuccess(operationType)
                }catch(exceptionObject:Exception){
                    changeDriverOperationTypeLiveData.setError(ErrorHandler.getApiErrorMessage(exceptionObject))
                    exceptionObject.printStackTrace()
                    return@launch
                }
            }

    private fun storeUpdatedDriverOperationTypeOnDriverProfileStoredOnSp(operationType:String) {
        operationType.updateOperationTypeInDriverProfileStoredInSp()
    }

    /**
     * Any valid status other than ONLINE is stored as offline (false).
     */
    private fun updateDriverOperationalStatusOnSp(updatedDriverStatus: String) {
        when (DriverOnlineStatus.valueOf(updatedDriverStatus)) {
            DriverOnlineStatus.ONLINE -> storeIsDriverOnlineForOperationsOnSp(true)
            else -> storeIsDriverOnlineForOperationsOnSp(false)
        }
    }

    /**
     * When createFireStoreDriverObject yields null, nothing is written to Firestore and no error
     * is raised.
     */
    private fun updateDriverOperationalStatusOnFirestoreRemoteLogg(updatedDriverStatus: String) {
        val firestoreDriver: FirestoreDriver? = createFireStoreDriverObject()
        if (firestoreDriver != null) {
            when (DriverOnlineStatus.valueOf(updatedDriverStatus)) {
                DriverOnlineStatus.ONLINE -> mFirestoreDeliveryDriverStatusUpdater.setDriverStatusOnlineOnFirestore(
                    firestoreDriver
                )
                else -> mFirestoreDeliveryDriverStatusUpdater.setDriverStatusOfflineOnFirestore(
                    firestoreDriver
                )
            }
        }

    }

    /**
     * The arguments are reordered for createFireStoreErrorObject as (api, message, code). A null
     * result silently skips the Firestore write.
     */
    private fun updateErrorOnFirestoreRemoteLogg(apiExceptionResponseMessage: String,api:String,apiExceptionResponseCode:Int) {
        val firestoreError : FirestoreError? = createFireStoreErrorObject(api,apiExceptionResponseMessage,apiExceptionResponseCode)
        if(firestoreError!=null){
            mFirestoreDeliveryDriverStatusUpdater.setErrorOnFirestore(firestoreError)
        }
    }

    /**
     * Returns true only for an ONLINE request while the stored flag is already true. Every other
     * combination returns false, so the remote request is sent.
     */
    private fun checkIsChangingIsOnlineStatusIsSimilarToCurrentOnSp(changingStatus: String): Boolean {
        return (DriverOnlineStatus.valueOf(changingStatus) == DriverOnlineStatus.ONLINE && getIsDriverOnlineForOperationsFromSp())
    }


    /**
     * Reads SharedPreferences synchronously and always posts success, never loading or error.
     */
    fun getIsDriverOperatingOnTaxiFromSp() {
        getDriverOperationTypeFromSpLiveData.setSuccess(getIsDriverOperatingOnTaxiTypeFromSp())
    }

    fun getIsDriveOnlineFromSp() {
        getIsDriverOnlineFromSpLiveData.setSuccess(getIsDriverOnlineForOperationsFromSp())
    }

    /**
     * Because this reads the persisted flag, calling it before updateDriverOperationalStatusOnSp
     * would act on the previous status.
     */
    private fun executeFollowUpActionsWithDriverOnlineStatusChange(){
        if( getIsDriverOnlineForOperationsFromSp()){
            triggerBackgroundServicesWhenDriverOnline()
        }else{
            stopBackgroundServicesWhenDriverOffline()
        }
    }

    private fun triggerBackgroundServicesWhenDriverOnline(){
        SyncDriverLocationService.startSyncDriverLocationService()
    }

    private fun stopBackgroundServicesWhenDriverOffline(){
        SyncDriverLocationService.stopSyncDriverLocationService()
    }


}
