/*
 * Exposes locally stored order data to the UI through three LiveData streams, each carrying a
 * Resource that moves from loading to either success or an error message built by ErrorHandler.
 * Each public method launches a coroutine in viewModelScope, reads or writes orders through the
 * order repository, and posts its outcome to its own stream. Callers observe the matching field
 * rather than the returned Job.
 */
package com.bratetix.ui.commonVm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.ui_models.entity_models.POrderEntity
import com.bratetix.ui_models.response_models.POrder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SharedOrderEntityRelatedViewModel(private val mOrderEntityRepository: OrderEntityRepository) :
    BaseOrderEntityRelatedViewModel(mOrderEntityRepository) {

    lateinit var getCurrentPrimaryOrderFromLocalDb: MutableLiveData<Resource<POrderEntity?>>
    lateinit var getCurrentPrimaryOrderStatusFromLocalDb: MutableLiveData<Resource<StatusForDriverOperation?>>
    lateinit var storeOngoingDeliveryOrderListOnLocal: MutableLiveData<Resource<Unit>>

    /**
     * This must run before any method below touches the lateinit fields, or reading them throws
     * UninitializedPropertyAccessException.
     */
    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        getCurrentPrimaryOrderFromLocalDb = MutableLiveData()
        getCurrentPrimaryOrderStatusFromLocalDb = MutableLiveData()
        storeOngoingDeliveryOrderListOnLocal = MutableLiveData()
    }

    fun getCurrentPrimaryOrderFromLocal() = viewModelScope.launch {
        try {
            getCurrentPrimaryOrderFromLocalDb.setLoading()
            val currentOrder = mOrderEntityRepository.getCurrentPrimaryOrder()
            getCurrentPrimaryOrderFromLocalDb.setSuccess(currentOrder)
        } catch (ex: Exception) {
            getCurrentPrimaryOrderFromLocalDb.setError(ErrorHandler.getApiErrorMessage(ex))
            ex.printStackTrace()
        }
    }

    suspend fun getCurrentPrimaryOrderCurrentStatus() = viewModelScope.launch {
        try {
            getCurrentPrimaryOrderStatusFromLocalDb.setLoading()
            val currentPrimaryOrder = mOrderEntityRepository.getCurrentPrimaryOrder()
            // A missing order and a null orderStatus both end as success with null, so observers
            // can tell having no primary order apart from a failure. valueOf needs an exact,
            // case-sensitive constant name; any other string throws IllegalArgumentException,
            // which the catch below turns into an error state.
            currentPrimaryOrder?.orderStatus?.let { status ->
                getCurrentPrimaryOrderStatusFromLocalDb.setSuccess(
                    StatusForDriverOperation.valueOf(
                        status
                    )
                )
            } ?: kotlin.run {
                getCurrentPrimaryOrderStatusFromLocalDb.setSuccess(null)
            }
        } catch (ex: Exception) {
            getCurrentPrimaryOrderStatusFromLocalDb.setError(ErrorHandler.getApiErrorMessage(ex))
            ex.printStackTrace()
        }
    }

    // Replaces all locally stored orders with the given ongoing orders
    suspend fun saveOngoingOrderListOnLocalDb(onGoingOrderList: List<POrder>) =
        viewModelScope.launch {
            storeOngoingDeliveryOrderListOnLocal.setLoading()
            try {
                // Clearing must come first, since storing before it would wipe the orders just
                // written; with an empty list the local store simply ends up empty.
                deleteAllLocalOrders()
                storePOrderListOnDb(onGoingOrderList)
                storeOngoingDeliveryOrderListOnLocal.setSuccess(null)
            } catch (e: Exception) {
                storeOngoingDeliveryOrderListOnLocal.setError(ErrorHandler.getApiErrorMessage(e))
            }
        }

    private suspend fun storePOrderListOnDb(onGoingOrderList: List<POrder>) {
        // Orders are saved one after another, and an exception stops the loop with the earlier
        // ones already stored.
        onGoingOrderList.forEach {
            saveAcceptedOrderOnLocalDb(it)
        }
    }
}
