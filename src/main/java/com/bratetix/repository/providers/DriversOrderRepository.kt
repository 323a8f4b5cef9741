/*
 * Wraps DriversOrderApi for a driver's orders. It offers a paged flow of past orders built on
 * MyOrderPagingSource and suspend calls that fetch one order's summary or post a status change, an
 * acceptance or a completion. The summary result is re-parsed through Gson into
 * POrderViewSummaryResponse, and the post calls return nothing to the caller.
 */
package com.bratetix.repository.providers

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bratetix.network.requests.DriversOrderApi
import com.bratetix.repository.pagination.MyOrderPagingSource
import com.bratetix.ui_models.response_models.PMyOrderItems
import com.bratetix.ui_models.response_models.POrderViewSummaryResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

class DriversOrderRepository(private val mDriversOrderApi: DriversOrderApi) {

    /**
     * The Pager calls the factory each time it needs a new paging source, such as after
     * invalidation, and requests pages of ten items without placeholders.
     */
    fun fetchPastOrdersList(): Flow<PagingData<PMyOrderItems>> =
        Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = { MyOrderPagingSource(mDriversOrderApi) }
        ).flow

    suspend fun fetchOrderViewSummery(orderId: String): POrderViewSummaryResponse{
        val response = mDriversOrderApi.fetchOrderViewSummeryUsingGET(orderId)
        val gson = Gson()
        // Serializes whatever the API returned to JSON and parses it back, so Gson fills
        // POrderViewSummaryResponse by matching field names, whatever the API's declared return
        // type is.
        return gson.fromJson(gson.toJson(response), object : TypeToken<POrderViewSummaryResponse>() {}.type)
    }

    suspend fun updateOrderStatus(orderId: String, status: String) {
        mDriversOrderApi.updateOrderStatusUsingPOST(orderId = orderId, status = status)
    }

    suspend fun acceptDeliveryOrder(orderId: String){
        mDriversOrderApi.acceptOrderUsingPOST(orderId = orderId)
    }

    suspend fun finishOrder(orderId: String, totalDistance: Double, totalWaitTime: Double) {
        mDriversOrderApi.finishOrderUsingPOST(orderId = orderId, totalDistance = totalDistance, totalWaitTime = totalWaitTime)
    }

    companion object {
        fun provideDriversOrderRepository(driversOrderApi: DriversOrderApi) =
            DriversOrderRepository(driversOrderApi)
    }
}
