package com.bratetix.ui.forgot_password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.isValidEmail
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.ApiUserRepository
import com.bratetix.ui_models.request_models.PForgotPasswordRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ForgotPasswordActivityViewModel constructor(
    private val mApiUserRepository: ApiUserRepository
) : ViewModel() {

    /** Variable Declaration Begin **/
    lateinit var forgotPasswordResponseLiveData: MutableLiveData<Resource<Unit>>
    lateinit var forgotPasswordValidateFormLiveData: MutableLiveData<Resource<ValidateForgotPasswordFormStates>>
    /** Variable Declaration End **/

    /** Triggers Begin **/
    init {
        // Runs before any public call, so the lateinit LiveData fields are always assigned when
        // used.
        initStateLiveData()
    }

    private fun initStateLiveData() {

        forgotPasswordResponseLiveData = MutableLiveData()
        forgotPasswordValidateFormLiveData = MutableLiveData()
    }
    /** Triggers End **/

    /** Backend Calls Begin **/

    /**
     * Api for forgot password.*/
    fun forgotPasswordApiRequest(emailOrPhone: String): Job = viewModelScope.launch {

        forgotPasswordResponseLiveData.setLoading()

        val request = PForgotPasswordRequest(emailOrPhone)

        try {

            mApiUserRepository.forgotPassword(request)

            forgotPasswordResponseLiveData.setSuccess(Unit, null)

        } catch (e: Exception) {

            // Any exception from the repository becomes an error state, so the job does not end
            // with a failure.
            forgotPasswordResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))

            e.printStackTrace()
        }
    }

    /** Backend Calls End **/

    /**
     * Validates Forgot Password Form Inputs
     *
     *
     * @param mobileNumber Mobile number entered by user on forgot password screen.
     * @param email email entered by user on forgot password screen.*/
    fun forgotPasswordValidationForm(mobileNumber: String, email: String) {

        forgotPasswordValidateFormLiveData.setLoading()

        val forgotPasswordValidateFormStates: ValidateForgotPasswordFormStates

        when {

            // Branches are checked in order and the first match wins, so two empty fields are
            // reported before any email check.
            mobileNumber.isEmpty() && email.isEmpty() -> {

                forgotPasswordValidateFormStates =
                    ValidateForgotPasswordFormStates.STATE_EMPTY_MOBILE_NUMBER_OR_EMAIL
            }

            // Email format is checked only when an email is entered. A filled mobile number with
            // an empty email is valid, and the mobile number format is never checked.
            email.isNotEmpty() && !email.isValidEmail() -> {

                forgotPasswordValidateFormStates =
                    ValidateForgotPasswordFormStates.STATE_INVALID_EMAIL
            }

            else -> {

                forgotPasswordValidateFormStates =
                    ValidateForgotPasswordFormStates.STATE_VALID_FORM
            }
        }

        // Invalid forms are also posted as success; the state value, not the Resource status,
        // carries the verdict.
        forgotPasswordValidateFormLiveData.setSuccess(forgotPasswordValidateFormStates)
    }

    /**
     * Forgot Password Form Validation States.
     *
     * STATE_EMPTY_MOBILE_NUMBER_OR_EMAIL : Both the Mobile number & email fields are empty.
     *
     * STATE_INVALID_EMAIL : When user enters invalid email.
     *
     * STATE_VALID_FORM : Form is valid.*/
    enum class ValidateForgotPasswordFormStates {

        STATE_EMPTY_MOBILE_NUMBER_OR_EMAIL,
        STATE_INVALID_EMAIL,
        STATE_VALID_FORM
    }
}
