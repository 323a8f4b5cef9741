/*
 * Handles sign-in and profile fetching against ConnectApi and caches the results in
 * SharedPreferences. login posts a password grant, converts the reply to PLoginResponse, and then
 * stores both the whole response as JSON and its refresh and access tokens. fetchUserInfo converts
 * and stores the profile in the same way. Writes use apply, so they reach memory at once and are
 * committed to disk asynchronously after the method returns.
 */
package com.bratetix.repository.providers

import android.content.SharedPreferences
import com.bratetix.extensions.storeAccessTokenOnSp
import com.bratetix.extensions.storeRefreshTokenOnSp
import com.bratetix.extensions.toJsonString
import com.bratetix.network.requests.ConnectApi
import com.bratetix.ui_models.response_models.PLoginResponse
import com.bratetix.ui_models.response_models.PUserInoResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConnectRepository(private val mConnectApi: ConnectApi, private val mSharedPreferences: SharedPreferences) {


    suspend fun login(username: String?, password: String?): PLoginResponse {
        // The third argument sets the grant type to password; the last two are the client
        // credentials sent with every login call.
        val result = mConnectApi.loginApiUsingPOST(username, password, "password", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
        // Map the network response onto the UI model through a JSON round trip
        val gson = Gson()
        val toJson = gson.toJson(result)
        val pLoginResponse: PLoginResponse = gson.fromJson(toJson, object : TypeToken<PLoginResponse>() {}.type)
        // Both stores finish before the response is returned.
        storeLoginResponseOnSp(pLoginResponse)
        storeTokenValuesOnSp(pLoginResponse)
        return pLoginResponse
    }

    suspend fun fetchUserInfo(): PUserInoResponse{

        val result = mConnectApi.userInfoUsingGET()
        val gson = Gson()
        val toJson = gson.toJson(result)
        val paUserInfoResponse: PUserInoResponse = gson.fromJson(toJson, object : TypeToken<PUserInoResponse>() {}.type)
        storeUserInfoResponseOnSp(paUserInfoResponse)
        return paUserInfoResponse

    }

    private fun storeLoginResponseOnSp(pLoginResponse: PLoginResponse?) {
        val editor = mSharedPreferences.edit()
        // The cast needs a non-null string; a null response becomes null through the safe call, so
        // the cast throws and nothing is stored.
        editor.putString("login_response", pLoginResponse?.toJsonString() as String)
        editor.apply()
    }

    private fun storeTokenValuesOnSp(pLoginResponse: PLoginResponse){
        // Each token is handed to its store only when present; for a missing token this code
        // writes nothing.
        pLoginResponse.refreshToken?.storeRefreshTokenOnSp()
        pLoginResponse.accessToken?.storeAccessTokenOnSp()
    }

    private fun storeUserInfoResponseOnSp(pUserInoResponse: PUserInoResponse?){
        // Preferences are resolved from Koin here instead of using the injected field
        val mSharedPreferences: SharedPreferences = object : KoinComponent {
            val value: SharedPreferences by inject()
        }.value
        val editor = mSharedPreferences.edit()
        // The profile is stored under its own key with the same non-null cast rule as the login
        // response.
        editor.putString("user_profile_response_key", pUserInoResponse?.toJsonString() as String)
        editor.apply()
    }

    companion object {
        fun provideConnectRepository(
            connect: ConnectApi,
            mSharedPreferences: SharedPreferences
        ): ConnectRepository =
            ConnectRepository(connect, mSharedPreferences)
    }

}
