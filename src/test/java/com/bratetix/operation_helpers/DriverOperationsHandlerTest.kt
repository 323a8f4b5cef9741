/*
 * Runs DriverOperationsHandler on operations inside the app started by AppTest and checks where
 * each one ends up. It is either broadcast to a screen in front, queued as a pending event with
 * the app relaunched through the splash screen, or applied to the local hire and order rows. The
 * handler starts its work on construction and finishes it on background coroutines, so tests poll
 * with eventually while idling the main looper. The database is closed after each test, before
 * AppTest's own @After stops Koin.
 */
package com.bratetix.operation_helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bratetix.common.utill.AppRuntTimeValues
import com.bratetix.common.utill.TaxiTripTypesEnum
import com.bratetix.extensions.storeIsAppRunningOnForeGroundOnSp
import com.bratetix.extensions.storeIsOperationEventConsumingScreensInForeGroundOnSp
import com.bratetix.local_db.database.PatPatDriverDatabase
import com.bratetix.repository.providers.DriverOperationEventsEntityRepository
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.testing.AppTest
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui_models.entity_models.PFareSchemaEntity
import com.bratetix.ui_models.entity_models.PLocationEntity
import com.bratetix.ui_models.entity_models.POrderEntity
import com.bratetix.ui_models.entity_models.PTaxiEntity
import com.bratetix.ui_models.entity_models.PTaxiHireValuesEntity
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.bratetix.ui_models.response_models.POrder
import com.bratetix.ui_models.response_models.PPickupLocation
import com.bratetix.ui_models.response_models.PTrip
import com.bratetix.ui_models.response_models.PWayPointsItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pushed or polled operation routed by the handler in the started app, through its Koin modules and local database. */
@RunWith(RobolectricTestRunner::class)
class DriverOperationsHandlerTest : AppTest() {

    private val koin: Koin = GlobalContext.get()

    @Before
    fun start() {
        // Reset before each test, since the first test expects the handler to set it.
        AppRuntTimeValues.IS_APP_RELAUNCHING = false
    }

    @After
    fun stop() {
        koin.get<PatPatDriverDatabase>().close()
    }

    /** The handler works on background coroutines, and the view model's on the main looper. */
    private fun eventually(done: suspend () -> Boolean) = runBlocking {
        // Polls every 50 ms of real time for at most 5 s, running the main looper's due tasks
        // first; withTimeout fails the test when the condition never holds.
        withTimeout(5000) { while (!done()) { shadowOf(Looper.getMainLooper()).idle(); delay(50) } }
    }

    /**
     * A local regular hire with one way point and an on-meter fare schema, for the tests that
     * change or remove stored hires.
     */
    private fun hire(tripId: String) = PTaxiEntity(
        tripId = tripId, tripNumber = "TN-$tripId", tripStatus = "POB", paymentMethodName = "CASH",
        tripType = TaxiTripTypesEnum.REGULAR_TRIP.signal(),
        wayPoints = listOf(PLocationEntity(0, 6.9271, 79.8612, "Fort")),
        fareSchema = PFareSchemaEntity("F1", isOnMeter = 1), hireValuesUpToNow = PTaxiHireValuesEntity()
    )

    @Test
    fun anOperationNoScreenTakesIsQueuedAsPendingAndTheAppRelaunched() {
        val operation = PNewDriverOperation(trip = PTrip(id = "T1"), type = "TAXI")

        // Neither foreground flag has been stored here, so the operation takes the
        // queue-and-relaunch path.
        DriverOperationsHandler(operation)

        // The status is already set when the constructor returns, on the very object passed in;
        // the stored event comes later, on a background coroutine.
        assertEquals("PENDING", operation.trip?.tripStatus)
        val events = koin.get<DriverOperationEventsEntityRepository>()
        eventually { events.getPendingDriverOperationEvents().isNotEmpty() }
        // single() also checks that exactly one event was queued.
        val queued = runBlocking { events.getPendingDriverOperationEvents() }.single()
        assertEquals("T1", queued.operationId)
        assertEquals("PENDING", queued.operationStatus)
        // nextStartedActivity takes the intent the app started, so the relaunch is seen without
        // running the activity.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(AppRuntTimeValues.IS_APP_RELAUNCHING)
    }

    @Test
    fun aScreenInFrontGetsTheOperationAsABroadcastAndNothingIsQueued() {
        // Both flags are stored, for the app in front and for an operation-consuming screen in
        // front, which sends the operation down the broadcast path.
        storeIsAppRunningOnForeGroundOnSp(true)
        storeIsOperationEventConsumingScreensInForeGroundOnSp(true)
        val received = mutableListOf<PNewDriverOperation?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.getParcelableExtra<PNewDriverOperation>("driver_new_operation_broadcast")
            }
        }, IntentFilter("driver_operation_event"))
        val operation = PNewDriverOperation(
            order = POrder(id = "O1", status = "READY", pickupLocation = PPickupLocation(point = listOf(79.86, 6.93))),
            type = "ORDER"
        )

        DriverOperationsHandler(operation)
        // LocalBroadcastManager delivers on the main looper, so idling it runs the receiver before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(operation), received)
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(runBlocking { koin.get<DriverOperationEventsEntityRepository>().getPendingDriverOperationEvents() }.isEmpty())
    }

    @Test
    fun finishedHiresAndOrdersLeaveTheDeviceAndARouteChangeRewritesTheHire() {
        val taxis = koin.get<TaxiRelatedEntityRepository>()
        val orders = koin.get<OrderEntityRepository>()
        runBlocking {
            taxis.createNewLocalTaxiHire(hire("T1"))
            orders.createNewLocalOrder(POrderEntity("O1", "ON-1", orderStatus = "POB", isPrimaryOrder = 1,
                pickupLocation = PLocationEntity(0, 6.93, 79.86), deliveryLocation = PLocationEntity(0, 6.90, 79.85)))
        }

        // A COMPLETE trip status removes the stored hire, and a CANCELLED order status removes the
        // stored order; both finish in the background.
        DriverOperationsHandler(PNewDriverOperation(trip = PTrip(id = "T1", tripStatus = "COMPLETE"), type = "TAXI"))
        DriverOperationsHandler(PNewDriverOperation(
            order = POrder(id = "O1", status = "CANCELLED", pickupLocation = PPickupLocation(point = listOf(79.86, 6.93))),
            type = "ORDER"))
        eventually { taxis.getOnCurrentActiveTrip() == null && orders.getCurrentPrimaryOrder() == null }

        runBlocking { taxis.createNewLocalTaxiHire(hire("T2")) }
        // A way point's point is longitude then latitude: [79.85, 6.91] is stored as latitude 6.91
        // and longitude 79.85, as the assert below shows.
        val newDrop = PWayPointsItem("Kollupitiya", listOf(79.85, 6.91), isCompleted = false, isRouteChange = true)
        DriverOperationsHandler(PNewDriverOperation(
            trip = PTrip(id = "T2", estimatedFee = 480.0, estimatedDistance = 4.2, wayPoints = listOf(newDrop)),
            type = "ROUTE_CHANGED"))

        // Waits on the fee, one of the values the route change writes.
        eventually { taxis.getOnCurrentActiveTrip()?.estimatedFee == 480.0 }
        val changed = runBlocking { taxis.getOnCurrentActiveTrip() }!!
        assertEquals(4.2, changed.estimatedDistance, 0.0)
        assertEquals(listOf(PLocationEntity(0, 6.91, 79.85, "Kollupitiya", isRouteChange = true)), changed.wayPoints)
    }
}
