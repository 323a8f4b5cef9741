/*
 * Maps phone-verification and registration requests from UI types to domain types and posts them
 * through AuthApi. It also registers the device push token and logs the user out. The mappers copy
 * values with a Gson serialize-then-parse round trip, so fields are matched by serialized name.
 * Logout is the only method that touches local storage: after the logout call returns, it wipes
 * SharedPreferences except for the saved language selection.
 */
package com.bratetix.repository.providers

import android.content.SharedPreferences
import com.bratetix.domain_models.request_models.ConfirmPhoneNumberOtpRequest
import com.bratetix.domain_models.request_models.RegisterDeviceModel
import com.bratetix.domain_models.request_models.RegisterUserRequest
import com.bratetix.domain_models.request_models.ValidatePhoneNumberRequest
import com.bratetix.extensions.clearAll
import com.bratetix.extensions.getCurrentUserLanguageSelectionFromSp
import com.bratetix.extensions.saveCurrentUserLanguageSelectionOnSp
import com.bratetix.network.requests.AuthApi
import com.bratetix.ui_models.request_models.PConfirmPhoneNumberOtpRequest
import com.bratetix.ui_models.request_models.PRegisterUserRequest
import com.bratetix.ui_models.request_models.PValidatePhoneNumberRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthRepository(
    private val mAuthApi: AuthApi
) {
    suspend fun validatePhoneNumberApi(
        pValidatePhoneNumberRequest: PValidatePhoneNumberRequest
    ) {
        val mapperValidatePhoneNumberRequest = Gson().fromJson<ValidatePhoneNumberRequest>(
            Gson().toJson(pValidatePhoneNumberRequest),
            object : TypeToken<ValidatePhoneNumberRequest>() {}.type
        )
        mAuthApi.validatePhoneNumberApiUsingPOST(mapperValidatePhoneNumberRequest)
    }

    suspend fun confirmPhoneNumberTokenApi(
        pConfirmPhoneNumberOtpRequest: PConfirmPhoneNumberOtpRequest
    ) {
        val mapperConfirmPhoneNumberOtpRequest = Gson().fromJson<ConfirmPhoneNumberOtpRequest>(
            Gson().toJson(pConfirmPhoneNumberOtpRequest),
            object : TypeToken<ConfirmPhoneNumberOtpRequest>() {}.type
        )
        mAuthApi.confirmPhoneNumberTokenUsingPOST(mapperConfirmPhoneNumberOtpRequest)
    }

    suspend fun registerUserApi(
        pRegisterUserRequest: PRegisterUserRequest
    ) {
        val mapperRegisterUserRequest = Gson().fromJson<RegisterUserRequest>(
            Gson().toJson(pRegisterUserRequest),
            object : TypeToken<RegisterUserRequest>() {}.type
        )
        mAuthApi.registerUserUsingPOST(mapperRegisterUserRequest)
    }

    suspend fun registerFcmPushToken(
        deviceToke: String,
        sessionId: String,
        appVersion: String
    ) {
        // The first two arguments are fixed literals; only appVersion, the token and sessionId
        // change per call. They are passed by position, so their order must match
        // RegisterDeviceModel's parameters.
        mAuthApi.registerDeviceUsingPOST(
            RegisterDeviceModel(
                "PATPATDRIVER",
                "ANDROID",
                appVersion,
                deviceToke,
                sessionId
            )
        )
    }

    suspend fun logoutUser(deviceFcmPushToken: String) {
        // The push token is sent in a header map under the key Token, not in a request body.
        val header = hashMapOf(
            "Token" to deviceFcmPushToken
        )
        // If this suspend call throws, the clearing step below never runs and the stored session
        // values stay in place.
        mAuthApi.logoutUserUsingPOST(header)
        clearCurrentUserSessionRelatedValuesOnSp()
    }

    // Clears the stored session values but keeps the user's language selection.
    private fun clearCurrentUserSessionRelatedValuesOnSp() {
        // This must be read before clearAll, or the selection would already be erased.
        val currentUserLanguageSelectionFromSp = getCurrentUserLanguageSelectionFromSp()
        // An anonymous KoinComponent fetches SharedPreferences from Koin without making it a
        // constructor dependency. The lazy inject resolves when .value is accessed.
        object : KoinComponent {
            val value: SharedPreferences by inject()
        }.value.clearAll()
        saveCurrentUserLanguageSelectionOnSp(currentUserLanguageSelectionFromSp)
    }

    companion object {
        /**
         * Builds a new AuthRepository on every call.
         */
        fun provideAuthRepository(
            authApi: AuthApi
        ) = AuthRepository(authApi)
    }
}
