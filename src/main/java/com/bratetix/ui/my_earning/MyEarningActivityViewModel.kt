/*
 * Exposes the driver's finance balance to the earnings screen as a Resource held in LiveData.
 * fetchDriverFinanceBalanceApiRequest starts a coroutine in viewModelScope that sets loading, asks
 * DriverRepository for the balance, and then sets either success with that Double or error with an
 * ErrorHandler message.
 */
package com.bratetix.ui.my_earning

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.DriverRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyEarningActivityViewModel(
        private val mDriverRepository: DriverRepository
) : ViewModel() {

    //region -------State Live Data-------
    lateinit var driverFinanceBalanceLiveData: MutableLiveData<Resource<Double>>

    //endregion


    init {
        // Runs at construction, so the lateinit LiveData exists before any observer or fetch reads
        // it.
        initStateLiveData()
    }

    private fun initStateLiveData() {
        driverFinanceBalanceLiveData = MutableLiveData()
    }

    /**
     * Returns the launched Job so a caller can cancel or await it; viewModelScope also cancels it
     * when the ViewModel is cleared.
     */
    fun fetchDriverFinanceBalanceApiRequest(): Job =
            viewModelScope.launch {
                driverFinanceBalanceLiveData.setLoading()
                try {
                    val executionTrackingItem = mDriverRepository.fetchDriverFinanceBalance()
                    driverFinanceBalanceLiveData.setSuccess(executionTrackingItem, null)
                } catch (ex: Exception) {
                    driverFinanceBalanceLiveData.setError(ErrorHandler.getApiErrorMessage(ex))
                    ex.printStackTrace()
                }
            }
}
