/*
 * Retrofit declarations for account calls under api/user: password change, forgot and reset,
 * email, name, profile picture and token validation. Each call posts its request model as the body
 * and declares no return type, so the reply body is never read. Success shows only as the suspend
 * call returning rather than throwing.
 */
package com.bratetix.network.requests

import com.bratetix.domain_models.request_models.ChangePasswordRequest
import com.bratetix.domain_models.request_models.ForgotPasswordRequest
import com.bratetix.domain_models.request_models.ResetPasswordRequest
import com.bratetix.domain_models.request_models.UpdateEmailRequest
import com.bratetix.domain_models.request_models.UpdateFirstNameAndLastNameRequest
import com.bratetix.domain_models.request_models.UpdateProfilePictureRequest
import com.bratetix.domain_models.request_models.ValidateTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiUserApi {

    @POST("api/user/ChangePassword")
    suspend fun changePasswordUsingPOST(
        @Body changePasswordRequest: ChangePasswordRequest
    )

    @POST("api/user/ForgotPassword")
    suspend fun forgotPasswordUsingPOST(
        @Body forgotPasswordRequest: ForgotPasswordRequest
    )

    @POST("api/user/ResetPassword")
    suspend fun resetPasswordUsingPOST(
        @Body resetPasswordRequest: ResetPasswordRequest
    )


    @POST("api/user/UpdateEmail")
    suspend fun updateEmailUsingPOST(
        @Body updateEmailRequest: UpdateEmailRequest
    )

    /**
     * The path is UpdateProfile, but what gets sent is whatever UpdateFirstNameAndLastNameRequest
     * serialises to.
     */
    @POST("api/user/UpdateProfile")
    suspend fun updateFirstNameAndLastNameUsingPOST(
        @Body updateFirstNameAndLastNameRequest: UpdateFirstNameAndLastNameRequest
    )

    /**
     * The picture goes as a serialised request model in the body, not as raw bytes; FileUploadApi
     * is the one that PUTs a RequestBody.
     */
    @POST("api/user/UploadProfilePic")
    suspend fun updateProfilePictureUsingPOST(
        @Body updateProfilePictureRequest: UpdateProfilePictureRequest
    )

    /**
     * With no body type declared, any validation outcome has to be read from the HTTP status
     * alone.
     */
    @POST("api/user/ValidateToken")
    suspend fun validateTokenUsingPOST(
        @Body validateTokenRequest: ValidateTokenRequest
    )

}
