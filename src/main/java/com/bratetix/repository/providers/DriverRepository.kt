/*
 * Wraps driver-related calls on DriverApi (online status, location, payments, earnings, profile,
 * registration and ongoing work) and turns their results into UI-layer models with mapTo. Each
 * suspend method here makes one API call and returns its result, mapped or as is. The four list
 * methods instead build Paging 3 pagers whose paging sources pull pages from the same DriverApi.
 * Fetching the profile also saves the mapped profile as JSON in SharedPreferences, the only state
 * this class writes.
 */
package com.bratetix.repository.providers

import android.content.SharedPreferences
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bratetix.domain_models.request_models.AddDriverPaymentRequest
import com.bratetix.domain_models.request_models.AddDriverRequest
import com.bratetix.extensions.editPut
import com.bratetix.extensions.mapTo
import com.bratetix.extensions.toJsonString
import com.bratetix.network.requests.DriverApi
import com.bratetix.repository.pagination.DriverPaymentReceiptPagingSource
import com.bratetix.repository.pagination.MyEarningDeliveryPagingSource
import com.bratetix.repository.pagination.MyEarningPaymentPagingSource
import com.bratetix.repository.pagination.MyEarningTaxiPagingSource
import com.bratetix.ui_models.request_models.PAddDriverPaymentRequest
import com.bratetix.ui_models.request_models.PAddDriverRequest
import com.bratetix.ui_models.response_models.PDriverDeliveryFinanceItems
import com.bratetix.ui_models.response_models.PDriverFinancePaymentItems
import com.bratetix.ui_models.response_models.PDriverPaymentItems
import com.bratetix.ui_models.response_models.PDriverPaymentMethodResponse
import com.bratetix.ui_models.response_models.PDriverProfileResponse
import com.bratetix.ui_models.response_models.PDriverTaxiFinanceItems
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.bratetix.ui_models.response_models.POngoingHiresAndOrders
import kotlinx.coroutines.flow.Flow

/**
 * The API client is shared with every paging source created below, and the preferences are used
 * only to cache the driver profile.
 */
class DriverRepository(
    private val mDriverApi: DriverApi,
    private val mSharedPreferences: SharedPreferences
) {

    /**
     * The factory only forwards both dependencies to the constructor, so instances built this way
     * and directly are the same.
     */
    companion object {
        fun provideDriverRepository(
            driverApi: DriverApi, sharedPreferences: SharedPreferences
        ) = DriverRepository(driverApi,sharedPreferences)
    }

    suspend fun changeDriverOnlineStatus(
        status: String?,
        latitude: Double,
        longitude: Double,
        bearing: Double?,
        address: String?,
        appVersion: String?
    ) = mDriverApi.changeDriverOnlineStatusUsingPOST(
        status = status,
        latitude = latitude,
        longitude = longitude,
        bearing = bearing,
        address = address,
        appVersion = appVersion
    )


    suspend fun fetchDriverPaymentMethod(): List<PDriverPaymentMethodResponse> {
        return mDriverApi.fetchDriverPaymentMethodUsingGET().mapTo<List<PDriverPaymentMethodResponse>>()
    }

    /**
     * The !! throws a NullPointerException on a null request before any network call, even though
     * the parameter type allows null.
     */
    suspend fun addDriverPayment(pAddDriverPaymentRequest: PAddDriverPaymentRequest?) =
        mDriverApi.addDriverPaymentUsingPOST(pAddDriverPaymentRequest!!.mapTo<AddDriverPaymentRequest>())


     /**
      * Each call builds a new Pager that loads 10 items per page without placeholders. The factory
      * lambda makes a fresh paging source each time the data is invalidated, because a paging
      * source cannot be reused after invalidation.
      */
     fun fetchDriverPaymentReceiptList(): Flow<PagingData<PDriverPaymentItems>> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                DriverPaymentReceiptPagingSource(mDriverApi)
            }
        ).flow
    }


    /**
     * Built the same way as the receipt list, with 10 items per page and no placeholders, but
     * paging taxi earnings through MyEarningTaxiPagingSource.
     */
    fun fetchDriverTaxiFinanceList(): Flow<PagingData<PDriverTaxiFinanceItems>> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                MyEarningTaxiPagingSource(mDriverApi)
            }
        ).flow
    }


    /**
     * Same paging setup as above, fed by MyEarningDeliveryPagingSource.
     */
    fun fetchDriverDeliveryFinanceList(): Flow<PagingData<PDriverDeliveryFinanceItems>> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                MyEarningDeliveryPagingSource(mDriverApi)
            }
        ).flow
    }


    /**
     * Same paging setup as above, fed by MyEarningPaymentPagingSource.
     */
    fun fetchDriverPaymentFinanceList(): Flow<PagingData<PDriverFinancePaymentItems>> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                MyEarningPaymentPagingSource(mDriverApi)
            }
        ).flow
    }

    suspend fun fetchDriverFinanceBalance(): Double {
        return mDriverApi.fetchDriverFinanceBalanceUsingGET()
    }


    suspend fun fetchDriveProfile(): PDriverProfileResponse {
        val driverProfileResponse = mDriverApi.fetchDriverProfileUsingGET()
        // The mapped profile is saved inside apply, so the caller gets the same object that was
        // written, and saving happens only after the API call and the mapping both succeed.
        return driverProfileResponse.mapTo<PDriverProfileResponse>().apply {
            storeDriverProfileResponseOnSp(this)
        }
    }


    suspend fun sendDriverLocationUpdate(
        latitude: Double, longitude: Double, bearing: Float, address: String?, appVersion: String?
    ): PNewDriverOperation? {

        // A null API response ends the call early with null, so mapTo runs only on a real
        // operation.
        val newDriverOperation = mDriverApi.sendDriverLocationUsingPOST(
            latitude = latitude,
            longitude = longitude,
            bearing = bearing,
            address = address,
            appVersion = appVersion
        ) ?: return null

        return newDriverOperation.mapTo<PNewDriverOperation>()
    }

    suspend fun validateNicOrDrivingLicense(nic: String?, licence: String?, hrisNo: String?) =
        mDriverApi.validateNicOrDrivingLicenseUsingGET(
            nic = nic, licence = licence, hrisNo = hrisNo
        )

    suspend fun updateDriverOperationType(operationType: String?) =
        mDriverApi.updateDriverOperationTypeUsingGET(operationType)

    /**
     * As with addDriverPayment, a null request throws at !! before the request is mapped or sent.
     */
    suspend fun addDriver(pAddDriverRequest: PAddDriverRequest?) =
        mDriverApi.addDriverUsingPOST(pAddDriverRequest!!.mapTo<AddDriverRequest>())

    /**
     * The profile is stored as a JSON string under a fixed key, and each fetch overwrites the
     * previous value.
     */
    private fun storeDriverProfileResponseOnSp(pDriverProfileResponse: PDriverProfileResponse?) =
        mSharedPreferences.editPut<String?>(
            key = "user_driver_response_key",
            value = pDriverProfileResponse?.toJsonString()
        )

    /**
     * The mapped result is returned without being cached, unlike the profile.
     */
    suspend fun fetchOngoingDriverOperations() =
        mDriverApi.fetchOngoingHireAndOrdersUsingGET().mapTo<POngoingHiresAndOrders>()
}
