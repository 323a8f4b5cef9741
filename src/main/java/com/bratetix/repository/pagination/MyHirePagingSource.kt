/*
 * Loads past trips page by page for the Paging library, with page numbers starting at 1, and
 * rebuilds each API item as PMyHireItems through a Gson round-trip.
 */
package com.bratetix.repository.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bratetix.network.requests.HireApi
import com.bratetix.ui_models.response_models.PMyHireItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MyHirePagingSource(private val mHireApi: HireApi) : PagingSource<Int, PMyHireItems>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PMyHireItems> {
        // A null key means the first load, so it starts at page 1, which has no previous page.
        val position = params.key ?: 1
        val previousKey = if (position == 1) null else position - 1
        return try {
            val response = mHireApi.fetchPastTripsUsingGET(position)
            val items = response.items.map {
                val gson = Gson()
                val items = gson.fromJson<PMyHireItems>(gson.toJson(it),
                    object : TypeToken<PMyHireItems>() {}.type)
                // Each item carries the server's total count, or 0 when the total is missing.
                items.totalItemCountInPagination = response.totalItemCount ?: 0
                items
            }
            // A next page exists only while pageCount exceeds the current page: pageCount 3 at
            // page 3 gives null and ends appending.
            val nextKey = if ((response.pageCount ?: 0) > position) position + 1 else null
            LoadResult.Page(
                data = items,
                prevKey = previousKey,
                nextKey = nextKey
            )
        } catch (exception: Exception) {
            // Failures from the call or the conversion come back as an error result instead of
            // being thrown.
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PMyHireItems>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
