/*
 * Loads the list of vehicle makes from the repository on the ViewModel's coroutine scope and
 * reports progress through one LiveData. The state goes to loading first, then to success or to
 * error. Callers observe vehicleMakeResponseLiveData and call fetchVehicleMakeApiRequest, and
 * every call reuses the same LiveData.
 */
package com.bratetix.ui.select_vehicle_brand

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.VehiclesRepository
import com.bratetix.ui_models.response_models.PVehicleMakeResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelectVehicleBrandActivityViewModel(
    private val mVehiclesRepository : VehiclesRepository
) : ViewModel() {


    /**
     * This is assigned in init, so it is set before any caller can read it.
     */
    lateinit var vehicleMakeResponseLiveData: MutableLiveData<Resource<List<PVehicleMakeResponse>>>

    init {
        initStateLiveData()
    }

    /**
     * Intialise live data which are observed to get updates
     */
    private fun initStateLiveData() {
        vehicleMakeResponseLiveData = MutableLiveData()
    }

    /**
     * This method does the fetch vehicle make api call request
     */
    fun fetchVehicleMakeApiRequest(): Job = viewModelScope.launch {

        // Loading is set before the suspending fetch, so observers see it before any result.
        vehicleMakeResponseLiveData.setLoading()

        try {
            // If the fetch throws, the outer catch turns the exception into an error state, using
            // the message from ErrorHandler.
            val responseList = mVehiclesRepository.fetchVehicleMake()

            try {
                // If publishing the success state throws, it is also reported as an error.
                vehicleMakeResponseLiveData.setSuccess(responseList)
            } catch (e: Exception) {
                vehicleMakeResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
            }

        } catch (e: Exception) {
            vehicleMakeResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }

    }
}
