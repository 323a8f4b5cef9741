package com.bratetix.ui.commonVm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.ui_models.response_models.POrder
import com.bratetix.utill.mapPOrderToPOrderEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Shared by view models that keep accepted orders in the device database. The repository is
 * supplied by the subclass.
 */
open class BaseOrderEntityRelatedViewModel constructor(
    private val mOrderEntityRepository: OrderEntityRepository
) : ViewModel() {

    /**
     * to save an accepted order in local device DB
     * @param pOrder
     */
    suspend fun saveAcceptedOrderOnLocalDb(
        pOrder: POrder,
        orderStatus: String? = null
    ) {
        val orderId = mOrderEntityRepository.createNewLocalOrder(
            mapPOrderToPOrderEntity(
                pOrder,
                orderStatus = orderStatus,
                isPrimaryOrder = true
            )
        )
        // Only a returned id of exactly 1 counts as created. Any other value throws, so callers
        // must catch it.
        if (orderId != 1L) {
            throw Exception("Failed to Create New Order")
        }
    }

    /**
     * to delete all saved order On Device
     */
    suspend fun deleteAllLocalOrders() = viewModelScope.launch {
        mOrderEntityRepository.deleteAllLocalOrders()
    }

    /**
     * to delete a saved order On Device by it's order id
     * @param orderId
     */
    suspend fun deleteLocalOrderById(orderId: String) = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        // This is launched on viewModelScope and the Job returns at once. The exception below is
        // raised inside that coroutine, not at the caller, and its handler drops it.
        val affectedRow = mOrderEntityRepository.deleteLocalOrderById(orderId)
        // Exactly one row must be removed. An unknown id gives 0 and throws.
        if (affectedRow.toInt() != 1) {
            throw Exception("Failed to Delete this Order")
        }
    }
}
