/*
 * Checks what TaxiMeterCalculationService writes onto the local hire after one meter step. Each
 * call to meter wipes the local hires and stores a single hire with a distance so far, a waiting
 * time so far and a fare schema. It then builds the service under Robolectric, runs
 * storeCurrentHireCalculationOnLocalTripEntity and reads the hire's values back from the active
 * trip. Koin comes from the started application, and after each test the database is closed and
 * Koin stopped.
 */
package com.bratetix.background_executions

import com.bratetix.ApplicationCore
import com.bratetix.common.utill.TaxiTripTypesEnum
import com.bratetix.local_db.database.PatPatDriverDatabase
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui_models.entity_models.PFareSchemaEntity
import com.bratetix.ui_models.entity_models.PTaxiEntity
import com.bratetix.ui_models.entity_models.PTaxiHireValuesEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The meter's fares from the hire's fare schema, as the service stores them on the local hire. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationCore::class)
class TaxiMeterCalculationServiceTest {

    private val koin: Koin = GlobalContext.get()
    /**
     * Fare rules for the tests: the first 2 km cost the minimum rate of 100 and each further km
     * costs 50; the first 3 waiting minutes are free and each later minute costs 10.
     */
    private val schema = PFareSchemaEntity("F1", freeWaitTime = 3, waitingPerMin = 10.0, minDistance = 2.0,
        minRate = 100.0, ratePerKM = 50.0, isOnMeter = 1)

    @After
    fun stop() {
        koin.get<PatPatDriverDatabase>().close()
        stopKoin()
    }

    /** Runs one meter step on a hire that has gone [meters] and waited [seconds] so far. */
    private fun meter(meters: Double, seconds: Double, fareSchema: PFareSchemaEntity = schema, appCharge: Double = 0.0) =
        runBlocking {
            val hires = koin.get<TaxiRelatedEntityRepository>()
            // Clearing first leaves exactly one hire, so getOnCurrentActiveTrip below reads back
            // the one just stored.
            hires.deleteAllLocalTaxiHires()
            hires.createNewLocalTaxiHire(PTaxiEntity(tripId = "T1", tripNumber = "TN-1", appCharge = appCharge,
                tripStatus = "POB", paymentMethodName = "CASH", tripType = TaxiTripTypesEnum.REGULAR_TRIP.signal(),
                wayPoints = emptyList(), fareSchema = fareSchema,
                hireValuesUpToNow = PTaxiHireValuesEntity(totalDistanceUpTo = meters, totalWaitingTimeUpTo = seconds)))
            // get() returns the service without running its lifecycle callbacks, so only the
            // called method acts on the stored hire.
            Robolectric.buildService(TaxiMeterCalculationService::class.java).get()
                .storeCurrentHireCalculationOnLocalTripEntity()
            hires.getOnCurrentActiveTrip()!!.hireValuesUpToNow
        }

    @Test
    fun distanceBeyondTheMinimumAndWaitingBeyondTheFreeTimeAreCharged() {
        // 5.5 km: 100 for the first 2 km and 3.5 km at 50; 330 s is 5 whole minutes, 2 past the free 3.
        val values = meter(5500.0, 330.0)
        assertEquals(275.0, values.totalTripFeeUpTo, 0.001)
        assertEquals(20.0, values.totalWaitingFeeUpTo, 0.001)
        assertEquals(295.0, values.totalTripFeeWithWaitingFeeUpTo, 0.001)
    }

    @Test
    fun withinTheMinimumsOnlyTheMinimumRateOrTheAppChargeIsCharged() {
        // 1.5 km is under the 2 km minimum, so the minimum rate of 100 applies; 179 s is 2 whole
        // minutes, under the 3 free ones, so waiting costs 0.
        val values = meter(1500.0, 179.0)
        assertEquals(100.0, values.totalTripFeeUpTo, 0.001)
        assertEquals(0.0, values.totalWaitingFeeUpTo, 0.001)

        // With no minimum rate the distance fee is 0 and the hire costs the app charge.
        assertEquals(40.0, meter(1500.0, 0.0, schema.copy(minRate = 0.0), appCharge = 40.0).totalTripFeeUpTo, 0.001)
    }
}
