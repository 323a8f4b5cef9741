/*
 * Drives a reset-password screen by checking a reset token, submitting the new password and
 * checking the form locally before submission. Each of the three operations reports on its own
 * LiveData, created once in init, by posting loading and then success or error. The two network
 * calls run in viewModelScope coroutines and return their Job, while form checking runs
 * synchronously on the caller's thread.
 */
package com.bratetix.ui.reset_password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.ApiUserRepository
import com.bratetix.ui_models.request_models.PResetPasswordRequest
import com.bratetix.ui_models.request_models.PValidateTokenRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResetPasswordActivityViewModel(private val mApiUserRepository: ApiUserRepository) :
    ViewModel() {
    /**
     * Outcome of resetPasswordValidationForm; only the first failing check is reported, so the
     * constant order here mirrors the check order there.
     */
    enum class ValidateResetPasswordFormStates {
        STATE_EMPTY_OTP,
        STATE_EMPTY_PASSWORD,
        STATE_EMPTY_CONFIRM_PASSWORD,
        STATE_PASSWORD_LESS_THAN_SIX_CHARACTERS,
        STATE_PASSWORDS_NOT_MATCH,
        STATE_VALID_FORM
    }

    /**
     * Declared lateinit but assigned in init, so observers can read these right after
     * construction.
     */
    lateinit var resetPasswordResponseLiveData: MutableLiveData<Resource<Unit>>
    lateinit var resetPasswordValidateFormLiveData: MutableLiveData<Resource<ValidateResetPasswordFormStates>>
    lateinit var resetPasswordTokenValidationResponseLiveData: MutableLiveData<Resource<Unit>>

    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        resetPasswordResponseLiveData = MutableLiveData()
        resetPasswordValidateFormLiveData = MutableLiveData()
        resetPasswordTokenValidationResponseLiveData = MutableLiveData()
    }


    /**
     * Posts loading, then an error built by ErrorHandler if the repository call throws, otherwise
     * success.
     */
    fun validateTokenApiRequest(token: String, emailOrPhone: String): Job {
        return viewModelScope.launch {
            setLoading(resetPasswordTokenValidationResponseLiveData)
            val requestBody = PValidateTokenRequest(emailOrPhone, token)
            try {
                mApiUserRepository.validateToken(requestBody)
            } catch (e: Exception) {
                setError(
                    resetPasswordTokenValidationResponseLiveData,
                    ErrorHandler.getApiErrorMessage(e)
                )
                e.printStackTrace()
                // Leaves the coroutine so a failed call never also posts success.
                return@launch
            }
            // Reached only when validateToken returned normally; if posting success itself throws,
            // an error replaces it.
            try {
                setSuccess(resetPasswordTokenValidationResponseLiveData, Unit, null)
            } catch (e: Exception) {
                setError(
                    resetPasswordTokenValidationResponseLiveData,
                    ErrorHandler.getApiErrorMessage(e)
                )
                e.printStackTrace()
            }
        }
    }

    fun resetPassword(
        otp: String, emailOrPhone: String, newPassword: String, confirmPassword: String
    ): Job {
        // Follows the same loading, error-or-success sequence as validateTokenApiRequest, on
        // resetPasswordResponseLiveData.
        return viewModelScope.launch {
            setLoading(resetPasswordResponseLiveData)
            val requestBody = PResetPasswordRequest(emailOrPhone, newPassword, confirmPassword, otp)
            try {
                mApiUserRepository.resetPassword(requestBody)
            } catch (e: Exception) {
                setError(resetPasswordResponseLiveData, ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
                return@launch
            }
            try {
                setSuccess(resetPasswordResponseLiveData, Unit, null)
            } catch (e: Exception) {
                setError(resetPasswordResponseLiveData, ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
            }
        }
    }

    /**
     * Example: otp "1234", password "abc", confirm "" gives STATE_EMPTY_CONFIRM_PASSWORD because
     * emptiness is checked before length; with confirm "abc" it gives
     * STATE_PASSWORD_LESS_THAN_SIX_CHARACTERS. Only the password's length is checked, since a
     * different confirm value fails the match check.
     */
    fun resetPasswordValidationForm(otp: String, password: String, confirmPassword: String) {
        setLoading(resetPasswordValidateFormLiveData)
        var isInvalidForm = ValidateResetPasswordFormStates.STATE_VALID_FORM
        if (otp.isEmpty()) isInvalidForm =
            ValidateResetPasswordFormStates.STATE_EMPTY_OTP else if (password.isEmpty()) isInvalidForm =
            ValidateResetPasswordFormStates.STATE_EMPTY_PASSWORD else if (confirmPassword.isEmpty()) isInvalidForm =
            ValidateResetPasswordFormStates.STATE_EMPTY_CONFIRM_PASSWORD else if (password.length < 6) isInvalidForm =
            ValidateResetPasswordFormStates.STATE_PASSWORD_LESS_THAN_SIX_CHARACTERS else if (password != confirmPassword) isInvalidForm =
            ValidateResetPasswordFormStates.STATE_PASSWORDS_NOT_MATCH
        // Always posts success, even for an invalid form; observers must read the carried state to
        // know whether to submit.
        setSuccess(resetPasswordValidateFormLiveData, isInvalidForm)
    }
}
