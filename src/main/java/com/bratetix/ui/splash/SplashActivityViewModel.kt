/*
 * Runs the splash screen's startup checks: whether the user is already logged in, registering the
 * push token with the backend, and loading a driver's ongoing trips and orders. Each check reports
 * through its own MutableLiveData of Resource, and all of them are created in init before any
 * method can post to them. The network checks run in viewModelScope, post loading first and then
 * success, or an error built from any exception. The ongoing-operations result goes to one of four
 * LiveData depending on its contents, so the screen has to observe all four to see the outcome.
 */
package com.bratetix.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.hasUserLoggedInToTheApp
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.AuthRepository
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.repository.providers.UserRepository
import com.bratetix.ui.commonVm.BaseAuthRelatedViewModel
import com.bratetix.ui_models.response_models.POngoingHiresAndOrders
import com.bratetix.ui_models.response_models.POrder
import com.bratetix.ui_models.response_models.PTrip
import com.bratetix.utill.retrieveSessionIdFromSp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashActivityViewModel(
    userRepository: UserRepository,
    val authRepository: AuthRepository,
    connectRepository: ConnectRepository,
    val driverRepository: DriverRepository
) : BaseAuthRelatedViewModel(userRepository, authRepository, connectRepository) {

    /**
     * Each field is assigned in initStateLiveData from init, so reading one from the constructor
     * onward never throws an uninitialized lateinit error.
     */
    lateinit var isUserLoggedInAlready: MutableLiveData<Resource<Boolean>>
    lateinit var fcmPushTokenRegistrationLiveData: MutableLiveData<Resource<Boolean>>
    lateinit var fetchDriverOngoingOperationsLiveData: MutableLiveData<Resource<Unit>>
    lateinit var getOngoingDeliveryOrdersListFromRemoteLiveData: MutableLiveData<Resource<List<POrder>>>
    lateinit var getOngoingRegularTripFromRemoteLiveData: MutableLiveData<Resource<PTrip>>
    lateinit var getOngoingRoadTripFromRemoteLiveData: MutableLiveData<Resource<PTrip>>

    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        isUserLoggedInAlready = MutableLiveData()
        fcmPushTokenRegistrationLiveData = MutableLiveData()
        fetchDriverOngoingOperationsLiveData = MutableLiveData()
        getOngoingDeliveryOrdersListFromRemoteLiveData = MutableLiveData()
        getOngoingRegularTripFromRemoteLiveData = MutableLiveData()
        getOngoingRoadTripFromRemoteLiveData = MutableLiveData()
    }


    /**
     * Posts success synchronously, with no loading state, because the login check is a local call.
     */
    fun isUserAlreadyLoggedIn() {
        isUserLoggedInAlready.setSuccess(hasUserLoggedInToTheApp())
    }


    fun registerFirebasePushNotification(): Job = viewModelScope.launch {
        try {
            fcmPushTokenRegistrationLiveData.setLoading()

            // A null token posts success(false) and makes no network call, so false means no token
            // rather than a failed request.
            val fcmToken = retrieveCurrentFcmToken()
            if (fcmToken == null) {
                fcmPushTokenRegistrationLiveData.setSuccess(false)
            } else {
                // A null session id throws at the !! operator, and the catch block below reports
                // it through setError like an API failure.
                authRepository.registerFcmPushToken(fcmToken, retrieveSessionIdFromSp()!!, "2.0.20")
                fcmPushTokenRegistrationLiveData.setSuccess(true)
            }
        } catch (e: Exception) {
            fcmPushTokenRegistrationLiveData.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }
    }

    fun fetchOngoingDriverOperations(): Job = viewModelScope.launch {
        try {
            fetchDriverOngoingOperationsLiveData.setLoading()
            val driverOngoingOperationsPair = driverRepository.fetchOngoingDriverOperations()
            // The error state is set only on an exception; a successful fetch is turned into a
            // LiveData result by handleFetchOngoingHiresAndOrders.
            handleFetchOngoingHiresAndOrders(driverOngoingOperationsPair)
        } catch (e: Exception) {
            fetchDriverOngoingOperationsLiveData.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }
    }


    /**
     * A null response posts nothing, so fetchDriverOngoingOperationsLiveData stays at loading.
     */
    private fun handleFetchOngoingHiresAndOrders(pOnGoingHiresAndOrders: POngoingHiresAndOrders?) {
        pOnGoingHiresAndOrders?.let {
            // Only one non-empty list picks a destination; with, for example, 1 trip and 2 orders,
            // or with both lists empty, the else branch posts success(null).
            if (it.trip.isNotEmpty() && it.order.isEmpty()) {
                checkTripTypeOfOngoingHires(it.trip)
            } else if (it.order.isNotEmpty() && it.trip.isEmpty()) {
                getOngoingDeliveryOrdersListFromRemoteLiveData.setSuccess(it.order)
            } else {
                fetchDriverOngoingOperationsLiveData.setSuccess(null)
            }
        }
    }

    private fun checkTripTypeOfOngoingHires(onGoingTripList: List<PTrip>) {
        // Only the first trip is examined; a null isRoadTrip is not true, so it goes to the
        // regular-trip LiveData.
        if (onGoingTripList.first().isRoadTrip == true) {
            getOngoingRoadTripFromRemoteLiveData.setSuccess(onGoingTripList.first())
        } else {
            getOngoingRegularTripFromRemoteLiveData.setSuccess(onGoingTripList.first())
        }
    }
}
