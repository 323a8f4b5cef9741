/*
 * Checks the local Room database through four repository classes, one test per kind of record,
 * each saving, reading, updating and deleting it. Before each test a new Koin context starts with
 * the app's roomDatabaseModule and the Robolectric application, and each repository gets its
 * database from that context through koin.get(). After each test the database is closed first and
 * Koin stopped second, because the database is fetched from Koin. The suspend repository calls run
 * inside runBlocking. Most checks compare the P* models read back with the ones written.
 */
package com.bratetix.local_db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bratetix.common.utill.TaxiTripTypesEnum
import com.bratetix.local_db.database.PatPatDriverDatabase
import com.bratetix.local_db.di.roomDatabaseModule
import com.bratetix.local_db.entities.LocationEntity
import com.bratetix.repository.providers.DriverOperationEventsEntityRepository
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.repository.providers.TaxiHireLocationQueueEntityRepository
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui_models.entity_models.PDriverOperationEventsEntity
import com.bratetix.ui_models.entity_models.PFareSchemaEntity
import com.bratetix.ui_models.entity_models.PLocationEntity
import com.bratetix.ui_models.entity_models.POrderEntity
import com.bratetix.ui_models.entity_models.PTaxiEntity
import com.bratetix.ui_models.entity_models.PTaxiHireLocationQueueEntity
import com.bratetix.ui_models.entity_models.PTaxiHireValuesEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The database as the app's Koin module builds it, used through the app's repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDbRepositoriesTest {

    /**
     * Set anew by startDb before each test; closeDb reads it, so it relies on startDb having run.
     */
    private lateinit var koin: Koin

    /**
     * Shared way points; the round trips below expect them back equal, leading 0 included, so the
     * repositories must return these fields unchanged.
     */
    private val pickup = PLocationEntity(0, 6.9271, 79.8612, "Fort", 12.5)
    /**
     * Sets isCompleted by name and leaves the fifth argument at its default, so that flag is
     * covered by the round trip too.
     */
    private val drop = PLocationEntity(0, 6.9016, 79.8528, "Bambalapitiya", isCompleted = true)

    @Before
    fun startDb() {
        koin = startKoin {
            // Gives the module's definitions the Robolectric application as their Android context.
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(roomDatabaseModule)
        }.koin
    }

    @After
    fun closeDb() {
        // The database must be closed while Koin still holds it; stopKoin then clears the global
        // context so the next test's startKoin can start a new one.
        koin.get<PatPatDriverDatabase>().close()
        stopKoin()
    }

    @Test
    fun taxiHireWithWayPointsAndFareSchemaIsSavedReadUpdatedAndDeleted() = runBlocking {
        val repository = TaxiRelatedEntityRepository(koin.get())
        val hire = PTaxiEntity(
            tripId = "T1", tripNumber = "TN-1", customerName = "Nimal", tripStatus = "PENDING",
            paymentMethodName = "CASH", tripType = TaxiTripTypesEnum.REGULAR_TRIP.signal(),
            wayPoints = listOf(pickup, drop),
            fareSchema = PFareSchemaEntity("F1", freeWaitTime = 5, ratePerKM = 110.0, isOnMeter = 1, vehicleCode = "CAR"),
            hireValuesUpToNow = PTaxiHireValuesEntity(7, totalDistanceUpTo = 2.5, totalTripFeeUpTo = 300.0)
        )
        // Stored with the REGULAR_TRIP signal, the trip type the next read looks for; the !! there
        // makes a missing hire fail the test.
        repository.createNewLocalTaxiHire(hire)

        val saved = repository.getOnGoingRegularTripFromLocalDb()!!
        assertEquals(hire.customerName, saved.customerName)
        // Way points, fare schema and hire values are compared whole, so each nested field must
        // survive storage.
        assertEquals(hire.wayPoints, saved.wayPoints)
        assertEquals(hire.fareSchema, saved.fareSchema)
        assertEquals(hire.hireValuesUpToNow, saved.hireValuesUpToNow)

        // The returned 1 is the number of rows changed: only hire "T1" exists.
        assertEquals(1, repository.updateTaxiStatusById("T1", "ENROUTE"))
        // The route is given as database LocationEntity rows but read back as PLocationEntity, so
        // the check below also covers that mapping.
        val newRoute = listOf(LocationEntity(0, 6.9, 79.85, "Kollupitiya"))
        // The 4.2 passed here comes back as estimatedDistance below.
        assertEquals(1, repository.updateTaxiRouteChangeById("T1", 450.0, 500.0, 480.0, 4.2, newRoute))
        val updated = repository.getOnCurrentActiveTrip()!!
        assertEquals("ENROUTE", updated.tripStatus)
        assertEquals(4.2, updated.estimatedDistance, 0.0)
        // The new route replaces both earlier way points rather than adding to them.
        assertEquals(listOf(PLocationEntity(0, 6.9, 79.85, "Kollupitiya")), updated.wayPoints)

        assertEquals(1, repository.deleteThisTaxiHireFromLocalDb("T1"))
        // With its only hire deleted, the active-trip query has nothing to return.
        assertNull(repository.getOnCurrentActiveTrip())
    }

    @Test
    fun orderIsSavedReadUpdatedAndDeleted() = runBlocking {
        val repository = OrderEntityRepository(koin.get())
        val order = POrderEntity(
            orderId = "O1", orderNumber = "ON-1", totalAmount = 1250.0, storeName = "Bakery",
            orderStatus = "PENDING", pickupLocation = pickup, isPrimaryOrder = 1, deliveryLocation = drop
        )
        // isPrimaryOrder = 1 is what lets getCurrentPrimaryOrder find this order.
        repository.createNewLocalOrder(order)
        assertEquals(order, repository.getCurrentPrimaryOrder())

        assertEquals(1, repository.updateOrderStatusById("O1", "ENROUTE"))
        // Only the status may differ from what was saved; both locations must still be equal.
        assertEquals(order.copy(orderStatus = "ENROUTE"), repository.getCurrentPrimaryOrder())

        assertEquals(1, repository.deleteLocalOrderById("O1"))
        assertNull(repository.getCurrentPrimaryOrder())
    }

    @Test
    fun queuedHireLocationIsSavedReadUpdatedAndDeleted() = runBlocking {
        val repository = TaxiHireLocationQueueEntityRepository(koin.get())
        val queued = PTaxiHireLocationQueueEntity(
            tripId = "T1", createdAt = "2024-05-01 10:15:00", location = pickup, totalDistanceUpTo = 1.5
        )
        // The call returns the row's key as a Long, which the model holds as an Int.
        val id = repository.createNewLocationInQueue(queued).toInt()
        val saved = queued.copy(id = id)
        // The saved row equals the model only once it carries the key the database assigned.
        assertEquals(listOf(saved), repository.getAllLocationQueueRelatedWithThisHire("T1"))

        // The same id replaces the row.
        val updated = saved.copy(totalDistanceUpTo = 2.0, totalTripFeeUpTo = 240.0)
        // Saving with an existing key returns that same key, so the row was replaced rather than
        // added.
        assertEquals(id.toLong(), repository.createNewLocationInQueue(updated))
        assertEquals(updated, repository.getOldestLocationInLocationQueue())
        // Runs on Dispatchers.IO rather than on the thread runBlocking holds; the count of 1 shows
        // that the replace left no duplicate.
        assertEquals(1, withContext(Dispatchers.IO) { repository.getTotalLocationCountInQueue() })

        assertEquals(1, repository.deleteThisLocationFromQueue(updated))
        assertNull(repository.getOldestLocationInLocationQueue())
    }

    @Test
    fun driverOperationEventIsSavedReadUpdatedAndDeleted() = runBlocking {
        val repository = DriverOperationEventsEntityRepository(koin.get())
        // Both events share the first value "H1" and differ only in status.
        val arrived = PDriverOperationEventsEntity("H1", "ARRIVED", "HIRE", "{\"at\":1}")
        val pob = PDriverOperationEventsEntity("H1", "POB", "HIRE", "{\"at\":2}")
        repository.createNewOperationEvent(arrived)
        repository.createNewOperationEvent(pob)
        // Pending events come back in the order they were saved.
        assertEquals(listOf(arrived, pob), repository.getPendingDriverOperationEvents())

        // Same operation and status: the row is replaced and counts as recorded last.
        val arrivedAgain = arrived.copy(jsonStringOfOperation = "{\"at\":3}")
        repository.createNewOperationEvent(arrivedAgain)
        assertEquals(listOf(pob, arrivedAgain), repository.getPendingDriverOperationEvents())

        // A single delete removes only the event passed in.
        assertEquals(1, repository.deleteThisDriverOperationEvent(pob))
        assertEquals(listOf(arrivedAgain), repository.getPendingDriverOperationEvents())
        // deleteAll returns the number of rows removed, 1 here because only arrivedAgain is left.
        assertEquals(1, repository.deleteAllDriverOperationEvent())
        // An empty table reads as an empty list, not null.
        assertEquals(emptyList<PDriverOperationEventsEntity>(), repository.getPendingDriverOperationEvents())
    }
}
