/*
 * Holds the loading state for the vehicle list screen in one LiveData, which is created at
 * construction. A fetch launches a coroutine in viewModelScope that posts loading and asks the
 * repository for the list. It then posts either success with that list or an error message built
 * by ErrorHandler, and the coroutine's Job goes back to the caller.
 */
package com.bratetix.ui.my_vehicle_details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.VehiclesRepository
import com.bratetix.ui_models.response_models.PMyVehicleListResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyVehicleDetailsActivityViewModel(private val mVehiclesRepository: VehiclesRepository) : ViewModel() {

    // region LiveData Variables
    lateinit var myVehicleListLiveData: MutableLiveData<Resource<List<PMyVehicleListResponse>>>
      // end region

    // region Initial setups
    init {
        // Runs during construction, so the lateinit LiveData exists before any observer or fetch
        // reads it.
        initStateLiveData()
     }
    // end region

    // region StateLiveDataFunctions
    private fun initStateLiveData() {
     myVehicleListLiveData = MutableLiveData<Resource<List<PMyVehicleListResponse>>>()
    }
    // end region


    // region APIRequests
    fun fetchMyVehicleListApiRequest(): Job {

        return viewModelScope.launch {

            myVehicleListLiveData.setLoading()
            val result: List<PMyVehicleListResponse>
            try {

                result = mVehiclesRepository.fetchMyVehicleList()

            } catch (e: Exception) {
                // A repository failure ends the coroutine here as an error state, so success is
                // never posted without a result.
                myVehicleListLiveData.setError(ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
                return@launch

            }
            // A separate try, so that a failure while posting success also turns into an error
            // state.
            try {

                myVehicleListLiveData.setSuccess(result, null)

            } catch (e: Exception) {
                myVehicleListLiveData.setError(ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
                return@launch
            }

        }
    }
    // end region

}
