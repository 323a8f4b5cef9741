/*
 * Retrofit declarations for file uploads: one fixed path for the profile picture content path,
 * plus two calls whose address is supplied at call time.
 */
package com.bratetix.network.requests

import com.bratetix.domain_models.response_models.UploadContentPathResponse
import com.bratetix.domain_models.response_models.UploadUrlResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

interface FileUploadApi {

    @GET("api/user/GetUploadContentPath/ProfilePicture")
    suspend fun fetchUploadContentPathUsingGET(): UploadContentPathResponse


    @GET
    suspend fun fetchUploadUrlUsingGET(
        @Url url: String
    ): UploadUrlResponse

    /**
     * A RequestBody is sent as is without a converter, so the caller sets its bytes and media
     * type.
     */
    @PUT
    suspend fun uploadDocumentsUsingPUT(
        @Url url: String,
        @Body body: RequestBody
    )



}
