/*
 * Declares one suspending GET that validates the user, asking for JSON and returning the body as a
 * String.
 */
package com.bratetix.network.requests

import retrofit2.http.GET
import retrofit2.http.Headers

interface UserApi {

    @GET("Users/ValidateUser")
    @Headers("Accept: application/json")
    suspend fun validateUserUsingGET(): String

}
