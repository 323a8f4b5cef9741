/*
 * Runs road trips, where a hire starts from the main screen's drawer with the driver's current
 * position as its pickup. The first test starts a trip, feeds the meter and sync services a 1.1 km
 * drive and a long stop, ends the trip and checks that the summary shows the meter's last totals.
 * The second test hits the three refusals in order: no position, driver offline, driver not in
 * taxi mode. No hire must reach the server.
 */
package com.bratetix.ui.road_trip

import android.widget.TextView
import com.bratetix.background_executions.SyncHireLocationService
import com.bratetix.background_executions.TaxiMeterCalculationService
import com.bratetix.extensions.storeIsDriverOnlineForOperationsOnSp
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui.DriverAppTest
import com.bratetix.ui.MainActivity
import com.bratetix.ui.road_trip_finish.RoadTripFinishActivity
import com.google.android.material.navigation.NavigationView
import com.patpat.rider.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A road trip (a passenger hailed on the street) started from the drawer and ended. */
@RunWith(RobolectricTestRunner::class)
class RoadTripJobsTest : DriverAppTest() {

    /**
     * performIdentifierAction runs the drawer item's action as a tap would, without opening the
     * drawer.
     */
    private fun MainActivity.openRoadTrip() =
        findViewById<NavigationView>(R.id.navigation_home).menu.performIdentifierAction(R.id.menu_road_trip, 0)

    @Test
    fun startARoadTripAndEndIt() {
        signedInDriver(online = true)
        at(6.9271, 79.8612)
        launch<MainActivity>().openRoadTrip()
        val trip = next<OnRoadTripActivity>()

        trip.click(R.id.button_start_road_trip)

        waitUntil { trip.shows(R.id.button_end_hire_top) && !trip.shows(R.id.button_start_road_trip) }
        // single() also checks that starting created exactly one hire on the server.
        val hire = server.hires.values.single()
        assertTrue(hire.isRoadTrip)
        assertEquals("POB", hire.status)
        assertEquals("Galle Road 6.9271, 79.8612", hire.wayPoints.first().locationText)

        // The meter runs on the positions of a 1.1 km drive, and its totals reach the server with each position.
        val meter = Robolectric.buildService(TaxiMeterCalculationService::class.java).create()
        val sync = Robolectric.buildService(SyncHireLocationService::class.java).create()
        // Five steps of 0.002° latitude, about 222 m each, make the 1.1 km drive from 6.9271 to
        // 6.9371.
        for (step in 1..5) {
            at(6.9271 + step * 0.002, 79.8612, speed = 20f)
            idle(3000)
        }
        // Then it stops for six minutes, a whole minute past the five free (set on the trip: the meter counts waiting
        // by the wall clock, which the looper's clock doesn't move).
        at(6.9371, 79.8612)
        val trips = koin<TaxiRelatedEntityRepository>()
        // Writes 360 s of waiting into the device's trip, since waiting time is not advanced by
        // the looper.
        runBlocking { trips.updateLocalTaxiEntity(trips.getOnCurrentActiveTrip()!!.apply { hireValuesUpToNow.totalWaitingTimeUpTo = 360.0 }) }
        // Waits until the server has both the stop's point and a waiting fee above zero from the
        // 360 s.
        waitUntil { hire.upTo?.get("point")?.toString() == "[79.8612,6.9371]" && hire.upTo!!["totalWaitingFeeUpTo"].asDouble > 0 }
        meter.destroy()
        // Keeps the last totals the server received, so the summary's values can be compared with
        // them.
        val up = hire.upTo!!
        trip.click(R.id.button_end_hire_top)
        tap()

        assertEquals("Road trip completed", dialogText())
        assertEquals("COMPLETE", hire.status)
        tap()
        val summary = next<RoadTripFinishActivity>()
        // The end request carries the drop position only; the server names it.
        waitUntil { summary.findViewById<TextView>(R.id.text_drop_location).text == "6.93710, 79.86120" }
        assertEquals("Galle Road 6.9271, 79.8612", summary.findViewById<TextView>(R.id.text_pickup_location).text)
        // A road trip has no estimate: the summary shows the distance and fare (with the waiting fee) the meter sent last.
        assertEquals("%.1f km".format(up["totalDistanceUpTo"].asDouble), summary.findViewById<TextView>(R.id.text_distance).text)
        assertEquals("LKR %.2f".format(up["totalTripFeeUpTo"].asDouble + up["totalWaitingFeeUpTo"].asDouble),
            summary.findViewById<TextView>(R.id.text_total).text)
        sync.destroy()
    }

    @Test
    fun aRoadTripNeedsAPositionAndTheDriverOnlineInTaxiMode() {
        // A delivery driver with no recorded fix: the trip screen refuses first for want of a
        // position.
        signedInDriver(type = "DELIVERY")
        launch<OnRoadTripActivity>().click(R.id.button_start_road_trip)
        assertEquals("Unable to detect your location, please try again", dialogText())
        tap()

        // With no online flag stored, the drawer entry refuses next.
        launch<MainActivity>().openRoadTrip()
        assertEquals("You need to be online to start a road trip", dialogText())
        tap()

        // With a position and the driver online, only taxi mode is still missing.
        at(6.9271, 79.8612)
        storeIsDriverOnlineForOperationsOnSp(true)
        launch<MainActivity>().openRoadTrip()
        assertEquals("Switch to taxi mode to start a road trip", dialogText())
        assertTrue(server.hires.isEmpty())
    }
}
