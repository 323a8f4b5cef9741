/*
 * Builds the networking stack: two Gson-based Retrofit instances that differ only in base URL, one
 * OkHttp client for regular calls, one for file uploads, and the logging interceptor they use.
 * Each Retrofit builder takes a ready OkHttpClient, so timeouts, authentication and logging come
 * from whichever client is passed in.
 */
package com.bratetix.network.retrofit

import android.util.Log
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

fun provideAuthApiRetrofitClient(
    okHttpClient: OkHttpClient,
): Retrofit {
    // The base URL comes from a system property when it is set, else from the default, and
    // Retrofit rejects a base URL that does not end in a slash.
    return Retrofit.Builder()
        .baseUrl(System.getProperty("rideapp.auth.url", "https://auth.rideapp.example/"))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

fun provideRegularApiRetrofitClient(
    okHttpClient: OkHttpClient,
): Retrofit {
    return Retrofit.Builder()
        .baseUrl(System.getProperty("rideapp.api.url", "https://api.rideapp.example/"))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/**
 * The authenticator is consulted on 401 responses, and the header interceptor runs as a network
 * interceptor, after the logging application interceptor. The pool keeps no idle connections, so
 * connections are not reused between calls.
 */
fun provideOkHttpClient(
    headerInterceptor: HeaderInterceptor,
    authInterceptor: AuthenticateInterceptor,
    loggingInterceptor: HttpLoggingInterceptor
): OkHttpClient =
    OkHttpClient().newBuilder()
        .protocols(listOf(Protocol.HTTP_1_1))
        .connectTimeout(25L, TimeUnit.SECONDS)
        .readTimeout(25L, TimeUnit.SECONDS)
        .writeTimeout(25L, TimeUnit.SECONDS)
        .pingInterval(1L, TimeUnit.MILLISECONDS)
        .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
        .authenticator(authInterceptor)
        .addNetworkInterceptor(headerInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

/**
 * Like the regular client, but with five-minute timeouts and without the header interceptor.
 */
fun provideOkHttpClientForFileUpload(
    authInterceptor: AuthenticateInterceptor,
    loggingInterceptor: HttpLoggingInterceptor
): OkHttpClient =
    OkHttpClient().newBuilder()
        .protocols(listOf(Protocol.HTTP_1_1))
        .connectTimeout(5 * 1, TimeUnit.MINUTES)
        .readTimeout(5 * 1, TimeUnit.MINUTES)
        .writeTimeout(5 * 1, TimeUnit.MINUTES)
        .pingInterval(1L, TimeUnit.MILLISECONDS)
        .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
        .authenticator(authInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

fun provideLoggingInterceptor(): HttpLoggingInterceptor {
    // Each log line goes to Logcat at error priority under a fixed tag.
    val httpLoggingInterceptor = HttpLoggingInterceptor {
        Log.e("<--API_CLIENT-->", it)
    }
    // Level NONE turns logging off, so raise the level here to see requests and responses.
    httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
    return httpLoggingInterceptor
}
