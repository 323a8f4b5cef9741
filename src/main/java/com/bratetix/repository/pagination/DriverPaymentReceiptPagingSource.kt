/*
 * Feeds the driver's payment receipts to Jetpack Paging one page at a time, keyed by 1-based page
 * number. load fetches the requested page through DriverApi, maps each item to PDriverPaymentItems
 * with Gson, and reports the neighbouring keys. getRefreshKey picks the page to reload around the
 * scroll position after invalidation.
 */
package com.bratetix.repository.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bratetix.network.requests.DriverApi
import com.bratetix.ui_models.response_models.PDriverPaymentItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DriverPaymentReceiptPagingSource(private val mDriversApi: DriverApi)
    : PagingSource<Int, PDriverPaymentItems>() {
    override fun getRefreshKey(state: PagingState<Int, PDriverPaymentItems>): Int? {
        // Recovers the anchor page's own key from a neighbour: prevKey 2 gives 3, and on page 1,
        // where prevKey is null, nextKey 2 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PDriverPaymentItems> {
        val pageNo = params.key ?: 1

        return try {
            val response = mDriversApi.fetchDriverPaymentReceiptListUsingGET(pageNo)
            // Convert domain items to UI models through a JSON round trip
            val driverProfileData = response.items.map {
                val gson = Gson()
                gson.fromJson(
                    gson.toJson(it),
                    object : TypeToken<PDriverPaymentItems>() {}.type
                ) as PDriverPaymentItems
            }
            LoadResult.Page(
                data = driverProfileData,
                prevKey = if (pageNo == 1) null else pageNo - 1,
                nextKey = if (response.totalPages?:0 > pageNo) pageNo + 1 else null
            )
        } catch (e: Exception) {
            // Any exception from the request or the Gson conversion becomes an error state for the
            // pager rather than being thrown.
            LoadResult.Error(e)
        }
    }
}
