/*
 * Validates the login and forgot-password forms and publishes each outcome through its own
 * LiveData, which the screen observes. Each validate call first marks its LiveData as loading,
 * then checks fields in a fixed order to pick one state, and delivers it as a success result. A
 * rejected form is still a success, and the state it carries says which check failed.
 */
package com.bratetix.ui.login

import androidx.lifecycle.MutableLiveData
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.extensions.validateInvalidPhoneNumber
import com.bratetix.repository.providers.AuthRepository
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.repository.providers.UserRepository
import com.bratetix.ui.commonVm.BaseAuthRelatedViewModel

class LoginActivityViewModel(
    userRepository: UserRepository,
    connectRepository: ConnectRepository,
    authRepository: AuthRepository
) :
    BaseAuthRelatedViewModel(userRepository, authRepository, connectRepository) {

    lateinit var validateUserLoginFormLiveData: MutableLiveData<Resource<ValidateLoginFormStates>>
    lateinit var validateForgotPasswordFormLiveData: MutableLiveData<Resource<ValidateForgetPasswordFormStates>>

    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        validateUserLoginFormLiveData = MutableLiveData()
        validateForgotPasswordFormLiveData = MutableLiveData()
    }

    fun validateForgotPasswordForm(isValidPhoneNumber: Boolean, phoneNumber: String) {
        validateForgotPasswordFormLiveData.setLoading()

        // Starts as valid and is replaced only if a branch below matches. Since when stops at the
        // first true branch, an empty number yields STATE_EMPTY_PHONE_NO even when
        // isValidPhoneNumber is false.
        var currentState: ValidateForgetPasswordFormStates = ValidateForgetPasswordFormStates.STATE_VALID_FORM

        when {
            phoneNumber.isEmpty() -> {
                currentState = ValidateForgetPasswordFormStates.STATE_EMPTY_PHONE_NO
            }

            !isValidPhoneNumber -> {
                currentState = ValidateForgetPasswordFormStates.STATE_INVALID_PHONE_NO
            }

            // Reached only when the caller's flag is true, so an accepted number is still rejected
            // unless it is exactly 12 characters long; 11 characters gives STATE_INVALID_PHONE_NO.
            phoneNumber.length != 12 -> {
                currentState = ValidateForgetPasswordFormStates.STATE_INVALID_PHONE_NO
            }
        }

        validateForgotPasswordFormLiveData.setSuccess(currentState)
    }

    fun validateLoginForm(isValidPhoneNumber: Boolean, username: String, password: String) {
        validateUserLoginFormLiveData.setLoading()

        var currentState: ValidateLoginFormStates = ValidateLoginFormStates.STATE_VALID_FORM

        when {
            username.isEmpty() -> {
                currentState = ValidateLoginFormStates.STATE_EMPTY_USER_NAME
            }

            !isValidPhoneNumber -> {
                // When the caller's flag rejects the username, validateInvalidPhoneNumber gets a
                // second check with the list holding 74. If it accepts, the form counts as valid,
                // and neither the length check nor the password check below is reached.
                currentState = if (validateInvalidPhoneNumber(username, listOf(74))) {
                    ValidateLoginFormStates.STATE_VALID_FORM
                } else {
                    ValidateLoginFormStates.STATE_INVALID_PHONE_NO
                }
            }

            username.length != 12 -> {
                currentState = ValidateLoginFormStates.STATE_INVALID_PHONE_NO
            }

            // Reached only after the username has passed both the flag and the length check, so an
            // empty username outranks an empty password.
            password.isEmpty() -> {
                currentState = ValidateLoginFormStates.STATE_EMPTY_PASSWORD
            }
        }

        validateUserLoginFormLiveData.setSuccess(currentState)
    }

    enum class ValidateLoginFormStates {
        STATE_EMPTY_USER_NAME, STATE_INVALID_PHONE_NO, STATE_EMPTY_PASSWORD, STATE_VALID_FORM
    }

    enum class ValidateForgetPasswordFormStates {
        STATE_INVALID_PHONE_NO, STATE_EMPTY_PHONE_NO, STATE_VALID_FORM
    }

}
