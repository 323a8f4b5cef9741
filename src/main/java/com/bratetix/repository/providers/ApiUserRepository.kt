/*
 * Converts user-account requests built by the UI layer into the matching domain request types and
 * sends each one as a POST through ApiUserApi. Every public method takes the same path: it
 * serializes the UI object to JSON with a new Gson, parses that JSON back as the domain type, then
 * makes one API call. The repository holds no state beyond the injected API. Each method returns
 * Unit and discards the API call's result.
 */
package com.bratetix.repository.providers

import com.bratetix.domain_models.request_models.ChangePasswordRequest
import com.bratetix.domain_models.request_models.ForgotPasswordRequest
import com.bratetix.domain_models.request_models.ResetPasswordRequest
import com.bratetix.domain_models.request_models.UpdateEmailRequest
import com.bratetix.domain_models.request_models.UpdateFirstNameAndLastNameRequest
import com.bratetix.domain_models.request_models.UpdateProfilePictureRequest
import com.bratetix.domain_models.request_models.ValidateTokenRequest
import com.bratetix.network.requests.ApiUserApi
import com.bratetix.ui_models.request_models.PChangePasswordRequest
import com.bratetix.ui_models.request_models.PForgotPasswordRequest
import com.bratetix.ui_models.request_models.PResetPasswordRequest
import com.bratetix.ui_models.request_models.PUpdateEmailRequest
import com.bratetix.ui_models.request_models.PUpdateFirstNameAndLastNameRequest
import com.bratetix.ui_models.request_models.PUpdateProfilePictureRequest
import com.bratetix.ui_models.request_models.PValidateTokenRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps only the API client passed in, so its seven methods do not depend on each other and can be
 * called in any order.
 */
class ApiUserRepository(
    private val mApiUserApi: ApiUserApi
) {

    suspend fun updateProfilePicture(
        pUpdateProfilePictureRequest: PUpdateProfilePictureRequest
    ) {
        // The JSON round trip copies values by serialized field name. A UI field with no
        // same-named field in UpdateProfilePictureRequest is dropped, and a target field with no
        // match is left as Gson builds it. Renaming a field on only one side therefore loses that
        // value without any error.
        val mapperUpdateProfilePictureRequest = Gson().fromJson<UpdateProfilePictureRequest>(
            Gson().toJson(pUpdateProfilePictureRequest),
            object : TypeToken<UpdateProfilePictureRequest>() {}.type
        )
        // Any exception thrown by this suspend call passes straight to the caller; its return
        // value is not used.
        mApiUserApi.updateProfilePictureUsingPOST(mapperUpdateProfilePictureRequest)
    }

    suspend fun updateEmail(
        pUpdateEmailRequest: PUpdateEmailRequest
    ) {
        // The same name-based copy applies here: PUpdateEmailRequest and UpdateEmailRequest must
        // keep matching field names for the email to reach the request.
        val mapperUpdateEmailRequest = Gson().fromJson<UpdateEmailRequest>(
            Gson().toJson(pUpdateEmailRequest),
            object : TypeToken<UpdateEmailRequest>() {}.type
        )
        mApiUserApi.updateEmailUsingPOST(mapperUpdateEmailRequest)
    }

    suspend fun updateFirstNameAndLastName(
        pUpdateFirstNameAndLastNameRequest: PUpdateFirstNameAndLastNameRequest
    ) {
        // The first and last name reach the domain request only through fields whose serialized
        // names match on both types.
        val mapperUpdateFirstNameAndLastNameRequest =
            Gson().fromJson<UpdateFirstNameAndLastNameRequest>(
                Gson().toJson(pUpdateFirstNameAndLastNameRequest),
                object : TypeToken<UpdateFirstNameAndLastNameRequest>() {}.type
            )
        mApiUserApi.updateFirstNameAndLastNameUsingPOST(mapperUpdateFirstNameAndLastNameRequest)
    }

    suspend fun changePassword(
        pChangePasswordRequest: PChangePasswordRequest
    ) {
        val mapperChangePasswordRequest = Gson().fromJson<ChangePasswordRequest>(
            Gson().toJson(pChangePasswordRequest),
            object : TypeToken<ChangePasswordRequest>() {}.type
        )
        mApiUserApi.changePasswordUsingPOST(mapperChangePasswordRequest)
    }

    suspend fun resetPassword(
        pResetPasswordRequest: PResetPasswordRequest
    ) {
        val mapperResetPasswordRequest = Gson().fromJson<ResetPasswordRequest>(
            Gson().toJson(pResetPasswordRequest),
            object : TypeToken<ResetPasswordRequest>() {}.type
        )
        mApiUserApi.resetPasswordUsingPOST(mapperResetPasswordRequest)
    }

    suspend fun forgotPassword(
        pForgotPasswordRequest: PForgotPasswordRequest
    ) {
        val mapperForgotPasswordRequest = Gson().fromJson<ForgotPasswordRequest>(
            Gson().toJson(pForgotPasswordRequest),
            object : TypeToken<ForgotPasswordRequest>() {}.type
        )
        mApiUserApi.forgotPasswordUsingPOST(mapperForgotPasswordRequest)
    }

    suspend fun validateToken(
        pValidateTokenRequest: PValidateTokenRequest
    ) {
        val mapperValidateTokenRequest = Gson().fromJson<ValidateTokenRequest>(
            Gson().toJson(pValidateTokenRequest),
            object : TypeToken<ValidateTokenRequest>() {}.type
        )
        mApiUserApi.validateTokenUsingPOST(mapperValidateTokenRequest)
    }

    companion object{
        /**
         * Builds a new repository on every call, for places that need a provider function instead
         * of the constructor.
         */
        fun provideApiUserRepository(
            apiUserApi: ApiUserApi
        ) = ApiUserRepository(apiUserApi)
    }
}
