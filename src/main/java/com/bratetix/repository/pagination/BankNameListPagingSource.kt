/*
 * Paging source for bank names matching a search key, using 1-based page numbers as keys. Each
 * load posts the page and key, turns the response items into UI models and stops paging once the
 * page reaches the server's pageCount. Errors are returned as LoadResult.Error, not thrown.
 */
package com.bratetix.repository.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bratetix.domain_models.request_models.SearchBankNameRequest
import com.bratetix.domain_models.response_models.SearchBankNamesResponse
import com.bratetix.network.requests.BankApi
import com.bratetix.ui_models.response_models.PBankNameListItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BankNameListPagingSource(
    private val mBankApi: BankApi, private val searchKey: String
) : PagingSource<Int, PBankNameListItems>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, PBankNameListItems> {

        // A null key means the first load, so page 1; prevKey stays null there, so no earlier page
        // is requested.
        val page = params.key ?: 1

        val previousPage = if (page == 1) null else page - 1

        return try {
            val searchRequest = SearchBankNameRequest(page, searchKey)
            val response: SearchBankNamesResponse = mBankApi.fetchAndSearchBankListUsingPOST(searchRequest)

            // A JSON round trip through Gson copies each response item into a PBankNameListItems
            // by matching field names.
            val result  = response.items.map {

                val data = Gson()

               data.fromJson<PBankNameListItems>(
                    data.toJson(it),
                    object : TypeToken<PBankNameListItems>() {}.type
                )
            }
            val pageCount = response.pageCount ?: 0
            // Example: pageCount 1 leaves nextKey null after page 1; pageCount 4 from page 1 gives
            // 2.
            val nextPage = if (pageCount > page) page + 1 else null

            LoadResult.Page(
                data = result,
                prevKey = previousPage,
                nextKey = nextPage
            )

        } catch (e: Exception) {
            LoadResult.Error(e)
        }

    }

    /**
     * Uses the closest page's prevKey plus one, or its nextKey minus one, to find the page holding
     * the anchor; both null on a single page gives null, so loading starts again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PBankNameListItems>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

}
