/*
 * Declares suspending Retrofit endpoints for order ratings: a GET that reads the rating summary
 * for the order given as the orderId query parameter, and a POST that sends a rating body and
 * returns nothing.
 */
package com.bratetix.network.requests

import com.bratetix.domain_models.request_models.RatingSubmitRequest
import com.bratetix.domain_models.response_models.OrderRatingResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrdersApi {

    @GET("Orders/CustomerSummary")
    suspend fun fetchOrderRatingSummeryUsingGET(
        @Query("orderId") orderId: String?
    ): OrderRatingResponse

    @POST("Orders/RatePassenger")
    suspend fun submitDriverRatingOnCustomerUsingPOST(
        @Body ratingSubmitRequest: RatingSubmitRequest?
    )

}
