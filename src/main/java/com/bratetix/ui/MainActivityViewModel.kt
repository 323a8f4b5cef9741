/*
 * Runs the driver logout flow and exposes its progress through userLogoutRequestLiveData.
 * logoutUserApiRequest runs in viewModelScope and posts loading first. If there is no current FCM
 * token, it posts success(false) and does nothing else. Otherwise it clears the driver's Firestore
 * log documents, calls the logout API with the token, stops the location sync service, deletes
 * local operation events and orders, and then posts success(true). Any exception along the way is
 * posted as an error message from ErrorHandler.
 */
package com.bratetix.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.background_executions.SyncDriverLocationService
import com.bratetix.core.firebase_core.firestoreLogg.FirestoreDriverStatusUpdater
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.AuthRepository
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.repository.providers.DriverOperationEventsEntityRepository
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.repository.providers.UserRepository
import com.bratetix.ui.commonVm.BaseAuthRelatedViewModel
import com.bratetix.utill.retrieveUserInfoFromSp
import kotlinx.coroutines.launch

class MainActivityViewModel(

    private val mAuthRepository: AuthRepository,

    private val mDriverOperationEventsEntityRepository: DriverOperationEventsEntityRepository,

    private val mOrderEntityRepository: OrderEntityRepository,

    private val mFirestoreDriverStatusUpdater: FirestoreDriverStatusUpdater,

    userRepository: UserRepository,
    connectRepository: ConnectRepository
) : BaseAuthRelatedViewModel(userRepository, mAuthRepository, connectRepository) {

    /**
     * The lateinit field is assigned here, so it exists before any observer or logout call reads
     * it; reading it earlier would throw.
     */
    init {
        initStateLiveData()
    }

    lateinit var userLogoutRequestLiveData: MutableLiveData<Resource<Boolean>>


    private fun initStateLiveData(){
        userLogoutRequestLiveData = MutableLiveData()
    }

    /**
     * The steps run in order and stop at the first exception. For example, if logoutUser throws,
     * the Firestore documents are already removed, but the service keeps running, local data
     * stays, and an error is posted.
     */
    fun logoutUserApiRequest() = viewModelScope.launch {

        userLogoutRequestLiveData.setLoading()

        try {

            val mCurrentFcmToken = retrieveCurrentFcmToken()

            // A missing token is reported as success(false) rather than as an error, and no remote
            // or local cleanup happens.
            if (mCurrentFcmToken == null) {
                userLogoutRequestLiveData.setSuccess(false)
            } else {
                clearDriverRemoteLoggFromFirestore()
                mAuthRepository.logoutUser(mCurrentFcmToken)
                stopBackgroundServicesWhenDriverLoggingOut()
                clearAllLocalDataRelatedToCurrentDriverSession()
                userLogoutRequestLiveData.setSuccess(true)
            }

        } catch ( error: Exception) {
            userLogoutRequestLiveData.setError(ErrorHandler.getApiErrorMessage(error))
            error.printStackTrace()
        }
    }

    private suspend fun clearAllLocalDataRelatedToCurrentDriverSession() {

        // Events are deleted before orders, so a failure while deleting events leaves the orders
        // in place.
        deleteAllLocalPendingDriverOperationEvents()
        deleteAllLocalOrders()

    }

    private suspend fun deleteAllLocalPendingDriverOperationEvents()
    =  mDriverOperationEventsEntityRepository.deleteAllDriverOperationEvent()

    private suspend fun deleteAllLocalOrders()
    =   mOrderEntityRepository.deleteAllLocalOrders()


    private fun stopBackgroundServicesWhenDriverLoggingOut(){

        SyncDriverLocationService.stopSyncDriverLocationService()

    }

    /**
     * Removes the current driver document from all Firestore log collections.
     */
    private fun clearDriverRemoteLoggFromFirestore() {

        // With no stored user info, the Firestore cleanup is skipped silently and logout
        // continues.
        val currentDriverId =  retrieveUserInfoFromSp()?.sub ?: return

        mFirestoreDriverStatusUpdater.removeDriverDocumentFromAllCollections(currentDriverId)

    }
}
