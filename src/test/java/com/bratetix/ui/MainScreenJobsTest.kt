/*
 * Tests MainActivity for a driver set up by DriverAppTest. Going online needs a fix. It sets the
 * server status and address, writes a Firestore location document and starts the sync service;
 * going offline reverses all three. The drawer header switches the operation type. Hires reach the
 * driver through the sync service's work or through a push message. Either way they appear in the
 * accept sheet, where accepting, rejecting and a hire that was cancelled in the meantime are each
 * checked against the server's hire status.
 */
package com.bratetix.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bratetix.background_executions.MyFirebaseMessagingService
import com.bratetix.background_executions.SyncDriverLocationService
import com.bratetix.core.locations_core.services.LocationEmittingService
import com.bratetix.ui.accept_new_operation.AcceptNewOperationBottomDialog
import com.bratetix.ui.on_operation.on_taxi_hire.OnTaxiHireActivity
import com.bratetix.ui.road_trip.OnRoadTripActivity
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.patpat.rider.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.HomeMapViewFragment

/** The Main screen: going online and offline, the operation type, and new hires reaching the driver. */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest : DriverAppTest() {

    /**
     * The fragment currently in the main container.
     */
    private fun MainActivity.home() = supportFragmentManager.findFragmentById(R.id.frame_fragment_container)

    private fun MainActivity.acceptSheet(): View {
        var sheet: AcceptNewOperationBottomDialog? = null
        // The sheet is added later than the call that shows it, so the lookup is repeated until
        // the sheet exists and has its view.
        waitUntil { sheet = supportFragmentManager.findFragmentByTag(AcceptNewOperationBottomDialog.TAG) as? AcceptNewOperationBottomDialog; sheet?.view != null }
        return sheet!!.requireView()
    }

    @Test
    fun goOnlineAndOffline() {
        signedInDriver()
        // The fix is sent before launch, so the go button finds a position.
        at(6.9271, 79.8612)
        val main = launch<MainActivity>()

        main.click(R.id.button_home_go)

        val driver = server.users.single()
        // All three must hold at once: the server status, the map fragment and the online label.
        waitUntil { driver.status == "ONLINE" && main.home() is HomeMapViewFragment && main.shows(R.id.text_you_are_online) }
        assertEquals("Galle Road 6.9271, 79.8612", driver.address)
        // The path uses the driver type, TAXI by default in signedInDriver, and the server's
        // driver id.
        val document = FirebaseFirestore.getInstance().document("/driver/locations/TAXI/${driver.id}")
        assertEquals("ONLINE", document.get().result.get("status"))
        // after the LocationEmittingService that ApplicationCore started when Main came to the front
        val started = generateSequence { shadowOf(app).nextStartedService?.component?.className }.toList()
        assertEquals(listOf(LocationEmittingService::class.java.name, SyncDriverLocationService::class.java.name), started)

        main.click(R.id.image_go_offline)

        waitUntil { driver.status == "OFFLINE" && main.shows(R.id.text_you_are_offline) }
        // Going offline deletes the location document.
        assertFalse(document.get().result.exists())
        // Of the services stopped, the last one is the sync service.
        assertEquals(SyncDriverLocationService::class.java.name, generateSequence { shadowOf(app).nextStoppedService?.component?.className }.last())
    }

    @Test
    fun switchFromTaxiToDelivery() {
        signedInDriver()
        val main = launch<MainActivity>()
        val header = main.findViewById<NavigationView>(R.id.navigation_home).getHeaderView(0)
        val driver = server.users.single()
        waitUntil { header.findViewById<View>(R.id.linear_taxi_operation_type).visibility == View.VISIBLE }

        // Tapping the type container switches TAXI to DELIVERY on the server and in the header.
        header.findViewById<View>(R.id.linear_driver_type_container).performClick()

        waitUntil { driver.type == "DELIVERY" && header.findViewById<View>(R.id.linear_delivery_operation_type).visibility == View.VISIBLE }
        assertEquals(View.GONE, header.findViewById<View>(R.id.linear_taxi_operation_type).visibility)
    }

    @Test
    fun aHireInTheLocationReplyIsOfferedAndAccepted() {
        signedInDriver(online = true)
        at(6.9271, 79.8612)
        val main = launch<MainActivity>()
        val hireId = server.placeHire(phone)
        // The hire reaches the app through this service, which gets onCreate only and is destroyed
        // at the end.
        val sync = Robolectric.buildService(SyncDriverLocationService::class.java).create()

        val sheet = main.acceptSheet()
        // The address and the customer's name come from the fake server's hire.
        assertEquals("Fort Railway Station, Colombo", sheet.findViewById<TextView>(R.id.text_address).text)
        assertEquals("Nimal Perera", sheet.findViewById<TextView>(R.id.text_operation_description).text)
        sheet.findViewById<View>(R.id.button_accept).performClick()

        assertEquals(OnTaxiHireActivity::class.java.name, nextActivity().component?.className)
        // Accepting moves the hire to ENROUTE on the server.
        assertEquals("ENROUTE", server.hires[hireId]!!.status)
        sync.destroy()
    }

    @Test
    fun aPushedHireIsOfferedAndRejectedWithoutACall() {
        signedInDriver(online = true)
        val main = launch<MainActivity>()
        val hireId = server.placeHire(phone)

        // The push is delivered by starting the messaging service with an intent. "message"
        // carries the hire's operation JSON.
        Robolectric.buildService(MyFirebaseMessagingService::class.java,
            Intent().putExtra("gcm.notification.body", "New hire").putExtra("message", server.operationJson(hireId))).create().startCommand(0, 1)

        main.acceptSheet().findViewById<View>(R.id.button_reject).performClick()
        waitUntil { main.supportFragmentManager.findFragmentByTag(AcceptNewOperationBottomDialog.TAG) == null }
        // Rejecting does not change the server's hire, which stays PENDING.
        assertEquals("PENDING", server.hires[hireId]!!.status)
    }

    @Test
    fun goingOnlineNeedsAPosition() {
        signedInDriver()
        val main = launch<MainActivity>()

        // No at call was made, so there is no fix and the driver stays OFFLINE.
        main.click(R.id.button_home_go)

        assertEquals("Unable to detect your location, please try again", dialogText())
        assertEquals("OFFLINE", server.users.single().status)
    }

    @Test
    fun aHireTakenMeanwhileIsNotAccepted() {
        signedInDriver(online = true)
        at(6.9271, 79.8612)
        val main = launch<MainActivity>()
        val hireId = server.placeHire(phone)
        val offer = server.operationJson(hireId)
        // The JSON is taken before the hire is cancelled, so the offer shown is already stale.
        server.cancel(hireId)

        Robolectric.buildService(MyFirebaseMessagingService::class.java, Intent().putExtra("message", offer)).create().startCommand(0, 1)
        main.acceptSheet().findViewById<View>(R.id.button_accept).performClick()

        assertEquals("This hire is no longer available.", dialogText())
        tap()
        waitUntil { main.supportFragmentManager.findFragmentByTag(AcceptNewOperationBottomDialog.TAG) == null }
        // Nothing was opened after the refusal.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
