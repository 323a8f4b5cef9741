/*
 * Covers a taxi hire after acceptance by driving the hire screen, the meter and sync services and
 * the messaging service, then checking the server's hires and the local active trip. acceptedHire
 * signs the driver in online, records a fix and accepts a new server hire through the accept view
 * model using the last known location. For any status other than ENROUTE, it then moves the hire
 * on through the shared hire view model. hireScreen launches the hire screen and waits until it
 * shows the hire, and page reports which leg fragment is current. The meter and sync services are
 * built directly and driven by fixes and looper time.
 */
package com.bratetix.ui.on_operation.on_taxi_hire

import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.bratetix.background_executions.MyFirebaseMessagingService
import com.bratetix.background_executions.SyncHireLocationService
import com.bratetix.background_executions.TaxiMeterCalculationService
import com.bratetix.ui.hire_finish.HireFinishActivity
import com.bratetix.ui.on_operation.on_taxi_hire.meeter_dialog.TaxiMeeterBottomSheetDialog
import com.robinhood.ticker.TickerView
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui.DriverAppTest
import com.bratetix.ui.MainActivity
import com.bratetix.ui.accept_new_operation.AcceptNewTaxiHireOperationViewModel
import com.bratetix.ui.commonVm.SharedTaxiHireRelatedViewModel
import com.bratetix.ui.on_operation.on_taxi_hire.to_customer.OnTaxiHireToCustomerFragment
import com.bratetix.ui.on_operation.on_taxi_hire.to_destination.OnTaxiHireToDestinationFragment
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.google.gson.Gson
import com.patpat.rider.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A taxi hire after it is accepted: arrive or cancel, start, the meter, end and rate. */
@RunWith(RobolectricTestRunner::class)
class TaxiHireJobsTest : DriverAppTest() {

    /** A hire the driver accepted at the pickup, as the accept sheet does it, then moved on to [status]. */
    private fun acceptedHire(status: String = "ENROUTE"): String {
        // The fix must come before the accept, since the accept reads the device's last known
        // location and the !! below fails without one.
        signedInDriver(online = true)
        at(6.934, 79.85)
        val hireId = server.placeHire(phone)
        val accept = koin<AcceptNewTaxiHireOperationViewModel>()
        accept.makeAcceptTaxiHires(Gson().fromJson(server.operationJson(hireId), PNewDriverOperation::class.java),
            CurrentLocationHelper.getDeviceLastKnowLocation()!!)
        waitUntil { accept.acceptTaxiHiresResponseLivData.value?.state == ResourceState.SUCCESS }
        // Later statuses go through the app's own status request, so the server and the device
        // agree before the screen opens; for example, POB for the meter tests and COMPLETE for the
        // summary tests.
        if (status != "ENROUTE") {
            val hire = koin<SharedTaxiHireRelatedViewModel>().apply { makeUpdateTripStatusRequest(hireId, status) }
            waitUntil { hire.makeChangeTripStatusUpdateRequestLiveData.value?.state == ResourceState.SUCCESS }
        }
        return hireId
    }

    /** The hire screen, once it shows the hire. */
    private fun hireScreen() = launch<OnTaxiHireActivity>().also { hire ->
        waitUntil { hire.findViewById<TextView>(R.id.text_passenger_name)?.text == "Nimal Perera" }
    }

    /**
     * Tells which leg is shown: the to-customer page before arrival and the to-destination page
     * afterwards.
     */
    private fun OnTaxiHireActivity.page() = supportFragmentManager.findFragmentById(R.id.frame_container_on_hire)

    /**
     * Null once the hire has ended or the local hires are deleted.
     */
    private fun localHire() = runBlocking { koin<TaxiRelatedEntityRepository>().getOnCurrentActiveTrip() }

    @Test
    fun arriveAtThePassenger() {
        val hireId = acceptedHire()
        val hire = hireScreen()
        assertTrue(hire.page() is OnTaxiHireToCustomerFragment)

        hire.click(R.id.button_arrived)
        tap()

        waitUntil { hire.page() is OnTaxiHireToDestinationFragment && hire.shows(R.id.button_start) }
        assertEquals("ARRIVED", server.hires[hireId]!!.status)
        assertEquals("ARRIVED", localHire()!!.tripStatus)
    }

    @Test
    fun cancelOnTheWayToThePassenger() {
        val hireId = acceptedHire()
        val hire = hireScreen()

        hire.click(R.id.button_cancel)
        tap()

        assertEquals("Your trip has been cancelled", dialogText())
        assertEquals("CANCELLED", server.hires[hireId]!!.status)
        // A cancel from this screen sends "no reason" as its reason.
        assertEquals("no reason", server.hires[hireId]!!.cancelReason)
        // Cancelling also removes the hire from the device.
        assertNull(localHire())
        tap()
        assertEquals(MainActivity::class.java.name, nextActivity().component?.className)
    }

