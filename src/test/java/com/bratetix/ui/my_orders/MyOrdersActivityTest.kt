/*
 * Checks that a finished order of the logged-in driver is listed on the orders screen and can be
 * rated from there. The list must show one row with that order's number. The row's rating control
 * opens the rating screen. Submitting five stars with feedback must show a confirmation dialog and
 * store both the score and the remarks on the server's copy of the order.
 */
package com.bratetix.ui.my_orders

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.testing.AppTest
import com.bratetix.ui.my_hires.completedOrder
import com.bratetix.ui.rating.delivery_rating.RatingDeliveryActivity
import com.patpat.rider.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyOrdersActivityTest : AppTest() {

    @Test
    fun pastOrderIsListedAndRatedLater() {
        val order = server.orders.getValue(completedOrder(loggedInDriver()))
        val screen = launch<MyOrdersActivity>()
        val list = screen.findViewById<RecyclerView>(R.id.recycle_my_orders)
        // The wait asks for exactly one row, so row 0 below can only be this order.
        waitUntil { list.childCount == 1 }
        assertEquals(order.no, list.getChildAt(0).findViewById<TextView>(R.id.text_booking_id).text)

        list.getChildAt(0).findViewById<View>(R.id.text_rating).performClick()
        val rating = next<RatingDeliveryActivity>()
        // Waits until the rating screen has loaded the order's customer; endsWith lets the label
        // carry text before the name.
        waitUntil { rating.findViewById<TextView>(R.id.text_customer_name).text.endsWith(order.customer.get("name").asString) }
        rating.findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        rating.findViewById<EditText>(R.id.text_feedback).setText("Quick to answer")
        rating.findViewById<View>(R.id.button_submit_rating).performClick()
        assertEquals("Rated successfully!", dialogText())
        assertEquals(5.0, order.rating)
        assertEquals("Quick to answer", order.remarks)
    }
}
