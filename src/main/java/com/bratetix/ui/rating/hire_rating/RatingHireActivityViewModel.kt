/*
 * Loads a rating summary for one hire and reports the request's progress through one LiveData.
 * fetchHireRatingSummaryApiRequest starts a coroutine in viewModelScope that sets loading. It
 * passes the hire id and driver flag to the hire repository, then sets success with the response
 * or an error message from ErrorHandler.
 */
package com.bratetix.ui.rating.hire_rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.HireRepository
import com.bratetix.ui_models.response_models.PHireRatingResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RatingHireActivityViewModel(
    private val mHireRepository: HireRepository,
) : ViewModel() {

    lateinit var hireRatingsFetchLiveData: MutableLiveData<Resource<PHireRatingResponse?>>

    init {

        initStateLiveData()
    }

    private fun initStateLiveData() {
        hireRatingsFetchLiveData = MutableLiveData()
    }

    fun fetchHireRatingSummaryApiRequest(
        hireId: String,
        isDriver: Boolean
    ) : Job {
        // Each call starts a new coroutine, so overlapping fetches all write to the same LiveData
        // and the last one to finish sets the final state. The returned Job lets a caller cancel
        // this fetch.
        return viewModelScope.launch {
            hireRatingsFetchLiveData.setLoading()
            try {
                val response = mHireRepository.fetchRatingSummery(hireId = hireId, isDriver = isDriver)
                hireRatingsFetchLiveData.setSuccess(response)
            } catch (e: Exception) {
                hireRatingsFetchLiveData.setError(ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
            }
        }
    }
}
