package com.bratetix.ui.accept_new_operation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.DriversOrderRepository
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.ui.commonVm.BaseOrderEntityRelatedViewModel
import com.bratetix.ui_models.response_models.PNewDriverOperation
import kotlinx.coroutines.launch

/**
 * The presentation layer for accepting a new delivery order. This view model handles:
 * 1. A state live data [acceptDeliveryOrderResponseLivData] reporting the state of accepting
 * the order by the currently logged in driver.
 * 2. Forwarding the accept request to [DriversOrderRepository].
 */
class AcceptNewDeliverOrderViewModel(
    private val mDriversOrderRepository: DriversOrderRepository,
    mOrderEntityRepository: OrderEntityRepository
) : BaseOrderEntityRelatedViewModel(mOrderEntityRepository) {

    lateinit var acceptDeliveryOrderResponseLivData: MutableLiveData<Resource<Unit>>

    /**
     * The state live data is assigned during construction, so it is set before any caller can
     * observe it.
     */
    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        acceptDeliveryOrderResponseLivData = MutableLiveData()
    }

    /**
     * This is called as soon as the driver wants to accept a new delivery order.
     * The order is accepted remotely and then saved in the local db as [StatusForDriverOperation.ENROUTE].
     */
    fun makeAcceptDeliveryOrder(pNewDriverOperation: PNewDriverOperation) = viewModelScope.launch {
        try {
            acceptDeliveryOrderResponseLivData.setLoading() //open loading view
            // The remote accept runs first, so if it throws nothing is saved locally and the error
            // is reported. A null order or id also throws here and ends as an error.
            mDriversOrderRepository.acceptDeliveryOrder(orderId = pNewDriverOperation.order?.id!!) //request to accept
            // This is reached only after the server accepted, so the local copy is marked ENROUTE
            // only for accepted orders.
            saveAcceptedOrderOnLocalDb(
                pOrder = pNewDriverOperation.order!!,
                orderStatus = StatusForDriverOperation.ENROUTE.signal()
            ) //save order in local db
            acceptDeliveryOrderResponseLivData.setSuccess(data = null) // close loading view
        } catch (e: Exception) {
            acceptDeliveryOrderResponseLivData.setError(ErrorHandler.getApiErrorMessage(e)) //show error
        }
    }
}
