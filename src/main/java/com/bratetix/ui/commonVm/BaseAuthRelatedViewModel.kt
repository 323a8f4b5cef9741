/*
 * Base ViewModel that runs authentication-related repository calls in viewModelScope and reports
 * each outcome into its own LiveData as a Resource. Token validation, the phone-number OTP request
 * and login each write only to their own LiveData, so observers watch them independently. All
 * three LiveData are created in init, before any of these calls can run. A suspend helper turns
 * the Firebase messaging token task into a nullable String.
 */
package com.bratetix.ui.commonVm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.AuthRepository
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.repository.providers.UserRepository
import com.bratetix.ui_models.request_models.PValidatePhoneNumberRequest
import com.bratetix.ui_models.response_models.PLoginResponse
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

open class BaseAuthRelatedViewModel(
    private val mUserRepository: UserRepository,
    private val mAuthRepository: AuthRepository,
    private val mConnectRepository: ConnectRepository
) : ViewModel() {

    /**
     * Kept private and exposed through getValidateUserResponseLiveData; the other two are public
     * properties. All three are lateinit because initStateLiveData assigns them.
     */
    private lateinit var mValidateUserResponseLiveData: MutableLiveData<Resource<String>>
    lateinit var validatePhoneNumberLiveData: MutableLiveData<Resource<Unit>>
    lateinit var userLoginResponseLiveData: MutableLiveData<Resource<PLoginResponse>>

    /*region LifeCycle methods*/
    init {
        // Runs during construction, so every LiveData exists before a launch or an observer reads
        // it; reading a lateinit property before assignment would throw.
        initStateLiveData()
    }
    /*endregion*/

    /*region Functions*/
    private fun initStateLiveData() {
        mValidateUserResponseLiveData = MutableLiveData()
        validatePhoneNumberLiveData = MutableLiveData()
        userLoginResponseLiveData = MutableLiveData()
    }
    /*endregion*/

    /*region Observe methods*/
    fun getValidateUserResponseLiveData() = mValidateUserResponseLiveData

    /**
     * Returns the launched Job. Success carries no data, so observers only learn that validateUser
     * returned without throwing.
     */
    fun validateUserToken() = viewModelScope.launch {
        mValidateUserResponseLiveData.setLoading()
        try {
            mUserRepository.validateUser()
            mValidateUserResponseLiveData.setSuccess(null, null)
        } catch (e: Exception) {
            mValidateUserResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }

    }

    fun requestOtpForPhoneNumberVerification(phoneNumber: String, code: String) =
        viewModelScope.launch {
            validatePhoneNumberLiveData.setLoading()
            val pValidatePhoneNumberRequest = PValidatePhoneNumberRequest(phoneNumber, code)
            try {
                // Any exception here becomes an error Resource with the message from ErrorHandler,
                // so the launched coroutine completes normally instead of failing.
                mAuthRepository.validatePhoneNumberApi(pValidatePhoneNumberRequest)
                validatePhoneNumberLiveData.setSuccess(Unit, null)
            } catch (e: Exception) {
                validatePhoneNumberLiveData.setError(ErrorHandler.getApiErrorMessage(e))
                e.printStackTrace()
            }
        }

    /**
     * Unlike the other two flows, no loading state is posted, so observers go from the previous
     * value straight to success or error.
     */
    fun loginUser(username: String, password: String, ) = viewModelScope.launch {
        try {
            val response = mConnectRepository.login(username, password )
            userLoginResponseLiveData.setSuccess(response, null)
        } catch (e: Exception) {
            userLoginResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }
    }

    // Resumes with null when the token request does not succeed.
    suspend fun retrieveCurrentFcmToken() = suspendCoroutine<String?> { cont ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // The complete listener runs once for the task, so the continuation resumes exactly
            // once, with either null or the token.
            if (!it.isSuccessful) cont.resume(null)
            else {
                cont.resume(it.result)
            }
        }
    }
    /*endregion*/

}
