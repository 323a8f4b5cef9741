/*
 * Declares the Retrofit suspend calls for the auth host. Both token calls post a form body to the
 * same connect/token path and parse the reply into LoginResponse, and only the fields sent differ.
 * The user-info call takes no arguments.
 */
package com.bratetix.network.requests

import com.bratetix.domain_models.response_models.LoginResponse
import com.bratetix.domain_models.response_models.UserInoResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The OAuth endpoints of the auth host: the token for a password grant or a refresh grant, and the
 * signed-in user's info.
 */
interface ConnectApi {

    @FormUrlEncoded
    @POST("connect/token")
    suspend fun loginApiUsingPOST(
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): LoginResponse

    @GET("connect/userinfo")
    suspend fun userInfoUsingGET(): UserInoResponse

    /**
     * Posts to the same path as the login call, so only grant_type and the refresh_token field set
     * the two grants apart.
     */
    @FormUrlEncoded
    @POST("connect/token")
    suspend fun refreshTokenUsingPOST(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): LoginResponse
}
