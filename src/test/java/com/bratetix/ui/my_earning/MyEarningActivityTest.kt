/*
 * Builds a driver's earnings from real work: a completed cash hire, a completed delivery order and
 * a 1000 bank deposit, all made through the app's repositories. It then checks the balance shown
 * and the first row on each of the taxi, delivery and payment tabs.
 */
package com.bratetix.ui.my_earning

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.testing.AppTest
import com.bratetix.ui.my_hires.completedHire
import com.bratetix.ui.my_hires.completedOrder
import com.bratetix.ui_models.request_models.PAddDriverPaymentRequest
import com.patpat.rider.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import kotlin.math.abs
import kotlin.math.round

@RunWith(RobolectricTestRunner::class)
class MyEarningActivityTest : AppTest() {

    @Test
    fun balanceAndTheTaxiDeliveryAndPaymentTabs() {
        val phone = loggedInDriver()
        val hireId = completedHire(phone)
        val order = server.orders.getValue(completedOrder(phone))
        runBlocking { koin<DriverRepository>().addDriverPayment(PAddDriverPaymentRequest(1000.0, 1, "http://receipts/1.jpg")) }
        // cash work: the company's share of each fare is payable; the payment is taken off
        val rate = server.ref.get("commissionRate").asDouble
        // r2 rounds to cents: 123.456 becomes 12345.6, rounds to 12346, and comes back as 123.46.
        fun r2(v: Double) = round(v * 100) / 100
        // The company's share of the 650 hire fare is owed, as is the order total collected in
        // cash, less the driver's share of the delivery fee, less the 1000 paid. With a rate of
        // 0.1 and an order totalling 500 with a fee of 100, that gives 65 + 500 - 90 - 1000 =
        // -525.
        val balance = r2(650 * rate) + order.total - r2(order.deliveryFee * (1 - rate)) - 1000

        val screen = launch<MyEarningActivity>()
        // The screen shows the size of the balance with two decimals; in the example, -525 shows
        // as LKR 525.00.
        waitUntil { screen.findViewById<TextView>(R.id.text_amount).text == "LKR " + String.format(Locale.ENGLISH, "%.2f", abs(balance)) }
        // A negative balance reads as Receivable, and anything else as Payable.
        assertEquals(if (balance < 0) "Receivable" else "Payable", screen.findViewById<TextView>(R.id.text_amount_description).text)

        fun firstRowOf(tab: Int, list: Int): android.view.View {
            screen.findViewById<ViewPager2>(R.id.view_pager).currentItem = tab
            var row: android.view.View? = null
            // A list's layout request made while its page is in a layout pass can stay pending (parents no longer
            // marked); asking again lets it through, as the next touch or scroll would on a device.
            waitUntil {
                // Each tab's page is the fragment tagged f followed by its index.
                val recycler = screen.supportFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById<RecyclerView>(list)
                row = recycler?.getChildAt(0)
                if (row == null) recycler?.requestLayout()
                row != null
            }
            return row!!
        }
        assertEquals(hireId, firstRowOf(0, R.id.recycler_taxi).findViewById<TextView>(R.id.text_hire_id).text)
        assertEquals(order.id, firstRowOf(1, R.id.recycler_delivery).findViewById<TextView>(R.id.text_order_id).text)
        val payment = firstRowOf(2, R.id.recycler_payment)
        // The seeded 1000 deposit is listed with two decimals and its mode.
        assertEquals("LKR 1000.00", payment.findViewById<TextView>(R.id.text_amount).text)
        assertEquals("Bank deposit", payment.findViewById<TextView>(R.id.text_mode).text)
    }
}
