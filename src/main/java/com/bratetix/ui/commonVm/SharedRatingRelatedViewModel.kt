/*
 * Sends a rating request through OrdersRepository and reports the outcome as a Resource in
 * LiveData. The caller's arguments are copied into a PRatingSubmitRequest, which is sent inside
 * viewModelScope. The submit LiveData gets setLoading first, then either setSuccess or setError.
 * All three LiveData holders are created once at construction.
 */
package com.bratetix.ui.commonVm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.OrdersRepository
import com.bratetix.ui_models.request_models.PRatingSubmitRequest

import kotlinx.coroutines.launch

class SharedRatingRelatedViewModel(
    private val mOrderRepository: OrdersRepository,
) : ViewModel() {

    lateinit var ratingsSubmitLiveData: MutableLiveData<Resource<Unit>>

    lateinit var ratingsFeedBackTextCountLiveData: MutableLiveData<String>

    lateinit var ratingsFeedBackDescriptionLiveData: MutableLiveData<String>


    /**
     * Assigns the lateinit holders during construction, so observers and submit calls can use them
     * at once; reading one before assignment would throw UninitializedPropertyAccessException.
     */
    init {
        initStateLiveData()
    }

    private fun initStateLiveData(){
        ratingsSubmitLiveData = MutableLiveData()
        ratingsFeedBackTextCountLiveData = MutableLiveData()
        ratingsFeedBackDescriptionLiveData = MutableLiveData()
    }


    fun submitDriverRatingOnCustomerApiRequest(type: String,customerId: String,
                                               transactionId: String, rating : Float, remark: String) {
        val request = PRatingSubmitRequest()
        request.type = type
        request.customerId = customerId
        request.transactionId = transactionId
        request.rating = rating
        request.remarks = remark
        // The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            ratingsSubmitLiveData.setLoading()
            try {
                // The repository's return value is dropped; only whether this call throws decides
                // between error and success.
                mOrderRepository.submitDriverRatingOnCustomer(request)
            } catch (exception: Exception) {
                ratingsSubmitLiveData.setError(ErrorHandler.getApiErrorMessage(exception))
                exception.printStackTrace()
                // Leaving the coroutine here skips setSuccess, so a failed request never reports
                // success.
                return@launch
            }
            // Success carries only Unit, and null for the second argument; if setting it throws,
            // the catch reports that as an error.
            try {
                ratingsSubmitLiveData.setSuccess(Unit, null)
            }catch (exception: Exception){
                ratingsSubmitLiveData.setError(ErrorHandler.getApiErrorMessage(exception))
                exception.printStackTrace()
                return@launch
            }

        }

    }

}
