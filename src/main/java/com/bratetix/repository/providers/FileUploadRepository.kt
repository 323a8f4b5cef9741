/*
 * Wraps FileUploadApi for document uploads: one call fetches a content path, one fetches an upload
 * URL for a given url, and one sends a request body by PUT to a URL. Both fetch calls re-map their
 * API results into their P response types through a Gson JSON round trip.
 */
package com.bratetix.repository.providers

import com.bratetix.network.requests.FileUploadApi
import com.bratetix.ui_models.response_models.PUploadContentPathResponse
import com.bratetix.ui_models.response_models.PUploadUrlResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody

class FileUploadRepository(private val mFileUploadApi: FileUploadApi) {
    suspend fun fetchUploadContentPath(): PUploadContentPathResponse{
        val response = mFileUploadApi.fetchUploadContentPathUsingGET()
        val gson = Gson()
        // The round trip copies the response into PUploadContentPathResponse by field name, and
        // any JSON keys with no matching field are dropped.
        return gson.fromJson(gson.toJson(response), object : TypeToken<PUploadContentPathResponse>() {}.type)
    }

    suspend fun fetchUploadUrl(url: String): PUploadUrlResponse{
        val response = mFileUploadApi.fetchUploadUrlUsingGET(url =  url)
        val gson = Gson()
        return gson.fromJson(gson.toJson(response), object : TypeToken<PUploadUrlResponse>() {}.type)
    }

    /**
     * The URL goes in as url, and nothing from the PUT response is returned to the caller.
     */
    suspend fun uploadDocuments(url: String, body: RequestBody) {
        mFileUploadApi.uploadDocumentsUsingPUT(url = url, body = body)
    }

    companion object {
        fun provideFileUploadRepository(fileUploadApi: FileUploadApi) =
            FileUploadRepository(fileUploadApi)
    }
}
