/*
 * Serves the driver's finance payment entries to Jetpack Paging in pages numbered from 1. load
 * requests a page from DriverApi, converts the items to PDriverFinancePaymentItems via a Gson
 * round trip, and sets the previous and next keys. getRefreshKey supplies the key to restart from
 * after invalidation.
 */
package com.bratetix.repository.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bratetix.network.requests.DriverApi
import com.bratetix.ui_models.response_models.PDriverFinancePaymentItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MyEarningPaymentPagingSource(private val mDriversApi: DriverApi)
    : PagingSource<Int, PDriverFinancePaymentItems>() {
    override fun getRefreshKey(state: PagingState<Int, PDriverFinancePaymentItems>): Int? {
        // The result is null until something has been displayed. Otherwise it is the anchored
        // page's key, taken as prevKey+1, or nextKey−1 when there is no previous page.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PDriverFinancePaymentItems> {
        val pageNo = params.key ?: 1

        return try {
            val response = mDriversApi.fetchDriverFinancePaymentListUsingGET(pageNo)
            // Convert domain items to UI models through a JSON round trip
            val driverProfileData = response.items.map {
                val gson = Gson()
                gson.fromJson(
                    gson.toJson(it),
                    object : TypeToken<PDriverFinancePaymentItems>() {}.type
                ) as PDriverFinancePaymentItems
            }
            // Page 1 has no prevKey. nextKey exists only while pageNo is below totalPages, and a
            // null total stops paging.
            LoadResult.Page(
                data = driverProfileData,
                prevKey = if (pageNo == 1) null else pageNo - 1,
                nextKey = if (response.totalPages?:0 > pageNo) pageNo + 1 else null
            )
        } catch (e: Exception) {
            // Network and parsing errors alike end up here.
            LoadResult.Error(e)
        }
    }
}
