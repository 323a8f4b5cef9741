/*
 * Holds driver profile state in two LiveData streams: one filled by a network fetch through the
 * repository, one by reading the profile kept by the Sp helpers. A fetch posts loading, stores the
 * returned operation type, then posts success. Any exception in those steps becomes an error
 * message instead.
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
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui_models.response_models.PDriverProfileResponse
import com.bratetix.utill.retrieveDriverProfileFromSp
import com.bratetix.utill.storeUpdatedDriverOperationTypeOnSp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class SharedDriverRelatedViewModel(
    private val mDriverRepository: DriverRepository
) : ViewModel() {

    lateinit var driverProfileResponseLiveData: MutableLiveData<Resource<PDriverProfileResponse>>
    lateinit var getDriverProfileFromSpLiveData : MutableLiveData<Resource<PDriverProfileResponse?>>

    /**
     * Both lateinit fields are assigned here, so they are ready before any method runs.
     */
    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        driverProfileResponseLiveData = MutableLiveData()
        getDriverProfileFromSpLiveData = MutableLiveData()
    }

    /**
     * The Job is returned so callers can join or cancel it. viewModelScope cancels it when the
     * ViewModel is cleared.
     */
    fun makeFetchDriverProfile(): Job = viewModelScope.launch{
        driverProfileResponseLiveData.setLoading()
        try {
            val apiResponse  = mDriverRepository.fetchDriveProfile()
            // If storing throws, the catch posts an error even though the fetch succeeded.
            updateDriverOperationTypeOnSp(apiResponse)
            driverProfileResponseLiveData.setSuccess(apiResponse, null)
        }catch (err:Exception){
            driverProfileResponseLiveData.setError(ErrorHandler.getApiErrorMessage(err))
            err.printStackTrace()
        }
    }

    private fun updateDriverOperationTypeOnSp(pDriverProfileResponse: PDriverProfileResponse) {
        // A null type skips the store and leaves any earlier stored value in place.
        pDriverProfileResponse.type?.let {
            storeUpdatedDriverOperationTypeOnSp(it)
        }
    }

    fun getDriverProfileFromSp(){
        // This runs synchronously with no loading state. A null profile is still posted as
        // success.
        getDriverProfileFromSpLiveData.setSuccess(retrieveDriverProfileFromSp())
    }


}
