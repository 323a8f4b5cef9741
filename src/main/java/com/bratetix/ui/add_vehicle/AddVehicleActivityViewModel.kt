/*
 * Holds the add-vehicle screen's state in four LiveData streams and fills them from a vehicles
 * repository or from local form checks. Each network method launches in viewModelScope, first
 * posts a loading state, then posts success with the repository result or an error message that
 * ErrorHandler builds from the caught exception. Form validation runs synchronously on the
 * caller's thread and posts one enum value naming the first rule that failed, or the valid state.
 * The screen observes the fields and this class writes them.
 */
package com.bratetix.ui.add_vehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.VehiclesRepository
import com.bratetix.ui_models.request_models.PAddVehicleRequest
import com.bratetix.ui_models.response_models.PFuelTypesResponse
import com.bratetix.ui_models.response_models.PInsurerResponse
import kotlinx.coroutines.launch

class AddVehicleActivityViewModel(private val mVehiclesRepository: VehiclesRepository) : ViewModel() {

    /**
     * Typed as Unit: only whether the create call completed or failed is reported, not any
     * returned data.
     */
    lateinit var createVehicleResponseLiveData: MutableLiveData<Resource<Unit>>

    lateinit var fuelTypesMakeResponseLiveData: MutableLiveData<Resource<List<PFuelTypesResponse>>>

    lateinit var insurerResponseLiveData: MutableLiveData<Resource<List<PInsurerResponse>>>

    lateinit var createVehicleRequestValidateFormLiveData: MutableLiveData<Resource<ValidateAddVehicleFormStates>>

    init {
        // The four lateinit fields are assigned here, so they exist before any method or observer
        // reads them; reading one before assignment would throw
        // UninitializedPropertyAccessException.
        initStateLiveData()
    }

    private fun initStateLiveData() {
        createVehicleResponseLiveData = MutableLiveData()
        createVehicleRequestValidateFormLiveData = MutableLiveData()
        fuelTypesMakeResponseLiveData = MutableLiveData()
        insurerResponseLiveData = MutableLiveData()
    }

    /**
     * Returns the launched Job, and the coroutine is tied to this ViewModel's lifetime. Any
     * Exception from the repository ends as an error state instead of escaping the coroutine.
     */
    fun fetchInsurersApiRequest() = viewModelScope.launch {
        insurerResponseLiveData.setLoading()
        try {
            val response = mVehiclesRepository.fetchInsurers()
            insurerResponseLiveData.setSuccess(response, null)
        } catch (error: Exception) {
            insurerResponseLiveData.setError(ErrorHandler.getApiErrorMessage(error))
            error.printStackTrace()
        }
    }

    fun fetchFuelTypesApiRequest() = viewModelScope.launch {
        fuelTypesMakeResponseLiveData.setLoading()
        try {
            val response = mVehiclesRepository.fetchFuelTypes()
            fuelTypesMakeResponseLiveData.setSuccess(response, null)
        } catch (error: Exception) {
            fuelTypesMakeResponseLiveData.setError(ErrorHandler.getApiErrorMessage(error))
            error.printStackTrace()
        }
    }

    /**
     * Sends the request as given; validateCreateVehicleForm is a separate call and is not invoked
     * here.
     */
    fun createVehicleApiRequest(pAddVehicleRequest: PAddVehicleRequest) = viewModelScope.launch {
        createVehicleResponseLiveData.setLoading()
        try {
            mVehiclesRepository.createVehicle(pAddVehicleRequest)
            createVehicleResponseLiveData.setSuccess(Unit, null)
        } catch (error: Exception) {
            createVehicleResponseLiveData.setError(ErrorHandler.getApiErrorMessage(error))
            error.printStackTrace()
        }
    }

    fun validateCreateVehicleForm(pAddVehicleRequest: PAddVehicleRequest) {
        createVehicleRequestValidateFormLiveData.setLoading()

        // The branches are tested top to bottom and the first match wins. For example, a request
        // with a null model and an empty registration number yields only
        // STATE_EMPTY_VEHICLE_MODEL.
        val state: ValidateAddVehicleFormStates = when {
            pAddVehicleRequest.make == null -> {
                ValidateAddVehicleFormStates.STATE_EMPTY_VEHICLE_BRAND
            }
            pAddVehicleRequest.model == null -> {
                ValidateAddVehicleFormStates.STATE_EMPTY_VEHICLE_MODEL
            }
            pAddVehicleRequest.registrationNumber.isNullOrEmpty() -> {
                ValidateAddVehicleFormStates.STATE_EMPTY_REGISTRATION_NUMBER
            }
            // At least one passenger is required, so 0 fails here, while luggage may be 0 and only
            // negative values such as -1 fail.
            pAddVehicleRequest.passengerCapacity < 1 -> {
                ValidateAddVehicleFormStates.STATE_INVALID_PASSENGER_CAPACITY
            }
            pAddVehicleRequest.luggageCapacity < 0 -> {
                ValidateAddVehicleFormStates.STATE_INVALID_LUGGAGE_CAPACITY
            }
            // Image fields are checked only for null or empty strings, so a string holding just
            // spaces passes.
            pAddVehicleRequest.vehicleRegPhoto.isNullOrEmpty() -> {
                ValidateAddVehicleFormStates.STATE_EMPTY_REVENUE_LICENSE_IMAGE
            }
            pAddVehicleRequest.insurerPhoto.isNullOrEmpty() -> {
                ValidateAddVehicleFormStates.STATE_EMPTY_INSURANCE_IMAGE
            }
            pAddVehicleRequest.vehicleFrontImage.isNullOrEmpty() -> {
                ValidateAddVehicleFormStates.STATE_EMPTY_FRONT_IMAGE
            }
            pAddVehicleRequest.vehicleBackImage.isNullOrEmpty() -> {
                ValidateAddVehicleFormStates.STATE_EMPTY_BACK_IMAGE
            }
            pAddVehicleRequest.vehicleInsideImage.isNullOrEmpty() -> {
                ValidateAddVehicleFormStates.STATE_EMPTY_INSIDE_IMAGE
            }
            else -> {
                ValidateAddVehicleFormStates.STATE_VALID_FORM
            }
        }
        // Loading and the result are both posted within this one synchronous call.
        createVehicleRequestValidateFormLiveData.setSuccess(state)
    }

    /**
     * Declaration order here does not affect validation; the when branches above fix the priority.
     */
    enum class ValidateAddVehicleFormStates {
        STATE_EMPTY_VEHICLE_BRAND,
        STATE_EMPTY_VEHICLE_MODEL,
        STATE_EMPTY_REGISTRATION_NUMBER,
        STATE_INVALID_PASSENGER_CAPACITY,
        STATE_INVALID_LUGGAGE_CAPACITY,
        STATE_EMPTY_REVENUE_LICENSE_IMAGE,
        STATE_EMPTY_INSURANCE_IMAGE,
        STATE_EMPTY_FRONT_IMAGE,
        STATE_EMPTY_BACK_IMAGE,
        STATE_EMPTY_INSIDE_IMAGE,
        STATE_VALID_FORM
    }

}
