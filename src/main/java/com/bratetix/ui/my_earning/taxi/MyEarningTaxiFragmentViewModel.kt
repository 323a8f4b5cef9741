/*
 * Gives the UI the repository's paged taxi earnings. cachedIn keeps the loaded pages in
 * viewModelScope, so collectors of the returned flow share them until the ViewModel is cleared.
 */
package com.bratetix.ui.my_earning.taxi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui_models.response_models.PDriverTaxiFinanceItems
import kotlinx.coroutines.flow.Flow

class MyEarningTaxiFragmentViewModel(private val mDriverRepository: DriverRepository) : ViewModel() {

    fun fetchDriverTaxiFinanceList(): Flow<PagingData<PDriverTaxiFinanceItems>> {
        return mDriverRepository.fetchDriverTaxiFinanceList().cachedIn(viewModelScope)
    }
}