    @Test
    fun startTheTrip() {
        val hireId = acceptedHire("ARRIVED")
        val hire = hireScreen()

        hire.click(R.id.button_start)
        tap()

        // Starting hides the start button and shows the end button and the meter.
        waitUntil { hire.shows(R.id.button_end) && hire.shows(R.id.image_meter) && !hire.shows(R.id.button_start) }
        assertEquals("POB", server.hires[hireId]!!.status)
        assertEquals("POB", localHire()!!.tripStatus)
    }

    @Test
    fun theMeterRunsOnThePositionsAndSendsThem() {
        val hireId = acceptedHire("POB")
        val meter = Robolectric.buildService(TaxiMeterCalculationService::class.java).create()
        val sync = Robolectric.buildService(SyncHireLocationService::class.java).create()

        // About 2 km north at 20 m/s, a position every 3 s and a meter step every second.
        val fixes = (0..10).map { step -> Location("").apply { latitude = 6.934 + step * 0.0018; longitude = 79.85 } }
        // Skips step 0 because that fix was already given; it stays in the list so the expected
        // distance begins from it.
        for (fix in fixes.drop(1)) {
            at(fix.latitude, fix.longitude, speed = 20f)
            // Moves the looper's clock 3 s, which lets the meter take its per-second steps between
            // fixes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }
        // The last position and the values up to it reach the server through Hire/UpdateLocation.
        waitUntil { server.hires[hireId]!!.upTo?.get("point")?.toString() == "[79.85,6.952]" }
        // The meter is destroyed before the totals are read, so they cannot move under the
        // assertions.
        meter.destroy()

        // Each stretch between two fixes counts once.
        val values = localHire()!!.hireValuesUpToNow
        // The expected distance is the sum of the ten stretches measured with Location.distanceTo,
        // in metres, to within 1 cm.
        assertEquals(fixes.zipWithNext { a, b -> b.distanceTo(a).toDouble() }.sum(), values.totalDistanceUpTo, 0.01)
        // The tuk fare: 100 for the first km and 80 a km after it; no waiting while moving.
        assertEquals(100 + (values.totalDistanceUpTo / 1000 - 1) * 80, values.totalTripFeeUpTo, 0.1)
        assertEquals(0.0, values.totalWaitingTimeUpTo, 0.0)
        // The server receives the distance in km, while the device keeps it in metres.
        assertEquals(values.totalDistanceUpTo / 1000, server.hires[hireId]!!.upTo!!.get("totalDistanceUpTo").asDouble, 0.01)

        val hire = hireScreen()
        hire.click(R.id.image_meter)
        var sheet: View? = null
        // A regular hire's meter shows its estimated fare and distance.
        waitUntil { sheet = hire.page()?.childFragmentManager?.findFragmentByTag(TaxiMeeterBottomSheetDialog.TAG)?.view
            // The ticker values are the hire's estimate and not the metered totals above, which
            // come to about 2 km and 180.
            sheet?.findViewById<TickerView>(R.id.ticker_view_total_fare)?.text == "152.00" }
        assertEquals("1.65", sheet!!.findViewById<TickerView>(R.id.ticker_view_total_distance).text)
        // With no hire left on the device, the sync service ends its loop and stops itself.
        runBlocking { koin<TaxiRelatedEntityRepository>().deleteAllLocalTaxiHires() }
        // The sync service polls the device for the hire; once none is left, it stops itself,
        // which the shadow records.
        waitUntil { shadowOf(sync.get()).isStoppedBySelf }
        sync.destroy()
    }

    @Test
    fun aPositionTheMeterDidNotQueueCountsOnce() {
        acceptedHire("POB")
        // The meter starts from the last position; the next one comes before it listens, so it never reaches its queue.
        val meter = Robolectric.buildService(TaxiMeterCalculationService::class.java)
        at(6.9358, 79.85, speed = 20f)
        meter.create()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        meter.destroy()

        val stretch = Location("").apply { latitude = 6.9358; longitude = 79.85 }.distanceTo(Location("").apply { latitude = 6.934; longitude = 79.85 })
        // The 6.934 to 6.9358 stretch (about 200 m) must count exactly once: neither lost nor
        // added again by the meter's queue.
        assertEquals(stretch.toDouble(), localHire()!!.hireValuesUpToNow.totalDistanceUpTo, 0.01)
    }

    @Test
    fun endTheTripAndSeeTheSummary() {
        val hireId = acceptedHire("POB")
        val hire = hireScreen()

        hire.click(R.id.button_end)
        tap()

        assertEquals("Trip completed", dialogText())
        assertEquals("COMPLETE", server.hires[hireId]!!.status)
        assertNull(localHire())
        tap()
        val summary = nextActivity()
        assertEquals(HireFinishActivity::class.java.name, summary.component?.className)
        // Launches the intent the dialog started, so the summary gets the same extras the app
        // passed.
        val finish = launch<HireFinishActivity>(summary)
        waitUntil { finish.findViewById<TextView>(R.id.text_trip_no).text == server.hires[hireId]!!.no }
        assertEquals("Nimal Perera", finish.findViewById<TextView>(R.id.text_customer_name).text)
        // The rating button shows because the app's intent carries a passenger.
        assertTrue(finish.shows(R.id.button_submit_rating))
    }

    @Test
    fun rateThePassenger() {
        val hireId = acceptedHire("COMPLETE")
        val finish = launch<HireFinishActivity>(Intent(app, HireFinishActivity::class.java)
            .putExtra("BUNDLE_KEY_HIRE_ID", hireId).putExtra("BUNDLE_KEY_PASSENGER_ID", "cust-1"))

        finish.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        finish.findViewById<EditText>(R.id.edit_feedback).setText("Polite")
        finish.click(R.id.button_submit_rating)

        assertEquals(MainActivity::class.java.name, nextActivity().component?.className)
        assertEquals(4.0, server.hires[hireId]!!.rating!!, 0.0)
        assertEquals("Polite", server.hires[hireId]!!.remarks)
    }

    @Test
    fun withoutAPassengerTheSummaryOffersOnlyHome() {
        val hireId = acceptedHire("COMPLETE")
        // No passenger id is passed, so there is no one to rate.
        val finish = launch<HireFinishActivity>(Intent(app, HireFinishActivity::class.java).putExtra("BUNDLE_KEY_HIRE_ID", hireId))

        waitUntil { finish.findViewById<TextView>(R.id.text_trip_no).text == server.hires[hireId]!!.no }
        assertTrue(finish.shows(R.id.button_go_to_home) && !finish.shows(R.id.linear_rating) && !finish.shows(R.id.button_submit_rating))
    }

    /**
     * Takes the payload as text, so a test can edit the operation JSON before it is pushed.
     */
    private fun push(body: String, json: String) = Robolectric.buildService(MyFirebaseMessagingService::class.java,
        Intent().putExtra("gcm.notification.body", body).putExtra("message", json)).create().startCommand(0, 1)

    @Test
    fun theBackOfficeCancelsThroughAPush() {
        val hireId = acceptedHire()
        val hire = hireScreen()
        // The hire is cancelled on the server only; the app learns of it later, through the push.
        server.cancel(hireId)
        // Before the cancel reaches the app, the server refuses Arrived on the ended hire.
        hire.click(R.id.button_arrived)
        tap()
        assertEquals("This hire has already ended.", dialogText())
        tap()
        // The refused arrival leaves the server's status at CANCELLED.
        assertEquals("CANCELLED", server.hires[hireId]!!.status)

        push("The passenger cancelled the hire", server.operationJson(hireId))

        assertEquals("The passenger cancelled the hire", dialogText())
        assertNull(localHire())
        tap()
        val main = next<MainActivity>()

        // The same cancel again finds no hire to delete: the app prints that and goes on, where an uncaught one ends it.
        val uncaught = mutableListOf<Throwable>(); val printed = ByteArrayOutputStream(); val err = System.err
        // Collects uncaught exceptions and the error stream, so the second push can be judged
        // without the test itself dying.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        System.setErr(PrintStream(printed, true))
        try {
            push("The passenger cancelled the hire", server.operationJson(hireId))
            // Stops at whichever comes first: an uncaught exception or the printed delete failure.
            waitUntil { uncaught.isNotEmpty() || "Failed to Delete" in printed.toString() }
        } finally {
            // Restores the error stream and the default handler even when the wait fails, so later
            // tests run normally.
            System.setErr(err); Thread.setDefaultUncaughtExceptionHandler(null)
        }
        assertEquals(emptyList<Throwable>(), uncaught)
        // The main screen must still be open after the repeated cancel.
        assertFalse(main.isFinishing)
    }

    @Test
    fun aRouteChangeArrivesThroughAPush() {
        val hireId = acceptedHire("POB")
        val hire = hireScreen()
        waitUntil { hire.findViewById<TextView>(R.id.text_address)?.text == "Galle Face Green, Colombo" }
        // The new drop is given as [longitude, latitude] together with its name.
        server.changeRoute(hireId, listOf(79.855, 6.89), "Bambalapitiya")

        // Rewrites the operation's type to ROUTE_CHANGED, so the same payload is handled as a
        // route change.
        push("Your passenger changed the route", server.operationJson(hireId).replace("\"Type\":\"TAXI\"", "\"Type\":\"ROUTE_CHANGED\""))

        assertEquals("Your passenger changed the route", dialogText())
        // The handler broadcasts while it still writes the new drop, so the page may read the old one; the hire has it.
        waitUntil { localHire()!!.wayPoints.last().locationName == "Bambalapitiya" }
        // The device takes its new estimated fee from the server.
        assertEquals(server.hires[hireId]!!.estimatedFee, localHire()!!.estimatedFee, 0.0)
    }
}
