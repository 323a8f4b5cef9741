/*
 * Backs the order screens with four LiveData streams, each holding a Resource state that moves
 * from loading to success or error. Repository calls for fetching a summary, changing status and
 * finishing an order run in viewModelScope coroutines. A status change is written to the local
 * order store only after the server call succeeds. The radius check runs synchronously on the
 * caller's thread and makes no repository call.
 */
package com.bratetix.ui.commonVm

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.getDistanceInMeter
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.DriversOrderRepository
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.ui_models.response_models.PIsDriverInDefinedRadius
import com.bratetix.ui_models.response_models.POrderViewSummaryResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SharedOrderRelatedViewModel(
    private val mDriversOrderRepository: DriversOrderRepository,
    private val mOrderEntityRepository: OrderEntityRepository
) : ViewModel() {

    init {
        // The lateinit properties below have no initializers, so the assignments made here are not
        // overwritten when their declarations run afterwards.
        initStateLiveData()
    }

    // order view summary
    lateinit var orderViewSummaryResponseLiveData: MutableLiveData<Resource<POrderViewSummaryResponse>>

    // order Status update
    lateinit var orderStatusUpdateResponseLiveData: MutableLiveData<Resource<Unit>>

    // order finish
    lateinit var orderFinishResponseLiveData: MutableLiveData<Resource<Unit>>

    // is driver in defined radius
    lateinit var isDriverInDefinedRadiusLiveData: MutableLiveData<Resource<PIsDriverInDefinedRadius>>

    /**
     * This must run before any observer reads these properties, or a lateinit access throws.
     */
    private fun initStateLiveData() {
        orderViewSummaryResponseLiveData = MutableLiveData<Resource<POrderViewSummaryResponse>>()
        orderStatusUpdateResponseLiveData = MutableLiveData<Resource<Unit>>()
        orderFinishResponseLiveData = MutableLiveData<Resource<Unit>>()
        isDriverInDefinedRadiusLiveData = MutableLiveData<Resource<PIsDriverInDefinedRadius>>()
    }

    // fetch order view summary
    fun makeFetchOrderViewSummary(orderId: String): Job = viewModelScope.launch {
        // Loading is posted before the request, so observers can show progress while the coroutine
        // suspends.
        orderViewSummaryResponseLiveData.setLoading()
        try {
            val response = mDriversOrderRepository.fetchOrderViewSummery(orderId = orderId)
            orderViewSummaryResponseLiveData.setSuccess(response, null)
        } catch (failure: Exception) {
            // ErrorHandler turns the exception into the message carried by the error state.
            orderViewSummaryResponseLiveData.setError(ErrorHandler.getApiErrorMessage(failure))
            failure.printStackTrace()
        }
    }

    // update order status
    fun makeUpdateOrderStatus(orderId: String, status: String): Job = viewModelScope.launch {
        orderStatusUpdateResponseLiveData.setLoading()
        try {
            mDriversOrderRepository.updateOrderStatus(orderId = orderId, status = status)
        } catch (failure: Exception) {
            orderStatusUpdateResponseLiveData.setError(ErrorHandler.getApiErrorMessage(failure))
            failure.printStackTrace()
            // Returning here skips the local update, so a failed server call leaves the stored
            // status unchanged.
            return@launch
        }
        try {
            // The local status is updated before success is posted: the screens re-read the local
            // order on success, and must find the new status.
            updateDriverStatusInLocalDb(orderId = orderId, status = status)
            orderStatusUpdateResponseLiveData.setSuccess(null)
        } catch (e: Exception) {
            // This branch runs when the server accepted the status but the local write failed, so
            // observers see an error although the remote change was made.
            orderStatusUpdateResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }
    }

    // finish order
    fun makeFinishOrder(orderId: String, totalWaitTime: Double, totalDistance: Double): Job =
        viewModelScope.launch {
            orderFinishResponseLiveData.setLoading()
            try {
                mDriversOrderRepository.finishOrder(
                    orderId = orderId,
                    totalDistance = totalDistance,
                    totalWaitTime = totalWaitTime
                )
            } catch (failure: Exception) {
                orderFinishResponseLiveData.setError(ErrorHandler.getApiErrorMessage(failure))
                failure.printStackTrace()
                // Returning here keeps a failed finish call from also posting success.
                return@launch
            }
            try {
                orderFinishResponseLiveData.setSuccess(null)
            } catch (failure: Exception) {
                orderFinishResponseLiveData.setError(ErrorHandler.getApiErrorMessage(failure))
                failure.printStackTrace()
            }
        }

    // update the local db
    private suspend fun updateDriverStatusInLocalDb(orderId: String, status: String) {
        // This suspends inside the caller's coroutine, so makeUpdateOrderStatus waits for it
        // before posting success.
        mOrderEntityRepository.updateOrderStatusById(orderId = orderId, status = status)
    }

    /**
     * Loading and the result are posted in the same call, because nothing here is launched.
     */
    fun isDriverInDefinedRadiusToProcessTheButtonAction(
        latitude: Double?,
        longitude: Double?,
        location: Location?,
        actionType: String
    ) {
        isDriverInDefinedRadiusLiveData.setLoading()
        try {
            // The distance is computed only when latitude, longitude and location are all
            // non-null; otherwise it is null.
            val dropLocation = latitude?.let { longitude?.let { it1 -> location?.getDistanceInMeter(it, it1) } }
            if (dropLocation != null) {
                // toInt truncates the distance, so 200.9 meters becomes 200 and passes, while
                // 201.0 fails.
                if (dropLocation.toInt() <= 200) {
                    isDriverInDefinedRadiusLiveData.setSuccess(PIsDriverInDefinedRadius(true,actionType))
                } else {
                    isDriverInDefinedRadiusLiveData.setSuccess(PIsDriverInDefinedRadius(false,actionType))
                }
            } else {
                // Missing coordinates or a missing location count as outside the radius, not as an
                // error.
                isDriverInDefinedRadiusLiveData.setSuccess(PIsDriverInDefinedRadius(false,actionType))
            }

        } catch (e: Exception) {
            isDriverInDefinedRadiusLiveData.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }
    }
}
