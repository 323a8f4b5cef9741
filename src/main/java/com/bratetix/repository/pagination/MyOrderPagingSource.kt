/*
 * Loads the driver's orders page by page for the Paging library from page 1, copying each
 * MyOrderItems into PMyOrderItems by writing it to JSON and reading it back, so fields carry over
 * by their serialized names.
 */
package com.bratetix.repository.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bratetix.domain_models.response_models.MyOrderItems
import com.bratetix.network.requests.DriversOrderApi
import com.bratetix.ui_models.response_models.PMyOrderItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MyOrderPagingSource(private val mDriversOrderApi: DriversOrderApi) : PagingSource<Int, PMyOrderItems>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PMyOrderItems> {
        val position = params.key ?: 1
        val previousKey = if (position == 1) null else position - 1
        return try {
            val response = mDriversOrderApi.fetchMyOrderListUsingPOST(position)
            val items = response.items.map { myOrderItems: MyOrderItems ->
                val gson = Gson()
                val items = gson.fromJson<PMyOrderItems>(
                    gson.toJson(myOrderItems),
                    object : TypeToken<PMyOrderItems>() {}.type
                )
                // Every item on the page gets the same server total, or 0 when the total is
                // missing.
                items.totalItemCountInPagination = response.totalItemCount ?: 0
                items
            }
            // With pageCount 5 at page 2 this gives 3, and a missing pageCount stops paging after
            // the current page.
            val nextKey = if ((response.pageCount ?: 0) > position) position + 1 else null
            LoadResult.Page(
                data = items,
                prevKey = previousKey,
                nextKey = nextKey
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PMyOrderItems>): Int? {
        // A refresh starts from the page nearest the anchor: its prevKey plus one or its nextKey
        // minus one both give that page's own number, and there is no key before anything is
        // shown.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
