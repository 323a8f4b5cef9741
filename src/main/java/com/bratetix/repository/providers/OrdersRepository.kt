/*
 * Sends a driver's rating of a customer and fetches an order's rating summary through OrdersApi.
 * It converts between UI models and API models with a Gson JSON round trip that matches fields by
 * serialized name.
 */
package com.bratetix.repository.providers

import com.bratetix.domain_models.request_models.RatingSubmitRequest
import com.bratetix.network.requests.OrdersApi
import com.bratetix.ui_models.request_models.PRatingSubmitRequest
import com.bratetix.ui_models.response_models.POrderRatingResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OrdersRepository(
    private val mOrdersApi: OrdersApi
) {
     /**
      * The request is first converted to RatingSubmitRequest, and whatever the API call returns is
      * not passed back to the caller.
      */
     suspend fun submitDriverRatingOnCustomer(ratingRequest: PRatingSubmitRequest) {
        mOrdersApi.submitDriverRatingOnCustomerUsingPOST(
            Gson().fromJson(Gson().toJson(ratingRequest), object : TypeToken<RatingSubmitRequest>(){}.type)
        )
     }

     suspend fun fetchRatingSummery(orderId: String): POrderRatingResponse {
         val response = mOrdersApi.fetchOrderRatingSummeryUsingGET(orderId)
         // Fields of the API response that are missing from POrderRatingResponse are dropped in
         // the copy.
         return Gson().fromJson(Gson().toJson(response), object : TypeToken<POrderRatingResponse>(){}.type)
     }

    companion object {
        fun provideOrdersRepository(
            ordersApi: OrdersApi
        ): OrdersRepository {
            return OrdersRepository(ordersApi)
        }
    }
}
