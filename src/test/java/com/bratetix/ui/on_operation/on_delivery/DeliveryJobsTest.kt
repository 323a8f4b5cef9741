package com.bratetix.ui.on_operation.on_delivery

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.core.locations_core.services.LocationEmittingService
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.testing.AppTest
import com.bratetix.ui.accept_new_operation.AcceptNewDeliverOrderViewModel
import com.bratetix.ui.commonVm.SharedOrderRelatedViewModel
import com.bratetix.ui.delivery_finish.DeliveryFinishActivity
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.google.gson.Gson
import com.patpat.rider.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The delivery jobs (J18, J26 to J28) from their screens, with the app, its database and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DeliveryJobsTest : AppTest() {

    private val store = 6.917 to 79.859      // store-1 of the server's reference data (lat, lng)
    private val customer = 6.904 to 79.868   // the order's drop, place 3 of the reference data
    private var fixes = 0L

    /** The location helper is a process-wide singleton, and Robolectric gives each test a new application in the same process. */
    @Before
    fun forgetTheLastTestsLocationHelper() = listOf("mCurrentLocationHelper", "mDeviceLastKnownLocation").forEach {
        CurrentLocationHelper::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    /** A driver with an order accepted through the app's view model (in the local database as ENROUTE), and positions on. */
    private fun acceptedOrder(): String {
        val phone = loggedInDriver()
        val orderId = server.placeOrder(phone)
        val accept = koin<AcceptNewDeliverOrderViewModel>()
        accept.makeAcceptDeliveryOrder(Gson().fromJson(server.operationJson(orderId), PNewDriverOperation::class.java))
        waitUntil { accept.acceptDeliveryOrderResponseLivData.value?.state == ResourceState.SUCCESS }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildService(LocationEmittingService::class.java).create()
        return orderId
    }

    private fun at(lat: Double, lng: Double) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() + (++fixes) * 5_000_000_000L
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
    }

    /** The app's alert (the dialog_common card) showing last. */
    private fun alert(): AlertDialog {
        var shown: AlertDialog? = null
        waitUntil { shown = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }; shown != null }
        return shown!!
    }

    private val AlertDialog.message get() = findViewById<TextView>(R.id.dialogInfoMessageTextView)!!.text.toString()
    private fun AlertDialog.yes() = findViewById<Button>(R.id.dialogInfoPositiveButton)!!.performClick()

    private fun status(orderId: String) = server.orders[orderId]!!.status

    /** The accepted order picked up (POB) through the app's view model. */
    private fun pickedUpOrder(): String {
        val orderId = acceptedOrder()
        koin<SharedOrderRelatedViewModel>().makeUpdateOrderStatus(orderId, "POB")
        waitUntil { runBlocking { koin<OrderEntityRepository>().getCurrentPrimaryOrder()?.orderStatus } == "POB" }
        return orderId
    }

    @Test
    fun j26_atTheStoreTheDriverWaitsPicksUpAndSeesTheReceipt() {
        val orderId = acceptedOrder()
        val screen = launch<OnDeliveryActivity>()
        at(store.first, store.second)

        waitUntil { screen.findViewById<View>(R.id.button_waiting)?.isShown == true }
        screen.findViewById<Button>(R.id.button_waiting).performClick()
        alert().yes()
        waitUntil { status(orderId) == "WAITING" }

        screen.findViewById<View>(R.id.image_receipt).performClick()
        var items: List<String?> = emptyList()
        waitUntil { items = (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recycler_items)?.adapter as? DeliveryReceiptViewAdapter)?.orderItems?.map { it.name }.orEmpty(); items.isNotEmpty() }
        assertEquals(listOf("Chicken Kottu", "Iced Tea"), items)

        screen.findViewById<Button>(R.id.button_pickup).performClick()
        alert().yes()
        waitUntil { status(orderId) == "POB" && screen.findViewById<View>(R.id.button_arrived)?.isShown == true }
    }

    @Test
    fun j27_atTheCustomerTheDriverArrivesFinishesAndSeesTheSummary() {
        val orderId = pickedUpOrder()
        val screen = launch<OnDeliveryActivity>()
        at(customer.first, customer.second)

        waitUntil { screen.findViewById<View>(R.id.button_arrived)?.isShown == true }
        screen.findViewById<Button>(R.id.button_arrived).performClick()
        alert().yes()
        waitUntil { status(orderId) == "ARRIVED" && screen.findViewById<View>(R.id.button_end)?.isShown == true }
        screen.findViewById<Button>(R.id.button_end).performClick()
        alert().yes()

        val finish = nextActivity()
        assertEquals(DeliveryFinishActivity::class.java.name, finish.component?.className)
        assertEquals("COMPLETE", status(orderId))
        assertEquals("cust-1", finish.getStringExtra("BUNDLE_KEY_CUSTOMER_ID"))
        val summary = launch<DeliveryFinishActivity>(finish)
        waitUntil { summary.findViewById<TextView>(R.id.text_customer_name).text == "Nimal Perera" }
        assertEquals(server.orders[orderId]!!.no, summary.findViewById<TextView>(R.id.text_order_no).text)
        assertEquals(2, summary.findViewById<RecyclerView>(R.id.recyclerview).adapter?.itemCount)
    }
}
