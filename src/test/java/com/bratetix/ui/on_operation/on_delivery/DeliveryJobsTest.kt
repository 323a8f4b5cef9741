/*
 * Runs delivery orders end to end through the app's screens, view models, local database and the
 * test server, checking the server's order status as it changes. acceptedOrder accepts a placed
 * order through AcceptNewDeliverOrderViewModel, readies the device and creates
 * LocationEmittingService. pickedUpOrder then marks that order POB through
 * SharedOrderRelatedViewModel. at feeds GPS fixes through the shadow LocationManager. push hands
 * the server's operation JSON to MyFirebaseMessagingService as a push would. The tests cover the
 * pushed offer sheet, the waiting, pickup, arrival and finish buttons, the 200 m distance rule,
 * endings from the back office, rating the customer and the support sheet.
 */
package com.bratetix.ui.on_operation.on_delivery

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.background_executions.MyFirebaseMessagingService
import com.bratetix.core.BaseCoreMapFragment
import com.bratetix.core.locations_core.services.LocationEmittingService
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.storeIsDriverOnlineForOperationsOnSp
import com.bratetix.extensions.storeIsDriverOperatingOnTaxiTypeOnSp
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.testing.AppTest
import com.bratetix.ui.MainActivity
import com.bratetix.ui.accept_new_operation.AcceptNewDeliverOrderViewModel
import com.bratetix.ui.on_operation.CommonHotlineNumberSupportBottomSheetDialog
import com.bratetix.ui.commonVm.SharedOrderRelatedViewModel
import com.bratetix.ui.delivery_finish.DeliveryFinishActivity
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.patpat.rider.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The delivery jobs from their screens, with the app, its database and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DeliveryJobsTest : AppTest() {

    private val store = 6.917 to 79.859      // store-1 of the server's reference data (lat, lng)
    private val customer = 6.904 to 79.868   // the order's drop, place 3 of the reference data
    /**
     * Counts fixes so each one gets a later elapsed-realtime stamp than the one before.
     */
    private var fixes = 0L

    /**
     * Pausing is a static setting of the shadow choreographer, so a test that paused it must not
     * leave it paused for the next.
     */
    @After
    fun unpauseTheChoreographer() = ShadowChoreographer.setPaused(false)

    /** A driver with an order accepted through the app's view model (in the local database as ENROUTE), and positions on. */
    private fun acceptedOrder(phone: String = loggedInDriver()): String {
        val orderId = server.placeOrder(phone)
        val accept = koin<AcceptNewDeliverOrderViewModel>()
        // The same operation JSON a push carries, parsed with Gson into the model the view model
        // accepts.
        accept.makeAcceptDeliveryOrder(Gson().fromJson(server.operationJson(orderId), PNewDriverOperation::class.java))
        // Acceptance counts as done only once the view model's LiveData reports SUCCESS.
        waitUntil { accept.acceptDeliveryOrderResponseLivData.value?.state == ResourceState.SUCCESS }
        readyDevice()
        // Creates the app's location service directly; nothing else in these tests starts it.
        Robolectric.buildService(LocationEmittingService::class.java).create()
        return orderId
    }

    private fun at(lat: Double, lng: Double) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
            // Each fix is stamped 5 s further ahead than the last: the first is current elapsed
            // time plus 5 s, the third plus 15 s.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() + (++fixes) * 5_000_000_000L
        }
        // The shadow manager hands the fix to the listeners registered on it.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // Runs the callbacks the fix posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The !! fails the test if the server has no such order.
     */
    private fun status(orderId: String) = server.orders[orderId]!!.status

    /** The accepted order picked up (POB) through the app's view model. */
    private fun pickedUpOrder(): String {
        val orderId = acceptedOrder()
        koin<SharedOrderRelatedViewModel>().makeUpdateOrderStatus(orderId, "POB")
        // The condition reads the local database, since the status is done only once the app has
        // stored POB there.
        waitUntil { runBlocking { koin<OrderEntityRepository>().getCurrentPrimaryOrder()?.orderStatus } == "POB" }
        return orderId
    }

    /** A push as the messaging service gets it, with the server's operation as its "message" payload. */
    private fun push(orderId: String, body: String? = null, json: String = server.operationJson(orderId)) = Robolectric.buildService(
        MyFirebaseMessagingService::class.java, Intent().putExtra("message", json).putExtra("gcm.notification.body", body)).create().startCommand(0, 1)

    /** An online delivery driver's home screen. */
    private fun onlineForOrders(): ActivityController<MainActivity> {
        // Online and not on taxi work, so the home screen treats pushed offers as delivery offers.
        storeIsDriverOnlineForOperationsOnSp(true)
        storeIsDriverOperatingOnTaxiTypeOnSp(false)
        // The sheet's progress ring animates each second of its 30 s countdown, and Robolectric's choreographer
        // moves the clock for every animation frame: paused, it leaves the clock alone.
        return launchController<MainActivity>().also { ShadowChoreographer.setPaused(true) }
    }

    /** The pushed offer's sheet on [main], once it shows. */
    private fun offerSheet(main: MainActivity): View {
        var sheet: View? = null
        // The offer has shown once the dialog of the fragment tagged
        // AcceptNewOperationBottomDialog has its accept button.
        waitUntil { sheet = (main.supportFragmentManager.findFragmentByTag("AcceptNewOperationBottomDialog") as? DialogFragment)
            ?.dialog?.findViewById(R.id.button_accept); sheet != null }
        // The root view lets the tests find the sheet's other views too.
        return sheet!!.rootView
    }

    /** A fix this far north of the place, once the delivery screen's map has it. */
    private fun OnDeliveryActivity.metresNorthOf(place: Pair<Double, Double>, metres: Double) {
        // One degree of latitude is taken as 111195 m, so 210 m moves the fix about 0.00189
        // degrees and 190 m about 0.00171.
        val lat = place.first + metres / 111_195.0
        at(lat, place.second)
        // Waits until the map fragment holds exactly this latitude, so the next button tap
        // measures from this fix.
        waitUntil { (supportFragmentManager.findFragmentById(R.id.frame_container_on_delivery) as BaseCoreMapFragment).getCurrentLocation()?.latitude == lat }
    }

    /** Waits until the screen's page has read the order from the device (its buttons show before that, and a check then has no place to measure from). */
    private fun OnDeliveryActivity.showsOrder(orderId: String) =
        waitUntil { findViewById<TextView>(R.id.text_order_no)?.text == server.orders[orderId]!!.no }

    /**
     * Null while no snackbar is showing.
     */
    private fun snackbarText(screen: OnDeliveryActivity) =
        screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun aPushedOrderReachesTheOnlineDriverWhoAcceptsIt() {
        val phone = loggedInDriver()
        val main = onlineForOrders().get()
        val orderId = server.placeOrder(phone)

        // The offer reaches the home screen only through the messaging service.
        push(orderId)
        val dialog = offerSheet(main)
        // The sheet shows the store's name and, below it, its address, as the server's order gives
        // them.
        assertEquals("Green Leaf Cafe", dialog.findViewById<TextView>(R.id.text_operation_description).text)
        assertEquals("Green Leaf Cafe, Union Place, Colombo", dialog.findViewById<TextView>(R.id.text_address).text)
        dialog.findViewById<View>(R.id.button_accept).performClick()

        // Accepting opens the delivery screen, marks the order ENROUTE on the server and stores it
        // as the local primary order.
        assertEquals(OnDeliveryActivity::class.java.name, nextActivity().component?.className)
        assertEquals("ENROUTE", status(orderId))
        assertEquals(orderId, runBlocking { koin<OrderEntityRepository>().getCurrentPrimaryOrder() }?.orderId)
    }

    @Test
    fun atTheStoreTheDriverWaitsPicksUpAndSeesTheReceipt() {
        val orderId = acceptedOrder()
        val screen = launch<OnDeliveryActivity>()
        screen.showsOrder(orderId)
        // 0 m puts the driver right at the store, well within range.
        screen.metresNorthOf(store, 0.0)
        screen.findViewById<Button>(R.id.button_waiting).performClick()
        // The waiting button only asks; tap confirms it.
        tap()
        waitUntil { status(orderId) == "WAITING" }

        screen.findViewById<View>(R.id.image_receipt).performClick()
        var items: List<String?> = emptyList()
        // Reads the item names from the receipt dialog's adapter, waiting until it has loaded any.
        waitUntil { items = ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.recycler_items) }
            ?.let { it.adapter as? DeliveryReceiptViewAdapter }?.orderItems?.map { it.name }.orEmpty(); items.isNotEmpty() }
        assertEquals(listOf("Chicken Kottu", "Iced Tea"), items)

        screen.findViewById<Button>(R.id.button_pickup).performClick()
        tap()
        // POB alone is not enough: the arrived button must also show, since the next step needs
        // it.
        waitUntil { status(orderId) == "POB" && screen.findViewById<View>(R.id.button_arrived)?.isShown == true }
    }

    @Test
    fun atTheCustomerTheDriverArrivesFinishesAndSeesTheSummary() {
        val orderId = pickedUpOrder()
        val screen = launch<OnDeliveryActivity>()
        screen.showsOrder(orderId)
        // The customer's drop point, where the arrived button is allowed.
        screen.metresNorthOf(customer, 0.0)
        screen.findViewById<Button>(R.id.button_arrived).performClick()
        tap()
        // The end button only shows after the arrival is confirmed.
        waitUntil { status(orderId) == "ARRIVED" && screen.findViewById<View>(R.id.button_end)?.isShown == true }
        screen.findViewById<Button>(R.id.button_end).performClick()
        tap()

        // next checks that the summary screen was started and opens it from the app's own intent.
        val summary = next<DeliveryFinishActivity>()
        assertEquals("COMPLETE", status(orderId))
        assertEquals("cust-1", summary.intent.getStringExtra("BUNDLE_KEY_CUSTOMER_ID"))
        // The customer's name arrives after the screen opens, so the test waits for it.
        waitUntil { summary.findViewById<TextView>(R.id.text_customer_name).text == "Nimal Perera" }
        assertEquals(server.orders[orderId]!!.no, summary.findViewById<TextView>(R.id.text_order_no).text)
        // The summary's list holds one row per order item, two for this order.
        assertEquals(2, summary.findViewById<RecyclerView>(R.id.recyclerview).adapter?.itemCount)
    }

    @Test
    fun afterTheDeliveryTheDriverRatesTheCustomer() {
        val orderId = pickedUpOrder()
        // Finishes through the view model so the test can start straight at the rating screen.
        koin<SharedOrderRelatedViewModel>().makeFinishOrder(orderId, 0.0, 0.0)
        waitUntil { status(orderId) == "COMPLETE" }
        // The rating screen takes its order and customer from these two extras.
        val finish = launch<DeliveryFinishActivity>(Intent(app, DeliveryFinishActivity::class.java)
            .putExtra("BUNDLE_KEY_ORDER_ID", orderId).putExtra("BUNDLE_KEY_CUSTOMER_ID", "cust-1"))

        finish.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        finish.findViewById<EditText>(R.id.edit_feedback).setText("Friendly")
        finish.findViewById<Button>(R.id.button_submit_rating).performClick()

        // Submitting the rating sends the driver home; the server keeps the rating and the remark.
        assertEquals(MainActivity::class.java.name, nextActivity().component?.className)
        assertEquals(4.0, server.orders[orderId]!!.rating!!, 0.0)
        assertEquals("Friendly", server.orders[orderId]!!.remarks)
    }

    @Test
    fun theButtonsActOnlyWithin200mOfTheStoreAndThenOfTheCustomer() {
        val orderId = acceptedOrder()
        val screen = launch<OnDeliveryActivity>()
        screen.showsOrder(orderId)

        // 210 m is past the 200 m limit, so tapping waiting only shows a snackbar.
        screen.metresNorthOf(store, 210.0)
        screen.findViewById<Button>(R.id.button_waiting).performClick()
        waitUntil { snackbarText(screen) == "You are too far from the store to continue" }
        // 190 m is inside the limit, so the same tap asks for confirmation.
        screen.metresNorthOf(store, 190.0)
        screen.findViewById<Button>(R.id.button_waiting).performClick()
        assertEquals("Do you want to wait?", dialogText())
        tap()
        waitUntil { status(orderId) == "WAITING" }
        screen.findViewById<Button>(R.id.button_pickup).performClick()
        tap()
        waitUntil { screen.findViewById<View>(R.id.button_arrived)?.isShown == true }
        // Waits for the page again before the customer checks, so the next tap has an order to
        // measure from.
        screen.showsOrder(orderId)

        // Now the limit is measured from the customer's drop point, not from the store.
        screen.metresNorthOf(customer, 210.0)
        screen.findViewById<Button>(R.id.button_arrived).performClick()
        waitUntil { snackbarText(screen) == "You are too far from the customer location to continue" }
        screen.metresNorthOf(customer, 190.0)
        screen.findViewById<Button>(R.id.button_arrived).performClick()
        assertEquals("Do you want to mark as arrived?", dialogText())
        // The confirmation has not been tapped, so the order is still POB on the server.
        assertEquals("POB", status(orderId))
    }

    @Test
    fun anOrderEndedByTheBackOfficeTakesTheDriverHomeFromTheDelivery() {
        val phone = loggedInDriver()
        // Each ending gets a fresh accepted order for the same logged-in driver.
        for ((ending, note) in listOf("CANCELLED" to "The customer cancelled the order", "MISSED" to "The order was missed")) {
            val orderId = acceptedOrder(phone)
            launch<OnDeliveryActivity>()
            server.cancel(orderId, ending)
            // The note is sent as the push's notification body; the alert shows it.
            push(orderId, note)
            assertEquals(note, dialogText())
            tap()
            assertEquals(MainActivity::class.java.name, nextActivity().component?.className)
        }
    }

    @Test
    fun anOfferWithoutItsPickupPlaceStillShows() {
        val phone = loggedInDriver()
        val main = onlineForOrders().get()
        val orderId = server.placeOrder(phone)
        val offer = JsonParser.parseString(server.operationJson(orderId)).asJsonObject
        // Removes the pickup place from the pushed order before it is sent.
        offer.getAsJsonObject("Order").remove("PickupLocation")
        push(orderId, json = offer.toString())
        assertEquals("Green Leaf Cafe", offerSheet(main).findViewById<TextView>(R.id.text_operation_description).text)
    }

    @Test
    fun anOfferClosedWithItsAcceptancePendingLeavesTheNextOfferFreeToShow() {
        val phone = loggedInDriver()
        val first = onlineForOrders()
        val orderId = server.placeOrder(phone)
        push(orderId)
        offerSheet(first.get()).findViewById<View>(R.id.button_accept).performClick()
        // the screen closes once the server has the acceptance, before the app handles its answer
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        // Runs main-looper tasks one at a time, sleeping while the looper is idle so server calls
        // on other threads can finish, and stops as soon as the server shows ENROUTE or 30 s have
        // passed.
        while (status(orderId) != "ENROUTE" && System.currentTimeMillis() < end) if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        // Destroys the first home screen with the answer to its acceptance still unhandled.
        first.pause().stop().destroy()

        val main = launch<MainActivity>()
        push(server.placeOrder(phone))
        // Fails by timeout if the earlier pending acceptance keeps the new offer's sheet from
        // showing.
        offerSheet(main)
    }

    @Test
    fun theSupportSheetSwipedAwayIsGone() {
        val orderId = acceptedOrder()
        val screen = launch<OnDeliveryActivity>()
        screen.showsOrder(orderId)
        screen.findViewById<View>(R.id.text_support).performClick()
        var sheet: CommonHotlineNumberSupportBottomSheetDialog? = null
        waitUntil { sheet = screen.supportFragmentManager.fragments.filterIsInstance<CommonHotlineNumberSupportBottomSheetDialog>()
            .firstOrNull(); sheet?.dialog?.isShowing == true }
        // Cancelling the dialog stands for swiping the sheet away.
        sheet!!.dialog!!.cancel()
        // The sheet is gone once its fragment is no longer added.
        waitUntil { !sheet!!.isAdded }
    }
}
