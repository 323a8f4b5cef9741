/*
 * Supplies the delivery finance pages from DriverRepository. cachedIn keeps loaded pages in
 * viewModelScope, so a new collector reuses them, but each call builds a new cached flow.
 */
package com.bratetix.ui.my_earning.delivery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui_models.response_models.PDriverDeliveryFinanceItems

import kotlinx.coroutines.flow.Flow

class MyEarningDeliveryFragmentViewModel(
    private val mDriverRepository: DriverRepository
) : ViewModel() {

    fun fetchDriverDeliveryFinanceList(): Flow<PagingData<PDriverDeliveryFinanceItems>> {

        return mDriverRepository.fetchDriverDeliveryFinanceList()
            .cachedIn(viewModelScope)
    }


}
