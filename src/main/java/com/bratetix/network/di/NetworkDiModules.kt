/*
 * Wires the app's HTTP stack into Koin: interceptors feed OkHttp clients, those clients feed three
 * Retrofit instances told apart by name qualifiers, and each API interface is created from one of
 * those Retrofits. Interceptors, clients and Retrofits are singles and so are shared, while the
 * API proxies are factories. Dependencies are resolved by type or by qualifier string, so
 * declaration order inside the block does not matter.
 */
package com.bratetix.network.di

import com.bratetix.network.requests.ApiUserApi
import com.bratetix.network.requests.AuthApi
import com.bratetix.network.requests.BankApi
import com.bratetix.network.requests.ConnectApi
import com.bratetix.network.requests.DriverApi
import com.bratetix.network.requests.DriversOrderApi
import com.bratetix.network.requests.FileUploadApi
import com.bratetix.network.requests.HireApi
import com.bratetix.network.requests.OrdersApi
import com.bratetix.network.requests.UserApi
import com.bratetix.network.requests.VehiclesApi
import com.bratetix.network.retrofit.AuthenticateInterceptor
import com.bratetix.network.retrofit.HeaderInterceptor
import com.bratetix.network.retrofit.provideAuthApiRetrofitClient
import com.bratetix.network.retrofit.provideLoggingInterceptor
import com.bratetix.network.retrofit.provideOkHttpClient
import com.bratetix.network.retrofit.provideOkHttpClientForFileUpload
import com.bratetix.network.retrofit.provideRegularApiRetrofitClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule = module {

    // interceptors
    single {
        AuthenticateInterceptor()
    }

    single { HeaderInterceptor() }

    // Koin fills the three get() calls from the parameter types of provideOkHttpClient. An
    // unqualified get() only sees unqualified definitions, so the named upload client below is
    // never picked here.
    single { provideOkHttpClient(get(), get(), get()) }

    single (named("okhttp_for_file_upload")){ provideOkHttpClientForFileUpload(get(), get()) }

    // This is declared after the client that may need it, which works because Koin builds singles
    // lazily on first request.
    single { provideLoggingInterceptor() }
    // retrofit
    single(named("retrofit_auth")) { provideAuthApiRetrofitClient(get()) }
    single(named("retrofit_regular")) { provideRegularApiRetrofitClient(get()) }
    // This reuses the auth Retrofit builder but swaps in the upload OkHttp client. The qualifier
    // string must match the definition above exactly, or resolution fails at runtime.
    single(named("retrofit_file_upload")) { provideAuthApiRetrofitClient(get(named("okhttp_for_file_upload"))) }

    // As factories, each injection calls retrofit.create again and gets a new proxy, while the
    // Retrofit under it stays shared.
    factory { provideConnectApi(get(named("retrofit_auth"))) }
    factory { provideAuthApi(get(named("retrofit_auth"))) }
    factory { provideApiUserApi(get(named("retrofit_auth"))) }
    factory { provideUserApi(get(named("retrofit_regular"))) }
    factory { provideHireApi(get(named("retrofit_regular"))) }
    factory { provideOrdersApi(get(named("retrofit_regular"))) }
    factory { provideDriversOrderApi(get(named("retrofit_regular"))) }
    factory { provideVehicleApi(get(named("retrofit_regular"))) }
    factory { provideDriverApi(get(named("retrofit_regular"))) }
    factory { provideFileUploadApi(get(named("retrofit_file_upload"))) }
    factory { provideBankApi(get(named("retrofit_regular"))) }
}

/**
 * Each provider only turns the given Retrofit into a proxy; which base setup and client an API
 * uses is decided by the qualifier chosen in the module.
 */
fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

fun provideConnectApi(retrofit: Retrofit): ConnectApi = retrofit.create(ConnectApi::class.java)

fun provideHireApi(retrofit: Retrofit): HireApi = retrofit.create(HireApi::class.java)

fun provideOrdersApi(retrofit: Retrofit): OrdersApi = retrofit.create(OrdersApi::class.java)

fun provideVehicleApi(retrofit: Retrofit): VehiclesApi = retrofit.create(VehiclesApi::class.java)

fun provideDriversOrderApi(retrofit: Retrofit): DriversOrderApi = retrofit.create(DriversOrderApi::class.java)

fun provideDriverApi(retrofit: Retrofit): DriverApi = retrofit.create(DriverApi::class.java)

fun provideFileUploadApi(retrofit: Retrofit): FileUploadApi = retrofit.create(FileUploadApi::class.java)

fun provideBankApi(retrofit: Retrofit): BankApi = retrofit.create(BankApi::class.java)

fun provideApiUserApi(retrofit: Retrofit): ApiUserApi = retrofit.create(ApiUserApi::class.java)
