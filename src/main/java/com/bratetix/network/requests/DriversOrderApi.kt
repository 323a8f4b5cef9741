/*
 * Retrofit declarations for a driver's delivery orders: accept, list, view summary, update status
 * and finish. Each call identifies the order by an orderId query parameter, or picks a page, and
 * none of them sends a body.
 */
package com.bratetix.network.requests

import com.bratetix.domain_models.response_models.MyOrderResponse
import com.bratetix.domain_models.response_models.OrderViewSummaryResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DriversOrderApi {

    @POST("Drivers/Order/Accept")
    suspend fun acceptOrderUsingPOST(
        @Query("orderId") orderId: String
    )

    /**
     * A POST, yet the page number rides in the query and there is no body.
     */
    @POST("Drivers/Order/MyOrders")
    suspend fun fetchMyOrderListUsingPOST(
        @Query("page") page: Int
    ): MyOrderResponse

    @GET("Drivers/Order/ViewSummary")
    suspend fun fetchOrderViewSummeryUsingGET(
        @Query("orderId") orderId: String
    ): OrderViewSummaryResponse

    /**
     * Distance and wait time go as Double query values; this declaration fixes no units.
     */
    @POST("Drivers/Order/Finish")
    suspend fun finishOrderUsingPOST(
        @Query("orderId") orderId: String,
        @Query("totalDistance") totalDistance: Double,
        @Query("totalWaitTime") totalWaitTime: Double
    )

    /**
     * Status is a free string, so its accepted values are set by the caller and the server, not
     * here.
     */
    @POST("Drivers/Order/HireStatus")
    suspend fun updateOrderStatusUsingPOST(
        @Query("orderId") orderId: String,
        @Query("status") status: String
    )



}
