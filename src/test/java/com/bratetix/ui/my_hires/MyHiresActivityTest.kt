/*
 * Provides helpers that make a finished hire and a finished delivery order: each is placed on the
 * test server and then driven through the app's repositories. The tests use them on the past-hires
 * screen. One test opens a hire's details, rates it through the rating screen, and checks that the
 * rate link disappears once the result comes back. The other checks that submitting a rating for
 * an unknown hire does nothing.
 */
package com.bratetix.ui.my_hires

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.repository.providers.DriversOrderRepository
import com.bratetix.repository.providers.HireRepository
import com.bratetix.testing.AppTest
import com.bratetix.ui.rating.hire_rating.RatingHireActivity
import com.bratetix.ui_models.request_models.PAcceptHireRequestModel
import com.bratetix.ui_models.request_models.PEndTaxiHireRequest
import com.patpat.rider.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A taxi hire the driver accepted and completed through the app's HireRepository (a 650 cash fare). */
internal fun AppTest.completedHire(phone: String): String = server.placeHire(phone).also { id ->
    runBlocking {
        // The hire is accepted before it is marked complete, and the completion carries the 650
        // fare that the earnings test relies on.
        koin<HireRepository>().acceptHire(PAcceptHireRequestModel("Colombo 03", id, listOf(79.85, 6.90)))
        koin<HireRepository>().markTaxiHireAsComplete(PEndTaxiHireRequest(id, listOf(79.86, 6.93), 4.0, 650.0))
    }
}

/** A delivery order the driver accepted and finished through the app's DriversOrderRepository. */
internal fun AppTest.completedOrder(phone: String): String = server.placeOrder(phone).also { id ->
    runBlocking { koin<DriversOrderRepository>().run { acceptDeliveryOrder(id); finishOrder(id, 3.0, 2.0) } }
}

@RunWith(RobolectricTestRunner::class)
class MyHiresActivityTest : AppTest() {

    @Test
    fun pastHireShowsItsDetailsAndOnceRatedLaterItsRateLinkGoes() {
        val hireId = completedHire(loggedInDriver())
        val hire = server.hires.getValue(hireId)
        val screen = launch<MyHiresActivity>()
        val list = screen.findViewById<RecyclerView>(R.id.recycle_my_trips)
        // A single row is expected, since the driver has only the one hire.
        waitUntil { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals(hire.no, row.findViewById<TextView>(R.id.text_trip_id).text)

        row.findViewById<View>(R.id.text_more_details).performClick()
        waitUntil {
            // The details sheet shows the same trip number as the row.
            screen.supportFragmentManager.fragments.filterIsInstance<MyHiresDetailViewBottomSheetDialog>()
                .singleOrNull()?.view?.findViewById<TextView>(R.id.text_trip_id)?.text == hire.no
        }

        row.findViewById<View>(R.id.text_rating).performClick()
        // Rate later starts the rating screen for a result, and the test launches that screen from
        // the same intent.
        val rateLater = nextActivity()
        assertEquals(RatingHireActivity::class.java.name, rateLater.component?.className)
        val rating = launch<RatingHireActivity>(rateLater)
        val customer = hire.customer!!.get("name").asString
        // The customer's name appearing shows that the hire has loaded; the test rates only after
        // that.
        waitUntil { rating.findViewById<TextView>(R.id.text_customer_name).text.endsWith(customer) }
        rating.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        rating.findViewById<EditText>(R.id.text_feedback).setText("Polite")
        rating.findViewById<View>(R.id.button_submit_rating).performClick()
        assertEquals("Rated successfully!", dialogText())
        assertEquals(4.0, hire.rating)
        assertEquals("Polite", hire.remarks)
        // The rating is stored against the hire's customer id.
        assertEquals(hire.customer!!.get("id").asString, hire.ratedCustomerId)

        tap()
        assertEquals(Activity.RESULT_OK, shadowOf(rating).resultCode)
        // Handing the rating's OK result back to the list makes it refresh, and the rated hire's
        // link is then hidden.
        shadowOf(screen).receiveResult(rateLater, Activity.RESULT_OK, shadowOf(rating).resultIntent)
        waitUntil { list.getChildAt(0).findViewById<View>(R.id.text_rating).visibility == View.GONE }
    }

    @Test
    fun aRatingIsNotSentWhileItsHireIsUnknown() {
        loggedInDriver()
        val rating = launch<RatingHireActivity>(Intent(app, RatingHireActivity::class.java).putExtra("BUNDLE_KEY_HIRE_ID", "no-such-hire"))
        // A dialog shows on launch for the unknown hire; it is read and dismissed before
        // submitting.
        dialogText()
        tap()
        // Before the hire's customer is known, a submit sends nothing and leaves no spinner waiting on it.
        rating.findViewById<View>(R.id.button_submit_rating).performClick()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
