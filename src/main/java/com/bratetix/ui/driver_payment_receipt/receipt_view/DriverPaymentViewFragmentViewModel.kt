/*
 * Exposes the repository's paged receipt stream to the screen, cached in viewModelScope so loaded
 * pages outlive configuration changes.
 */
package com.bratetix.ui.driver_payment_receipt.receipt_view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui_models.response_models.PDriverPaymentItems

import kotlinx.coroutines.flow.Flow

class DriverPaymentViewFragmentViewModel(
    private val mDriverRepository: DriverRepository,
) : ViewModel() {
    /**
     * Each call builds a new cached flow, so callers should collect a single returned instance.
     */
    fun fetchDriverPaymentReceiptList(): Flow<PagingData<PDriverPaymentItems>> {
        return mDriverRepository.fetchDriverPaymentReceiptList()
            .cachedIn(viewModelScope)
    }
}
