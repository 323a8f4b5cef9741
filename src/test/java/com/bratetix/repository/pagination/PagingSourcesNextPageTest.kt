/*
 * Checks the next and previous page keys of two paging sources, each given a Retrofit API whose
 * every call returns one fixed JSON body.
 */
package com.bratetix.repository.pagination

import androidx.paging.PagingSource
import com.bratetix.network.requests.DriverApi
import com.bratetix.network.requests.HireApi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PagingSourcesNextPageTest {

    /** A Retrofit whose every call answers with [json]; nothing goes over the network. */
    private inline fun <reified T> api(json: String): T = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(T::class.java)

    private fun <V : Any> page(source: PagingSource<Int, V>, key: Int?) = runBlocking {
        // Refreshes with the given key, a load size of 10 and no placeholders; the cast fails the
        // test if the source returned an error result.
        source.load(PagingSource.LoadParams.Refresh(key, 10, false)) as PagingSource.LoadResult.Page
    }

    @Test
    fun financePagesGoOnWhileTotalPagesIsAboveThePage() {
        val source = MyEarningTaxiPagingSource(api<DriverApi>("""{"totalPages":3,"items":[{"id":"t1","recievable":2.5}]}"""))
        val first = page(source, null)
        assertEquals("t1", first.data.single().id)
        assertNull(first.prevKey)
        // A null key loads page 1, so the next key is 2; page 2 of 3 gives 3, page 3 gives none,
        // and without totalPages there is no next page.
        assertEquals(2, first.nextKey)
        assertEquals(3, page(source, 2).nextKey)
        assertNull(page(source, 3).nextKey)
        assertNull(page(MyEarningTaxiPagingSource(api<DriverApi>("""{"items":[]}""")), 1).nextKey)
    }

    @Test
    fun hirePagesGoOnWhilePageCountIsAboveThePageAndCarryTheTotal() {
        val source = MyHirePagingSource(api<HireApi>("""{"pageCount":2,"totalItemCount":11,"items":[{"id":"h1","allowRating":true}]}"""))
        val first = page(source, 1)
        // totalItemCount of the response is copied onto each item; on page 2 of 2 the previous key
        // is 1 and there is no next key.
        assertEquals(11, first.data.single().totalItemCountInPagination)
        assertEquals(2, first.nextKey)
        val last = page(source, 2)
        assertEquals(1, last.prevKey)
        assertNull(last.nextKey)
    }
}
