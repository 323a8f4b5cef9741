/*
 * Exposes a paged branch-name search filtered by key within one bank, cached in the ViewModel
 * scope so it survives configuration changes.
 */
package com.bratetix.ui.bank.search_branch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.bratetix.repository.providers.BankRepository
import com.bratetix.ui_models.response_models.PBranchNameListItems

import kotlinx.coroutines.flow.Flow

class SearchBranchActivityViewModel(private val mBankRepository: BankRepository) : ViewModel() {

    fun searchBranchNameList(
        searchKey: String,
        bankId: String
    ): Flow<PagingData<PBranchNameListItems>> {
        // Each call makes its own cached flow, so changing the key or bank id starts a separate
        // stream.
        return mBankRepository.searchBranchNameList(searchKey, bankId).cachedIn(viewModelScope)
    }

}
