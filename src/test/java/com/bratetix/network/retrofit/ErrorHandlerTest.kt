/*
 * Checks how ErrorHandler.getApiErrorMessage turns a failure into a message and a response code.
 * For HTTP errors it picks the message from the JSON body's keys in a fixed order and keeps the
 * status code. For client-side exceptions it gives codes from 600 up with app string resources.
 * During each test Koin holds only the application Context.
 */
package com.bratetix.network.retrofit

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bratetix.resources.R
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorHandlerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun startKoinWithContext() {
        startKoin { modules(module { single<Context> { context } }) }
    }

    @After
    fun stopKoinAfter() = stopKoin()

    /**
     * Wraps a Retrofit error response with the given status and body in HttpException, as a failed
     * call throws it.
     */
    private fun httpError(code: Int, body: String) =
        ErrorHandler.getApiErrorMessage(HttpException(Response.error<Unit>(code, body.toResponseBody())))

    @Test
    fun theFirstKeyInOrderGivesTheMessageAndTheHttpCodeIsKept() {
        // Traced precedence: error_description beats error, which beats message; error beats
        // Message; ModelState gives the first entry of its first list; a body with
        // isUpdateAvailable comes back whole; Message beats message; message beats error_message;
        // with none of these keys the whole body is the message.
        val first = httpError(400, """{"message":"m","error":"e","error_description":"d"}""")
        assertEquals("d", first.message)
        assertEquals(400, first.responseCode)
        assertEquals("e", httpError(401, """{"Message":"M","error":"e"}""").message)
        assertEquals("one", httpError(400, """{"Message":"M","ModelState":{"":["one","two"]}}""").message)
        val update = """{"isUpdateAvailable":true,"message":"m"}"""
        assertEquals(update, httpError(400, update).message)
        assertEquals("M", httpError(400, """{"message":"m","Message":"M"}""").message)
        assertEquals("m", httpError(400, """{"error_message":"x","message":"m"}""").message)
        assertEquals("x", httpError(400, """{"error_message":"x"}""").message)
        assertEquals("""{"other":1}""", httpError(500, """{"other":1}""").message)
    }

    @Test
    fun clientSideFailuresGetCodesAbove599() {
        // Codes by cause: 600 for a timeout, 601 for an unknown host and 602 for a refused
        // connection; any other exception gets the generic string.
        val timeout = ErrorHandler.getApiErrorMessage(SocketTimeoutException())
        assertEquals(600, timeout.responseCode)
        assertEquals(context.getString(R.string.msg_no_internet), timeout.message)
        assertEquals(601, ErrorHandler.getApiErrorMessage(UnknownHostException()).responseCode)
        assertEquals(context.getString(R.string.msg_unable_to_reach_services),
            ErrorHandler.getApiErrorMessage(UnknownHostException()).message)
        assertEquals(602, ErrorHandler.getApiErrorMessage(ConnectException()).responseCode)
        assertEquals(context.getString(R.string.msg_something_went_wrong),
            ErrorHandler.getApiErrorMessage(IllegalStateException("x")).message)
    }
}
