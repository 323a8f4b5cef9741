/*
 * Retrofit declarations for the driver's side: registering a driver, paying, paged finance
 * histories, profile, ongoing work, online status, location reports and operation type. Paged
 * lists take a pageNo query and return one response model per page. Status and location updates
 * send every value as a query parameter instead of a body. The location report is the only write
 * here that parses its reply, returning a NewDriverOperation.
 */
package com.bratetix.network.requests

import com.bratetix.domain_models.request_models.AddDriverPaymentRequest
import com.bratetix.domain_models.request_models.AddDriverRequest
import com.bratetix.domain_models.response_models.DriverDeliveryFinanceResponse
import com.bratetix.domain_models.response_models.DriverFinancePaymentResponse
import com.bratetix.domain_models.response_models.DriverPaymentMethodResponse
import com.bratetix.domain_models.response_models.DriverPaymentReceiptResponse
import com.bratetix.domain_models.response_models.DriverProfileResponse
import com.bratetix.domain_models.response_models.DriverTaxiFinanceResponse
import com.bratetix.domain_models.response_models.NewDriverOperation
import com.bratetix.domain_models.response_models.OngoingHiresAndOrders
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DriverApi {

    /**
     * Body-only POST with no return type, so the caller learns of failure only through a thrown
     * exception.
     */
    @POST("Driver/Pay")
    suspend fun addDriverPaymentUsingPOST(
        @Body addDriverPaymentRequest: AddDriverPaymentRequest
    )

    /**
     * Like the payment call above, this sends its model as the body and reads nothing back.
     */
    @POST("Drivers/AddDriver")
    suspend fun addDriverUsingPOST(
        @Body addDriverRequest: AddDriverRequest
    )

    /**
     * Every value goes as a query parameter on a POST with no body. Retrofit leaves out a null
     * value entirely instead of sending it empty.
     */
    @POST("Drivers/UpdateStatus")
    suspend fun changeDriverOnlineStatusUsingPOST(
        @Query("status") status: String?,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("bearing") bearing: Double?,
        @Query("address") address: String?,
        @Query("appVersion") appVersion: String?,
    )

    /**
     * The caller picks the page through pageNo. The finance, receipt and taxi finance lists below
     * follow the same pattern, each with its own response model.
     */
    @GET("Driver/DeliveryFinance/Fetch")
    suspend fun fetchDriverDeliveryFinanceListUsingGET(
        @Query("pageNo") pageNo: Int
    ): DriverDeliveryFinanceResponse

    /**
     * The converter must turn the reply directly into a Double, so a body wrapped in an object
     * would not fit this declaration.
     */
    @GET("Driver/DriverFinance/Balance")
    suspend fun fetchDriverFinanceBalanceUsingGET(): Double

    @GET("Driver/DriverFinance/Fetch")
    suspend fun fetchDriverFinancePaymentListUsingGET(
        @Query("pageNo") pageNo: Int
    ): DriverFinancePaymentResponse

    /**
     * Returns the whole list in one call, with no paging parameter.
     */
    @GET("Driver/PaymentMethod/All")
    suspend fun fetchDriverPaymentMethodUsingGET(): List<DriverPaymentMethodResponse>

    @GET("Driver/Reciept/Fetch")
    suspend fun fetchDriverPaymentReceiptListUsingGET(
        @Query("pageNo") pageNo: Int
    ): DriverPaymentReceiptResponse

    /**
     * Takes no parameters, so nothing in this declaration names which driver's profile is
     * returned.
     */
    @GET("Drivers/GetDriverProfile")
    suspend fun fetchDriverProfileUsingGET(): DriverProfileResponse

    @GET("Driver/TaxiFinance/Fetch")
    suspend fun fetchDriverTaxiFinanceListUsingGET(
        @Query("pageNo") pageNo: Int
    ): DriverTaxiFinanceResponse

    /**
     * Takes no parameters and returns hires and orders together in one OngoingHiresAndOrders.
     */
    @GET("Drivers/OngoingHiresAndOrders")
    suspend fun fetchOngoingHireAndOrdersUsingGET(): OngoingHiresAndOrders


    /**
     * Bearing is a non-null Float here, whereas UpdateStatus takes a nullable Double. Latitude and
     * longitude are required in both calls.
     */
    @POST("Drivers/UpdateLocation")
    suspend fun sendDriverLocationUsingPOST(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("bearing") bearing: Float,
        @Query("address") address: String?,
        @Query("appVersion") appVersion: String?
    ):NewDriverOperation

    /**
     * A GET that changes state, carrying the type in the query. A null type means no type
     * parameter is sent.
     */
    @GET("Drivers/UpdateType")
    suspend fun updateDriverOperationTypeUsingGET(
        @Query("type") type: String?
    )

    /**
     * An empty string still goes out as an empty parameter; a null one is left out.
     */
    @GET("Drivers/ValidateNIClicence")
    suspend fun validateNicOrDrivingLicenseUsingGET(
        @Query("nic") nic: String?,
        @Query("licence") licence: String?,
        @Query("hrisNo") hrisNo: String?
    )


}
