/*
 * Exposes the repository's paged past-hire list, cached in viewModelScope so collectors share
 * loaded pages while this ViewModel lives.
 */
package com.bratetix.ui.my_hires

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.bratetix.repository.providers.HireRepository
import com.bratetix.ui_models.response_models.PMyHireItems

import kotlinx.coroutines.flow.Flow

class MyHiresActivityViewModel(private val mHireRepository: HireRepository) : ViewModel() {
    fun getPastTripsList(): Flow<PagingData<PMyHireItems>> {
        // Each call builds a new cached flow, so callers should collect the result once.
        return mHireRepository.fetchPastTripsList().cachedIn(viewModelScope)
    }
}
