/*
 * Loads the driver's taxi finance history for Jetpack Paging, one numbered page per request,
 * starting at 1. load fetches a page through DriverApi, turns its items into
 * PDriverTaxiFinanceItems with Gson, and returns it with adjacent keys. getRefreshKey works out
 * which page to reload so the visible position survives a refresh.
 */
package com.bratetix.repository.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bratetix.network.requests.DriverApi
import com.bratetix.ui_models.response_models.PDriverTaxiFinanceItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MyEarningTaxiPagingSource(private val mDriversApi: DriverApi)
    : PagingSource<Int, PDriverTaxiFinanceItems>() {
    override fun getRefreshKey(state: PagingState<Int, PDriverTaxiFinanceItems>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PDriverTaxiFinanceItems> {
        // An absent key, as on the first load or when there is no refresh anchor, falls back to
        // page 1.
        val pageNo = params.key ?: 1

        return try {
            val response = mDriversApi.fetchDriverTaxiFinanceListUsingGET(pageNo)
            // Convert domain items to UI models through a JSON round trip
            val driverProfileData = response.items.map {
                val gson = Gson()
                gson.fromJson(
                    gson.toJson(it),
                    object : TypeToken<PDriverTaxiFinanceItems>() {}.type
                ) as PDriverTaxiFinanceItems
            }
            // Example: with pageNo 1 and totalPages 1, both keys are null, so the list is a single
            // page.
            LoadResult.Page(
                data = driverProfileData,
                prevKey = if (pageNo == 1) null else pageNo - 1,
                nextKey = if (response.totalPages?:0 > pageNo) pageNo + 1 else null
            )
        } catch (e: Exception) {
            // Returning an error instead of throwing keeps the pager alive and allows a retry.
            LoadResult.Error(e)
        }
    }
}
