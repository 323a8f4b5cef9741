/*
 * Pages the driver's delivery finance records for Jetpack Paging, using 1-based page numbers as
 * keys. Each load asks DriverApi for one page, copies its items into PDriverDeliveryFinanceItems
 * through Gson, and links the page to its neighbours. getRefreshKey maps the current scroll anchor
 * back to a page key when the data is reloaded.
 */
package com.bratetix.repository.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bratetix.network.requests.DriverApi
import com.bratetix.ui_models.response_models.PDriverDeliveryFinanceItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MyEarningDeliveryPagingSource(private val mDriversApi: DriverApi)
    : PagingSource<Int, PDriverDeliveryFinanceItems>() {
    override fun getRefreshKey(state: PagingState<Int, PDriverDeliveryFinanceItems>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PDriverDeliveryFinanceItems> {
        // A null key marks the initial load, so loading starts from page 1.
        val pageNo = params.key ?: 1

        return try {
            val response = mDriversApi.fetchDriverDeliveryFinanceListUsingGET(pageNo)
            // Convert domain items to UI models through a JSON round trip
            val driverProfileData = response.items.map {
                val gson = Gson()
                gson.fromJson(
                    gson.toJson(it),
                    object : TypeToken<PDriverDeliveryFinanceItems>() {}.type
                ) as PDriverDeliveryFinanceItems
            }
            // A missing totalPages counts as 0, which ends the list. With totalPages 3, page 2
            // gets nextKey 3 and page 3 gets null.
            LoadResult.Page(
                data = driverProfileData,
                prevKey = if (pageNo == 1) null else pageNo - 1,
                nextKey = if (response.totalPages?:0 > pageNo) pageNo + 1 else null
            )
        } catch (e: Exception) {
            // Failures are returned as LoadResult.Error so Paging can surface them and retry.
            LoadResult.Error(e)
        }
    }
}
