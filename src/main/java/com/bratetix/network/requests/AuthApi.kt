/*
 * Retrofit declarations for authentication: confirming a phone OTP, validating a phone number,
 * registering a user or a device, and logging out. Every call posts a body and returns nothing
 * parsed.
 */
package com.bratetix.network.requests

import com.bratetix.domain_models.request_models.ConfirmPhoneNumberOtpRequest
import com.bratetix.domain_models.request_models.RegisterDeviceModel
import com.bratetix.domain_models.request_models.RegisterUserRequest
import com.bratetix.domain_models.request_models.ValidatePhoneNumberRequest
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("api/auth/ConfirmPhoneNumberToken")
    suspend fun confirmPhoneNumberTokenUsingPOST(
        @Body confirmPhoneNumberOtpRequest: ConfirmPhoneNumberOtpRequest
    )


    /**
     * The leading slash resolves this path from the host root and drops any path segment of the
     * base URL; paths here without a slash keep it. The body is a plain string map whose keys the
     * caller sets.
     */
    @POST("/api/auth/logout")
    suspend fun logoutUserUsingPOST(
        @Body logoutBody: HashMap<String, String>
    )

    @POST("/api/auth/registerdevice")
    suspend fun registerDeviceUsingPOST(
        @Body registerDeviceModel: RegisterDeviceModel
    )

    @POST("api/auth/Register")
    suspend fun registerUserUsingPOST(
        @Body registerUserRequest: RegisterUserRequest
    )

    @POST("api/auth/validatephonenumber")
    suspend fun validatePhoneNumberApiUsingPOST(
        @Body validatePhoneNumberRequest: ValidatePhoneNumberRequest
    )



}
