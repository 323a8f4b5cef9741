/*
 * Refreshes expired credentials for OkHttp: when a response comes back 401, authenticate calls
 * ConnectApi with the stored refresh token and saves the returned login response and tokens to
 * SharedPreferences. It then retries the failed request with the new bearer token. If the refresh
 * is answered with 400 or 403, the stored preferences are wiped, except the language selection,
 * and the process is restarted. Calls to authenticate are synchronized, so concurrent 401s refresh
 * one after another, and each one reads the tokens only after it gets the lock.
 */
package com.bratetix.network.retrofit

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.bratetix.domain_models.response_models.LoginResponse
import com.bratetix.extensions.clearAll
import com.bratetix.extensions.getAccessTokenFromSp
import com.bratetix.extensions.getCurrentUserLanguageSelectionFromSp
import com.bratetix.extensions.getKoinInstance
import com.bratetix.extensions.getRefreshTokenFromSp
import com.bratetix.extensions.saveCurrentUserLanguageSelectionOnSp
import com.bratetix.extensions.storeAccessTokenOnSp
import com.bratetix.extensions.storeRefreshTokenOnSp
import com.bratetix.extensions.toJsonString
import com.bratetix.network.requests.ConnectApi
import com.jakewharton.processphoenix.ProcessPhoenix
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class AuthenticateInterceptor : Authenticator, KoinComponent {

    /**
     * Resolved lazily on first use, while mSharedPreferences below is fetched from Koin when the
     * authenticator is constructed.
     */
    private val mConnectApi: ConnectApi by inject()
    private val mSharedPreferences: SharedPreferences = getKoinInstance()

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val session = getAccessTokenFromSp()
        val refreshToken = getRefreshTokenFromSp()
        var request: Request? = null
        // authenticate must return synchronously, so runBlocking holds the OkHttp thread until the
        // refresh call and the storage steps finish.
        runBlocking {
            // Only a 401 with a stored access token starts a refresh; anything else returns null
            // so the request is not retried.
            if (response.code == 401 && session != null) {
                try {
                    val refreshTokenResponse = mConnectApi.refreshTokenUsingPOST(
                            "YOUR_CLIENT_ID",
                            "YOUR_CLIENT_SECRET",
                            "refresh_token",
                            refreshToken!!
                    )

                    // The whole response is stored as JSON first, then the individual tokens are
                    // stored through the extension helpers.
                    storeRefreshTokenResponseOnSp(refreshTokenResponse)
                    storeTokenValuesOnSp(refreshTokenResponse)
                    val accessToken = refreshTokenResponse.accessToken!!
                    val updatedRequest = updateTokenOnFailedRequest(accessToken, response.request)
                    // A new request is returned only when the header was actually replaced; if the
                    // original request had no Authorization header, request stays null and OkHttp
                    // does not retry.
                    if (updatedRequest !== response.request) request = updatedRequest
                } catch (httpException: HttpException) {
                    // The refresh was rejected: drop the session and restart the app
                    when (httpException.code()) {
                        // Any other HTTP error code leaves the stored session alone and returns
                        // null.
                        400 -> {
                            clearCurrentUserSessionRelatedValuesOnSp()
                            // triggerRebirth restarts the app process, so no in-memory state from
                            // the dropped session survives.
                            ProcessPhoenix.triggerRebirth(getKoinInstance<Context>())
                        }
                        403 -> {
                            clearCurrentUserSessionRelatedValuesOnSp()
                            ProcessPhoenix.triggerRebirth(getKoinInstance<Context>())
                        }
                    }
                }
            }
        }
        return request
    }

    /**
     * Returns a copy only if an Authorization header exists, for example "Bearer old" becomes
     * "Bearer " plus the new token. Otherwise it returns the same instance, which the caller
     * detects with an identity check.
     */
    private fun updateTokenOnFailedRequest(accessToken: String, request: Request): Request {
        for ((name, _) in request.headers) {
            if (name == "Authorization") {
                return request.newBuilder()
                        .header("Authorization", "Bearer " + accessToken)
                        .build()
            }
        }
        return request
    }

    //##############################################################################################
    //Refresh Token Related
    //##############################################################################################

    //Private methods
    private fun storeRefreshTokenResponseOnSp(refreshTokenResponse: LoginResponse?) {
        val loginResponseString = if (refreshTokenResponse != null) refreshTokenResponse.toJsonString() else null

        mSharedPreferences.edit {
            putString("login_response", loginResponseString as String)
        }
    }

    /**
     * A token that is null in the response is not written, so the previously stored value for it
     * is kept.
     */
    private fun storeTokenValuesOnSp(refreshTokenResponse: LoginResponse) {
        refreshTokenResponse.refreshToken?.let {
            it.storeRefreshTokenOnSp()
        }

        refreshTokenResponse.accessToken?.let {
            it.storeAccessTokenOnSp()
        }
    }

    private fun clearCurrentUserSessionRelatedValuesOnSp() {
        // The language is read before clearAll and written back afterwards, so the user's language
        // choice survives the logout.
        val selectedLanguage = getCurrentUserLanguageSelectionFromSp()
        object : KoinComponent {
            val value: SharedPreferences by inject()
        }.value.clearAll()
        saveCurrentUserLanguageSelectionOnSp(selectedLanguage)
    }
}
