/*
 * Handles the one-time code screen in two ways: a local check that the typed code is not empty,
 * and a coroutine that sends the phone number and code to the auth repository for confirmation.
 * Each action reports through its own LiveData, calling setLoading first and then setSuccess or
 * setError. The init block creates every LiveData field before any caller can reach it.
 */
package com.bratetix.ui.enter_otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.AuthRepository
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.repository.providers.UserRepository
import com.bratetix.ui.commonVm.BaseAuthRelatedViewModel
import com.bratetix.ui_models.request_models.PConfirmPhoneNumberOtpRequest
import kotlinx.coroutines.launch

/**
 * mAuthRepository is kept here for the confirmation call and is also handed to the base class.
 */
class EnterOtpActivityViewModel(
    private val mAuthRepository: AuthRepository,
    userRepository: UserRepository,
    connectRepository: ConnectRepository,
) : BaseAuthRelatedViewModel(userRepository, mAuthRepository, connectRepository) {

    lateinit var phoneNumberLiveData: MutableLiveData<String>


    lateinit var validateOtpFormLiveData: MutableLiveData<Resource<ValidateEnterOtpFormStates>>
    lateinit var confirmPhoneOtpLiveData: MutableLiveData<Resource<Unit>>


    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        phoneNumberLiveData = MutableLiveData()
        validateOtpFormLiveData = MutableLiveData()
        confirmPhoneOtpLiveData = MutableLiveData()
    }

    enum class ValidateEnterOtpFormStates {
        STATE_EMPTY_OTP,
        STATE_VALID_FORM,
    }

    fun validateOtpFieldApiRequest(
        otp: String,
    ) {
        validateOtpFormLiveData.setLoading()
        // takeIf keeps STATE_EMPTY_OTP only for an empty string, so "" gives STATE_EMPTY_OTP,
        // while "1234" or even " " gives STATE_VALID_FORM, because blanks are not trimmed.
        val state = ValidateEnterOtpFormStates.STATE_EMPTY_OTP.takeIf {
            otp.isEmpty()
        } ?: ValidateEnterOtpFormStates.STATE_VALID_FORM
        validateOtpFormLiveData.setSuccess(state)
    }


    /**
     * Returns the launched Job, which viewModelScope cancels when the ViewModel is cleared.
     */
    fun confirmPhoneNumberApiRequest(
        phoneNumber: String,
        otpCode: String,
    ) = viewModelScope.launch {
        confirmPhoneOtpLiveData.setLoading()
        val request = PConfirmPhoneNumberOtpRequest(phoneNumber = phoneNumber, otpCode = otpCode)
        try {
            mAuthRepository.confirmPhoneNumberTokenApi(request)
            // Success is posted only when confirmPhoneNumberTokenApi returns without throwing.
            confirmPhoneOtpLiveData.setSuccess(Unit, null)
        } catch (e: Exception) {
            // Any Exception from the call is turned into a message by ErrorHandler and does not
            // propagate out of the coroutine.
            confirmPhoneOtpLiveData.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }
    }

}
