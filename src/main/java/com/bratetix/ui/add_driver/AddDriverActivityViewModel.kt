/*
 * Backs an add-driver form through two LiveData streams of Resource. validateNicOrDrivingLicense
 * calls the repository in a viewModelScope coroutine, then passes setLoading followed by either
 * setError, with a message from ErrorHandler, or setSuccess. validateAddDriverForm checks the
 * fields synchronously and reports the first failing check as a ValidateAddDriverFormStates value.
 */
package com.bratetix.ui.add_driver

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.DriverRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddDriverActivityViewModel(
    private val mDriverRepository: DriverRepository
) : ViewModel() {

    lateinit var validateNicOrLicenseResponseLiveData: MutableLiveData<Resource<Unit>>
    lateinit var addDriverValidateFormLiveData: MutableLiveData<Resource<ValidateAddDriverFormStates>>

    enum class ValidateAddDriverFormStates {
        STATE_EMPTY_NIC,
        STATE_INVALID_NIC,
        STATE_EMPTY_DRIVING_LICENSE,
        STATE_INVALID_DRIVING_LICENSE,
        STATE_EMPTY_PHONE_NUMBER,
        STATE_INVALID_PHONE_NUMBER,
        STATE_EMPTY_ADDRESS,
        STATE_VALID_FORM,

    }

    /**
     * Both lateinit fields are assigned here, so they are set before any method can read them.
     */
    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        validateNicOrLicenseResponseLiveData = MutableLiveData()
        addDriverValidateFormLiveData = MutableLiveData()
    }

    /**
     * The repository's return value is ignored. Only whether the call throws decides between error
     * and success. The returned Job lets the caller cancel or join the check.
     */
    fun validateNicOrDrivingLicense(nic: String, license: String, hrisNo: String): Job =
        viewModelScope.launch {
            setLoading(validateNicOrLicenseResponseLiveData)
            try {
                mDriverRepository.validateNicOrDrivingLicense(nic, license, hrisNo)
            } catch (e: Exception) {
                setError(validateNicOrLicenseResponseLiveData, ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
                return@launch
            }
            // This try covers only the setSuccess call, not the repository call.
            try {
                setSuccess(validateNicOrLicenseResponseLiveData, Unit, null)
            } catch (e: Exception) {
                setError(validateNicOrLicenseResponseLiveData, ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
                return@launch
            }
        }

    fun validateAddDriverForm(
        nic: String,
        license: String,
        phone: String,
        address: String
    ) {
        setLoading(addDriverValidateFormLiveData)
        // The first matching branch wins. For example, nic "123" with an empty license gives
        // STATE_INVALID_NIC. Accepted lengths are inclusive: NIC 10 to 12, license at least 6,
        // phone 9 to 15. The address is only checked for being empty.
        val states = when {
            nic.isEmpty() -> ValidateAddDriverFormStates.STATE_EMPTY_NIC
            nic.length < 10 || nic.length > 12 -> ValidateAddDriverFormStates.STATE_INVALID_NIC
            license.isEmpty() -> ValidateAddDriverFormStates.STATE_EMPTY_DRIVING_LICENSE
            license.length < 6 -> ValidateAddDriverFormStates.STATE_INVALID_DRIVING_LICENSE
            phone.isEmpty() -> ValidateAddDriverFormStates.STATE_EMPTY_PHONE_NUMBER
            phone.length < 9 || phone.length > 15 -> ValidateAddDriverFormStates.STATE_INVALID_PHONE_NUMBER
            address.isEmpty() -> ValidateAddDriverFormStates.STATE_EMPTY_ADDRESS
            else -> ValidateAddDriverFormStates.STATE_VALID_FORM
        }
        // Invalid forms are also published through setSuccess, and the state value carries the
        // outcome.
        setSuccess(addDriverValidateFormLiveData, states)

    }

}
