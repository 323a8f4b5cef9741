/*
 * Validates the sign-up form and sends the registration request, publishing each outcome as a
 * Resource through two LiveData fields the UI observes. validateSignUpForm reports a single
 * ValidateSignUpFormStates value, which is the first failing check in a fixed order.
 * signUpUserApiRequest launches a coroutine in viewModelScope that sets loading, calls the auth
 * repository, then sets an error or a success. Both LiveData fields are created in the init block,
 * so observers can attach right after construction.
 */
package com.bratetix.ui.sign_up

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
import com.bratetix.ui_models.request_models.PRegisterUserRequest
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SignUpActivityViewModel(
    private val mAuthRepository: AuthRepository,
    userRepository: UserRepository,
    connectRepository: ConnectRepository
) : BaseAuthRelatedViewModel(userRepository, mAuthRepository, connectRepository) {

    /**
     * Both fields are lateinit but are always assigned during construction by initStateLiveData.
     */
    lateinit var validateSignUpFormLiveData: MutableLiveData<Resource<ValidateSignUpFormStates>>
    lateinit var userSignUpResponseLiveData: MutableLiveData<Resource<Unit>>

    /**
     * Runs before the EMAIL_ADDRESS_PATTERN initializer below, since Kotlin runs initializers in
     * declaration order; that is fine because initStateLiveData touches only the LiveData fields.
     */
    init {
        initStateLiveData()
    }

    val EMAIL_ADDRESS_PATTERN = Pattern.compile(
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                "\\@" +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                ")+"
    )

    enum class ValidateSignUpFormStates {
        STATE_EMPTY_FIRST_NAME,
        STATE_EMPTY_LAST_NAME,
        STATE_EMPTY_EMAIL,
        STATE_EMPTY_MOBILE_NUMBER,
        STATE_EMPTY_PASSWORD,
        STATE_EMPTY_CONFIRM_PASSWORD,
        STATE_INVALID_EMAIL,
        STATE_PASSWORD_LESS_THAN_SIX_CHARACTERS,
        STATE_PASSWORDS_NOT_MATCH,
        STATE_VALID_FORM
    }

    private fun initStateLiveData() {
        validateSignUpFormLiveData = MutableLiveData()
        userSignUpResponseLiveData = MutableLiveData()
    }

    fun validateSignUpForm(
        firstName: String, lastName: String,
        email: String, mobileNumber: String,
        password: String, confirmPassword: String,
        isValidEmail: Boolean
    ) {
        // Loading is set and then replaced by the chosen state in the same call; validation never
        // reports an error.
        setLoading(validateSignUpFormLiveData)
        // This default stays only if every check passes. The else-if chain stops at the first
        // failure, so an empty first name together with an empty email yields
        // STATE_EMPTY_FIRST_NAME.
        var states = ValidateSignUpFormStates.STATE_VALID_FORM
        if (firstName.isEmpty()) {
            states = ValidateSignUpFormStates.STATE_EMPTY_FIRST_NAME
        } else if (lastName.isEmpty()) {
            states = ValidateSignUpFormStates.STATE_EMPTY_LAST_NAME
        } else if (email.isEmpty()) {
            states = ValidateSignUpFormStates.STATE_EMPTY_EMAIL
        } else if (mobileNumber.isEmpty()) {
            states = ValidateSignUpFormStates.STATE_EMPTY_MOBILE_NUMBER
        } else if (password.isEmpty()) {
            states = ValidateSignUpFormStates.STATE_EMPTY_PASSWORD
        } else if (confirmPassword.isEmpty()) {
            states = ValidateSignUpFormStates.STATE_EMPTY_CONFIRM_PASSWORD
        } else if (!isValidEmail) {
            states = ValidateSignUpFormStates.STATE_INVALID_EMAIL
        } else if (password.length < 6) {
            states = ValidateSignUpFormStates.STATE_PASSWORD_LESS_THAN_SIX_CHARACTERS
        } else if (password != confirmPassword) {
            states = ValidateSignUpFormStates.STATE_PASSWORDS_NOT_MATCH
        }

        setSuccess(validateSignUpFormLiveData, states)
    }

    fun signUpUserApiRequest(
        phoneNumber: String, otp: String,
        firstName: String, lastName: String, email: String,
        password: String, confirmPassword: String
    ): Job {
        return viewModelScope.launch {
            try {
                setLoading(userSignUpResponseLiveData)
                val request = PRegisterUserRequest(
                    phoneNumber, otp,
                    firstName, lastName, email, password, confirmPassword
                )
                mAuthRepository.registerUserApi(request)
            } catch (e: Exception) {
                setError(userSignUpResponseLiveData, ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
                return@launch
            }

            try {
                // Success is posted only when the email matches the pattern. Otherwise nothing
                // further is set, and the last value stays the loading state set before the
                // request.
                if (EMAIL_ADDRESS_PATTERN.matcher(email).matches()) {
                    setSuccess(userSignUpResponseLiveData, Unit, null)
                }
            } catch (e: Exception) {
                setError(userSignUpResponseLiveData, ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
            }
        }
    }

}
