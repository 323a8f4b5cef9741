/*
 * Loads the vehicle models for one make and reports the request's progress through a single
 * LiveData of Resource states. The LiveData is created during construction, so a screen can
 * observe it before any fetch starts. Each call to fetchVehicleModelApiRequest posts a loading
 * state, asks the repository for the list, and then posts either the list as success or an error
 * message built by ErrorHandler.
 */
package com.bratetix.ui.select_vehicle_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.VehiclesRepository
import com.bratetix.ui_models.response_models.PVehicleModelResponse

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelectVehicleModelActivityViewModel(private val mVehiclesRepository: VehiclesRepository): ViewModel(){

    /**
     * Declared lateinit but assigned by the init block, so it is ready as soon as the ViewModel
     * exists.
     */
    lateinit var vehicleModelResponseLiveData : MutableLiveData<Resource<List<PVehicleModelResponse>>>

    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        vehicleModelResponseLiveData = MutableLiveData()
    }

    fun fetchVehicleModelApiRequest(makeId: String): Job {

        // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared; the
        // returned Job lets the caller cancel or await it sooner.
        return viewModelScope.launch {

            vehicleModelResponseLiveData.setLoading()

            val pVehicleModelList = try {
                mVehiclesRepository.fetchVehicleModel(makeId)
            } catch (e: Exception) {
                vehicleModelResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
                // Leaving here skips the success step, so after a failed fetch the error is the
                // last state observers receive.
                return@launch
            }

            // A failure while publishing the success state becomes an error state instead of
            // escaping the coroutine.
            try {
                vehicleModelResponseLiveData.setSuccess(pVehicleModelList, null)
            } catch (e: Exception) {
                vehicleModelResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
            }
        }

    }



}
