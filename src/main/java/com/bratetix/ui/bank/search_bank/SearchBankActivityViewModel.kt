/*
 * Exposes a paged bank-name search for one key and caches the result in the ViewModel scope so it
 * survives configuration changes.
 */
package com.bratetix.ui.bank.search_bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.bratetix.repository.providers.BankRepository
import com.bratetix.ui_models.response_models.PBankNameListItems

import kotlinx.coroutines.flow.Flow

class SearchBankActivityViewModel(private val mBankRepository: BankRepository) : ViewModel() {

    fun searchBankNameList(searchKey: String): Flow<PagingData<PBankNameListItems>> {
        // Each call builds its own cached flow, so a new search key starts a separate stream.
        return mBankRepository.searchBankNameList(searchKey).cachedIn(viewModelScope)
    }

}
