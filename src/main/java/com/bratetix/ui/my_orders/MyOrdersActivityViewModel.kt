/*
 * Holds the past-orders paging stream for the my-orders screen, caching loaded pages in the view
 * model's scope so they outlive the collecting view.
 */
package com.bratetix.ui.my_orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.bratetix.repository.providers.DriversOrderRepository
import com.bratetix.ui_models.response_models.PMyOrderItems

import kotlinx.coroutines.flow.Flow

class MyOrdersActivityViewModel(private val mDriversOrderRepository: DriversOrderRepository) :
    ViewModel() {

    fun getPastOrdersList(): Flow<PagingData<PMyOrderItems>> {
        // Each call wraps a new repository flow, so cached pages are shared only by collectors of
        // the same returned flow.
        return mDriversOrderRepository.fetchPastOrdersList().cachedIn(viewModelScope)
    }
}
