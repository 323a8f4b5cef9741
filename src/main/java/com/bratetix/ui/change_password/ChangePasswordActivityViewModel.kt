/*
 * Holds the change-password screen's two observable states: one for checking the form fields
 * locally and one for the server request that changes the password. validateChangePasswordForm
 * checks the three inputs and publishes a ValidateChangePasswordFormState.
 * changePasswordApiRequest runs in viewModelScope, sends the passwords through the repository and
 * publishes loading, then success or an error message. Nothing here makes the request wait for
 * validation, so callers decide the order.
 */
package com.bratetix.ui.change_password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.ApiUserRepository
import com.bratetix.ui.change_password.ChangePasswordActivityViewModel.ValidateChangePasswordFormState.*
import com.bratetix.ui_models.request_models.PChangePasswordRequest
import kotlinx.coroutines.launch

class ChangePasswordActivityViewModel(
        private val mApiUserRepository: ApiUserRepository
) : ViewModel() {

    lateinit var changePasswordResponseLiveData: MutableLiveData<Resource<Unit>>
    lateinit var changePasswordValidateFormLiveData: MutableLiveData<Resource<ValidateChangePasswordFormState>>

    /**
     * Both LiveData fields are lateinit, so they must be created here before any public method
     * touches them, or access throws UninitializedPropertyAccessException.
     */
    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        changePasswordResponseLiveData = MutableLiveData()
        changePasswordValidateFormLiveData = MutableLiveData()
    }

    /**
     * Returns the launched Job, which is cancelled along with viewModelScope when the ViewModel is
     * cleared.
     */
    fun changePasswordApiRequest(oldPassword: String, newPassword: String, confirmPassword: String) = viewModelScope.launch {
        changePasswordResponseLiveData.setLoading()
        val pChangePasswordRequest = PChangePasswordRequest(
                oldPassword,
                newPassword,
                confirmPassword
        )
        try {
            mApiUserRepository.changePassword(pChangePasswordRequest)
            changePasswordResponseLiveData.setSuccess(Unit, null)
        } catch (apiException: Exception) {
            // Every exception, not just API failures, is turned into a message by ErrorHandler and
            // published as an error.
            changePasswordResponseLiveData.setError(ErrorHandler.getApiErrorMessage(apiException))
            apiException.printStackTrace()
        }
    }

    fun validateChangePasswordForm(oldPassword: String?, newPassword: String?, confirmPassword: String?) {
        changePasswordValidateFormLiveData.setLoading()
        // Checks run in order and only the first failure is reported, so an empty old password
        // with mismatched new passwords yields STATE_EMPTY_OLD_PASSWORD.
        var errorState = STATE_VALID_FORM
        if (oldPassword.isNullOrEmpty()) {
            errorState = STATE_EMPTY_OLD_PASSWORD
        } else if (newPassword.isNullOrEmpty()) {
            errorState = STATE_EMPTY_NEW_PASSWORD
        } else if (confirmPassword.isNullOrEmpty()) {
            errorState = STATE_EMPTY_CONFIRM_PASSWORD
        } else if (newPassword.length < 6) {
            // A five-character new password such as "abc12" lands here even when the confirmation
            // differs.
            errorState = STATE_PASSWORD_LESS_THAN_SIX_CHARACTERS
        } else if (newPassword != confirmPassword) {
            errorState = STATE_PASSWORDS_NOT_MATCH
        }
        // Failures are published through setSuccess too, so observers must read the enum value,
        // not the resource status, to learn whether the form is valid.
        changePasswordValidateFormLiveData.setSuccess(errorState)
    }

    /**
     * STATE_VALID_FORM is the only value meaning every check passed.
     */
    enum class ValidateChangePasswordFormState {
        STATE_EMPTY_OLD_PASSWORD,
        STATE_EMPTY_NEW_PASSWORD,
        STATE_EMPTY_CONFIRM_PASSWORD,
        STATE_PASSWORD_LESS_THAN_SIX_CHARACTERS,
        STATE_PASSWORDS_NOT_MATCH,
        STATE_VALID_FORM
    }
}
