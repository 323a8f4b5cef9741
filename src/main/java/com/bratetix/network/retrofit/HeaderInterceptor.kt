/*
 * OkHttp interceptor that rebuilds every outgoing request with extra headers before passing it
 * down the chain. The fixed headers (device type, client id, app name) go first, then language,
 * the optional bearer token and the app version. Each uses addHeader, so a header of the same name
 * already on the request is kept alongside the new one, not replaced.
 */
package com.bratetix.network.retrofit

import com.bratetix.extensions.getAccessTokenFromSp
import com.bratetix.extensions.getApiLanguageHeaderValueForUsersCurrentSelection
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor { // prioritize using extension functions as much as we can

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalBuilder = chain.request().newBuilder()

        attachCommonHeaders(originalBuilder)

        attachDynamicCommonHeaders(originalBuilder)

        return chain.proceed(originalBuilder.build())
    }

    private fun attachDynamicCommonHeaders(originalBuilder: Request.Builder) {
        originalBuilder.attachLanguageHeader().attachAccessTokenHeader().attachAppVersionHeader()
    }


    private fun Request.Builder.attachAccessTokenHeader(): Request.Builder {
        // When no token is stored, the Authorization header is left out and the request goes
        // unauthenticated.
        val token = getAccessTokenFromSp()

        token?.let {
            addHeader("Authorization", "Bearer $it")
        }
        return this
    }


    private fun Request.Builder.attachLanguageHeader(): Request.Builder = apply {
        addHeader("lang", getApiLanguageHeaderValueForUsersCurrentSelection())
    }


    private fun Request.Builder.attachAppVersionHeader(): Request.Builder = apply {
        // A literal, so the reported version changes only when this line is edited.
        addHeader("AppVersion", "2.0.20")
    }


    private fun attachCommonHeaders(originalBuilder: Request.Builder) {

        // Request customization: add request headers
        originalBuilder.addHeader("DeviceType", "ANDROID")
        originalBuilder.addHeader("client_id", "YOUR_CLIENT_ID")
        originalBuilder.addHeader("AppName", "PATPATDRIVER")


    }


}
