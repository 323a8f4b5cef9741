/*
 * Paging source that loads the branches of one bank matching a search key, one server page per
 * load. The key is a 1-based page number, sent with searchKey and bankId in a POST request.
 * Response items are converted to UI models, and a next key is offered only while the server's
 * pageCount exceeds the current page. Any failure becomes LoadResult.Error, so the Paging library
 * shows an error state and does not crash.
 */
package com.bratetix.repository.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bratetix.domain_models.request_models.SearchBranchNameRequest
import com.bratetix.domain_models.response_models.SearchBranchNamesResponse
import com.bratetix.network.requests.BankApi
import com.bratetix.ui_models.response_models.PBranchNameListItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BankBranchListPagingSource(
    private val mBankApi: BankApi,
    private val searchKey: String,
    private val bankId: String
) : PagingSource<Int, PBranchNameListItems>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, PBranchNameListItems> {

        // The initial load has a null key and starts at page 1; page 1 gets a null prevKey so
        // nothing is requested before it.
        val page = params.key ?: 1

        val previousPage = if (page == 1) null else page - 1

        return try {
            val searchRequest = SearchBranchNameRequest(page, searchKey, bankId)
            val response: SearchBranchNamesResponse =
                mBankApi.fetchAndSearchBranchListUsingPOST(searchRequest)


            // Each item is serialized and parsed back as PBranchNameListItems, so fields are
            // matched by their JSON names; a new Gson is made for every item.
            val result  = response.items.map {

                val data = Gson()

                data.fromJson<PBranchNameListItems>(
                    data.toJson(it),
                    object : TypeToken<PBranchNameListItems>() {}.type
                )
            }
            val pageCount = response.pageCount ?: 0
            // Example: pageCount 3 gives next key 3 from page 2 and null from page 3, ending the
            // list; a missing pageCount counts as 0, so only one page loads.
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
     * Rebuilds the key of the page nearest the anchor from a neighbour's key, e.g. prevKey 2 gives
     * 3; with no anchor it returns null and loading restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PBranchNameListItems>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

}
