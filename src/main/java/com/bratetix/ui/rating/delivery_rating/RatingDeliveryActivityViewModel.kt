/*
 * Loads a rating summary for one delivery order and reports the request's progress through one
 * LiveData that the screen observes. fetchDeliveryRatingSummaryApiRequest starts a coroutine in
 * viewModelScope. It sets loading, then asks the orders repository for the summary, then sets
 * either success with the response or an error message built by ErrorHandler.
 */
package com.bratetix.ui.rating.delivery_rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.OrdersRepository
import com.bratetix.ui_models.response_models.POrderRatingResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RatingDeliveryActivityViewModel(
    private val mOrdersRepository: OrdersRepository,
) : ViewModel() {

    /**
     * Assigned in init, so it exists before any fetch. The nullable type argument lets a success
     * carry a null response.
     */
    lateinit var orderRatingsFetchLiveData: MutableLiveData<Resource<POrderRatingResponse?>>

    init {

        initStateLiveData()
    }

    private fun initStateLiveData() {
        orderRatingsFetchLiveData = MutableLiveData()
    }

    fun fetchDeliveryRatingSummaryApiRequest(
        orderId: String,
    ) : Job {
        return viewModelScope.launch {
            orderRatingsFetchLiveData.setLoading()
            try {
                val response = mOrdersRepository.fetchRatingSummery(orderId)
                orderRatingsFetchLiveData.setSuccess(response)
            } catch (e: Exception) {
                orderRatingsFetchLiveData.setError(ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
            }
        }
    }
}
