/*
 * Exposes vehicle class summaries to a screen through LiveData holding a Resource state. The
 * LiveData is created in init, so observers can attach before any fetch. Each call to
 * fetchVehicleClassSummaryApiRequest launches a coroutine in viewModelScope that posts loading and
 * then either success with the repository list or an error message built by ErrorHandler.
 */
package com.bratetix.ui.vehicle_class

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.VehiclesRepository
import com.bratetix.ui_models.response_models.PVehicleClassSummaryResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VehicleClassActivityViewModel(
    private val mVehiclesRepository: VehiclesRepository
) : ViewModel() {

    /**
     * Declared lateinit but assigned in init, so reading it after construction does not throw.
     */
    lateinit var myVehicleClassSummaryLiveData: MutableLiveData<Resource<List<PVehicleClassSummaryResponse>>>

    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        myVehicleClassSummaryLiveData = MutableLiveData()
    }


    /**
     * Fetch vehicle class summary.
     *
     * @return Job
     */
    fun fetchVehicleClassSummaryApiRequest(): Job = viewModelScope.launch {

        myVehicleClassSummaryLiveData.setLoading()

        // A failed repository call posts the error and returns from the launch block, so
        // setSuccess never runs without a list.
        val vehicleClassSummaryList = try {
            mVehiclesRepository.fetchVehicleClassSummary()
        } catch (exception: Exception) {
            myVehicleClassSummaryLiveData.setError(
                ErrorHandler.getApiErrorMessage(exception)
            )
            exception.printStackTrace()
            return@launch
        }

        // Exceptions thrown while posting the success state are also turned into an error state
        // instead of escaping the coroutine.
        try {
            myVehicleClassSummaryLiveData.setSuccess(vehicleClassSummaryList, null)
        } catch (exception: Exception) {
            myVehicleClassSummaryLiveData.setError(
                ErrorHandler.getApiErrorMessage(exception)
            )
            exception.printStackTrace()
        }
    }

}
