/*
 * Loads the driver's vehicles and changes which one is primary, publishing each request's loading,
 * success or error state through its own LiveData. A fetch fills mMyVehicleList, which the
 * primary-change request later edits in place and republishes, so the change result only reflects
 * real data after a successful fetch. Changing the primary first calls the repository, then flips
 * the local isPrimary flags, then writes the new primary's details into the stored driver profile,
 * and only then reports success.
 */
package com.bratetix.ui.select_your_vehicle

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
import com.bratetix.ui_models.response_models.PPrimaryVehicle
import com.bratetix.utill.updatePrimaryVehicleInDriverProfileStoredInSp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelectYourVehicleBottomSheetViewModel(private val mVehiclesRepository: VehiclesRepository) :
    ViewModel() {

    /**
     * Both are created in init, so observers can attach right after construction.
     */
    lateinit var myVehicleListLiveData: MutableLiveData<Resource<List<PMyVehicleListResponse>>>
    lateinit var primaryVehicleChangeResponseLiveData: MutableLiveData<Resource<List<PMyVehicleListResponse>>>

    /**
     * Holds the items from the last successful fetch, and the change request mutates their
     * isPrimary flags.
     */
    private var mMyVehicleList: MutableList<PMyVehicleListResponse> = mutableListOf()

    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        myVehicleListLiveData = MutableLiveData()
        primaryVehicleChangeResponseLiveData = MutableLiveData()
    }

    fun fetchMyVehicleListApiRequest(): Job =
        viewModelScope.launch {
            setLoading(myVehicleListLiveData)
            try {
                val myVehicleLisResponse = mVehiclesRepository.fetchMyVehicleList()
                // Replaces what is already held with the latest fetch.
                mMyVehicleList.clear()
                mMyVehicleList.addAll(myVehicleLisResponse)
                // Observers receive the fetched list itself rather than mMyVehicleList.
                setSuccess(myVehicleListLiveData, myVehicleLisResponse, null)
            } catch (e: Exception) {
                setError(myVehicleListLiveData, ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
            }
        }

    fun changePrimaryVehicleApiRequest(selectedPrimaryVehicle: PMyVehicleListResponse): Job =
        viewModelScope.launch {
            setLoading(primaryVehicleChangeResponseLiveData)
            try {
                // A null id throws here and is reported through the catch like an API failure,
                // before any local state is touched.
                mVehiclesRepository.changePrimaryVehicle(selectedPrimaryVehicle.id!!)
                updatePrimaryVehicleOnVehicleListResponseLocally(selectedPrimaryVehicle)
                updatePrimaryVehicleChangeOnDriverProfileInSp(selectedPrimaryVehicle)
                // Publishes the edited mMyVehicleList, which is empty if no fetch has succeeded
                // yet.
                setSuccess(primaryVehicleChangeResponseLiveData, mMyVehicleList, null)
            } catch (e: Exception) {
                setError(
                    primaryVehicleChangeResponseLiveData,
                    ErrorHandler.getApiErrorMessage(e)
                )
                e.printStackTrace()
            }
        }

    private fun updatePrimaryVehicleChangeOnDriverProfileInSp(selectedPrimaryVehicle: PMyVehicleListResponse) {
        PPrimaryVehicle().apply {
            make = selectedPrimaryVehicle.vehicleMake?.name
            model = selectedPrimaryVehicle.vehicleModel?.name
            registrationNumber = selectedPrimaryVehicle.registrationNumber
            vehicleClass = selectedPrimaryVehicle.vehicleClass?.name
        }.let { it.updatePrimaryVehicleInDriverProfileStoredInSp() }
    }

    private fun updatePrimaryVehicleOnVehicleListResponseLocally(selectedPrimaryVehicle: PMyVehicleListResponse) {
        mMyVehicleList.forEach {
            // Only the items equal to the selection become primary. For [A, B, C] with B selected,
            // A and C become false and B becomes true.
            it.isPrimary = (selectedPrimaryVehicle == it)
        }
    }
}
