/*
 * Runs a per-second taxi meter as a foreground service. On each tick, under a mutex, it adds the
 * elapsed trip time, the distance between queued location updates and any stationary waiting time
 * into per-tick accumulators. It then folds those into the active trip entity stored locally,
 * recomputes the fees, appends a snapshot to the hire location queue and resets the accumulators.
 * A local broadcast feeds location updates, which are queued only while an active trip exists, and
 * a second broadcast switches waiting-time counting on or off. The tick timer restarts itself
 * every 60 seconds, and the companion starts the service only while a static running flag is
 * false.
 */
package com.bratetix.background_executions

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.os.SystemClock

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.extensions.roundTo
import com.bratetix.extensions.toServerTimesTamp
import com.bratetix.extensions.updateNotificationWithPendingIntent
import com.bratetix.repository.providers.TaxiHireLocationQueueEntityRepository
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui_models.entity_models.PLocationEntity
import com.bratetix.ui_models.entity_models.PTaxiEntity
import com.bratetix.ui_models.entity_models.PTaxiHireLocationQueueEntity
import com.patpat.rider.R

import java.util.Date

import kotlin.collections.ArrayDeque
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TaxiMeterCalculationService : Service() {

    /**
     * Used only in the cancellation message passed to the scope in onDestroy.
     */
    private val tag: String = "TaxiMeterCalculationService"

    private val mTaxiRelatedEntityRepository: TaxiRelatedEntityRepository by inject()

    private val mTaxiHireLocationQueueEntityRepository: TaxiHireLocationQueueEntityRepository by inject()

    /**
     * Metres travelled since the previous tick; storeCurrentHireCalculationOnLocalTripEntity adds
     * it to the stored total and resetCalculationInstanceValuesToDefault zeroes it, so each metre
     * is stored once.
     */
    private var mCalculatedTotalDistanceForThisInstance: Double = 0.0

    /**
     * Seconds of trip time since the previous tick, added to the stored total and then reset like
     * the distance accumulator.
     */
    private var mCalculatedTotalTripTimeUpToNowForThisInstance: Double = 0.0

    /**
     * Seconds of waiting time gathered in this tick, kept rounded to three decimals by
     * appendThisAsTotalWaitingTime.
     */
    private var mCalculatedTotalWaitingTimeForThisInstance: Double = 0.0

    /**
     * IO scope whose Job is cancelled in onDestroy, which also stops any pending distance
     * calculation or receiver coroutine.
     */
    private val mCoroutineScopeForServiceLifecycle = CoroutineScope(Dispatchers.IO + Job())

    /**
     * Replaced with a fresh timer each time the previous one finishes, so onDestroy always cancels
     * the current one.
     */
    private var mWaitingTimeCalculatingCountDownTimer: CountDownTimer? = null

    /**
     * Time the open waiting stretch was last measured. It is null while moving or when no stretch
     * is open, and each measurement moves it to now so no interval is counted twice.
     */
    private var mDriverStartedToWaitAtForThisInstance: Long? = null

    private var mTotalDistanceCalculatingCountDownTimer: CountDownTimer? = null

    private var mStoreLocationInHireLocationQueueJob: Job? = null

    /**
     * Reference point from the previous tick, against which the next queue head is measured.
     */
    private var mLastLocation: Location? = CurrentLocationHelper.deviceLastKnowLocation

    /**
     * Queue head taken on the current tick; both locations start from the device's last known
     * location.
     */
    private var mCurrentLocation: Location? = CurrentLocationHelper.deviceLastKnowLocation

    /**
     * Set by the waiting-state broadcast; true until a broadcast says otherwise.
     */
    private var mIsWaitingTimeCalculationAllowed = true

    /**Housed with the latest location updates from the device gotten via [BroadcastReceiver] **/
    private val mLatestLocationUpdatesQueue: ArrayDeque<Location?> = ArrayDeque()

    /** Held by each tick and by queue additions, so the queue is used by one coroutine at a time **/
    private val mTripInfoCalculationMutex = Mutex()

    /**
     * Time of the previous trip-time measurement, so the first tick counts the time since this
     * object was created.
     */
    private var mTripStartedAtForThisInstance: Long = System.currentTimeMillis()

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * With START_NOT_STICKY the system does not recreate the service after killing it; restarting
     * is left to the alarm set in onTaskRemoved.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startAsForegroundServiceWithNotification()
        return START_NOT_STICKY
    }

    /**
     * Notification id 2; the Context comes from Koin through an anonymous KoinComponent rather
     * than from the service itself.
     */
    private fun startAsForegroundServiceWithNotification() {
        startForeground(
            2,
            object : KoinComponent {
                val value: Context by inject()
            }.value.updateNotificationWithPendingIntent(
                contentTitleStringResId = R.string.label_patpat_driver_is_online,
                targetLaunchingActivity = SplashActivity::class.java
            )
        )
    }

    override fun onCreate() {
        init()
        super.onCreate()
    }

    /**
     * The running flag is set before anything else, so a repeated startTaxiMeterCalculationService
     * call during startup is ignored.
     */
    private fun init() {
        mIsServiceRunning = true
        registerBroadCastListenerForLocationUpdates()
        registerBroadCastListenerForWaitingCalculationStateChange()
        startTripInfoCalculatingTimer()
    }

    /**
     * A 60 s countdown with 1 s intervals gives about one tick per second; onFinish starts a new
     * timer, so ticks continue until onDestroy cancels it.
     */
    internal fun startTripInfoCalculatingTimer() {
        mWaitingTimeCalculatingCountDownTimer =
            object : CountDownTimer(
                60000L,
                1000L
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // runBlocking holds the thread that delivers the tick until every step has
                    // finished, so ticks never overlap.
                    runBlocking(Dispatchers.IO) {
                        // The mutex stops the location receiver from appending while the queue
                        // head is read and popped.
                        mTripInfoCalculationMutex.withLock {
                            checkShouldCalculationContinueElseSelfDestruct()
                            // The order matters: the accumulators are filled first, then stored,
                            // then the snapshot reads the stored totals, then the queue head
                            // becomes the last location, and only then are the accumulators
                            // cleared.
                            calculateTotalTripTime()
                            // join waits for the distance coroutine, which also sets
                            // mCurrentLocation, the value that calculateWaitingTime's speed check
                            // reads.
                            calculateDisplacedDistanceForNewLocationUpdate().join()
                            calculateWaitingTime()
                            storeCurrentHireCalculationOnLocalTripEntity()
                            storeLocationUpdateOnHireLocationQueue()
                            popLocationQueueAndUpdateLastLocation()
                            resetCalculationInstanceValuesToDefault()
                        }
                    }
                }

                override fun onFinish() {
                    startTripInfoCalculatingTimer()
                }
            }.start()
    }

    /**
     * Returns early when there is no active trip or no location; exceptions are printed and
     * swallowed so a failed write does not abort the tick.
     */
    internal suspend fun storeLocationUpdateOnHireLocationQueue(): Unit = withContext(Dispatchers.IO) {
        try {
            val mPTaxiHireLocationQueueEntity = createPTaxiHIreLocationQueueObjectWitCurrentTripValues() ?: return@withContext
            mTaxiHireLocationQueueEntityRepository.createNewLocationInQueue(
                mPTaxiHireLocationQueueEntity
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the running totals from the trip entity that
     * storeCurrentHireCalculationOnLocalTripEntity updated earlier in the same tick, plus the
     * current location and a server timestamp; returns null if either the trip or the location is
     * missing.
     */
    private suspend fun createPTaxiHIreLocationQueueObjectWitCurrentTripValues(): PTaxiHireLocationQueueEntity? {
        getCurrentActiveTaxiTripFromLocalDb()?.let { pTaxiEntity ->
            mapCurrentLocationToPLocationEntity()?.let { pLocationEntity ->
                return PTaxiHireLocationQueueEntity(
                    tripId = pTaxiEntity.tripId,
                    createdAt = Date().toServerTimesTamp(),
                    location = pLocationEntity,
                    totalDistanceUpTo = pTaxiEntity.hireValuesUpToNow.totalDistanceUpTo,
                    totalTripFeeUpTo = pTaxiEntity.hireValuesUpToNow.totalTripFeeUpTo,
                    totalTripTimeUpTo = pTaxiEntity.hireValuesUpToNow.totalTripTimeUpTo,
                    totalWaitingTimeUpTo = pTaxiEntity.hireValuesUpToNow.totalWaitingTimeUpTo,
                    totalWaitingFeeUpTo = pTaxiEntity.hireValuesUpToNow.totalWaitingFeeUpTo
                )
            }
        }

        return null
    }

    /**
     * The bearing is widened from Float to Double, and the location name is left null.
     */
    private fun mapCurrentLocationToPLocationEntity(): PLocationEntity? {
        getCurrentLocation()?.let { location ->
            return PLocationEntity(
                latitude = location.latitude,
                longitude = location.longitude,
                locationName = null,
                bearing = location.bearing.toDouble()
            )
        }
        return null
    }

    /**
     * Inside apply the order matters: both fee functions read the times and distance just written,
     * and the combined fee sums the two fees just set. Nothing happens when there is no active
     * trip.
     */
    internal suspend fun storeCurrentHireCalculationOnLocalTripEntity() {
        getCurrentActiveTaxiTripFromLocalDb()?.let { pTaxiEntity ->
            pTaxiEntity.hireValuesUpToNow.apply {
                totalTripTimeUpTo = getUpdatedTotalTripTime(pTaxiEntity)
                totalWaitingTimeUpTo = getUpdatedTotalWaitingTime(pTaxiEntity)
                totalDistanceUpTo = getUpdatedTotalTripDistance(pTaxiEntity)
                totalWaitingFeeUpTo = calculateTotalWaitingFeeUpToNow(pTaxiEntity)
                totalTripFeeUpTo = calculateTotalTripFeeUpToNow(pTaxiEntity)
                totalTripFeeWithWaitingFeeUpTo =
                    calculateTotalTripFeeIncludingWaitingFee(pTaxiEntity)
            }
            mTaxiRelatedEntityRepository.updateLocalTaxiEntity(pTaxiEntity)
        }
    }

    /**
     * stopSelf only requests the stop, so the remaining steps of the current tick still run before
     * onDestroy.
     */
    internal suspend fun checkShouldCalculationContinueElseSelfDestruct() {
        if (getShouldMeterCalculationStop()) stopSelf()
    }

    /**
     * With an active trip, stop only when its status name maps to COMPLETE; valueOf throws for a
     * name that is not in the enum. With no active trip, stop once the location queue is empty.
     */
    private suspend fun getShouldMeterCalculationStop(): Boolean {
        getCurrentActiveTaxiTripFromLocalDb()?.let { pTaxiEntity ->
            return StatusForDriverOperation.valueOf(pTaxiEntity.tripStatus) == StatusForDriverOperation.COMPLETE
        }
        return mLatestLocationUpdatesQueue.isEmpty()
    }

    internal suspend fun getIsOnGoingActiveTaxiTripAvailableOnLocalDb(): Boolean {
        return getCurrentActiveTaxiTripFromLocalDb() != null
    }

    private suspend fun getCurrentActiveTaxiTripFromLocalDb(): PTaxiEntity? {
        return mTaxiRelatedEntityRepository.getOnCurrentActiveTrip()
    }

    private fun calculateTotalTripFeeIncludingWaitingFee(pTaxiEntity: PTaxiEntity): Double {
        return pTaxiEntity.hireValuesUpToNow.run {
            totalTripFeeUpTo + totalWaitingFeeUpTo
        }
    }

    /**
     * The app charge is added only when the distance fee is exactly 0.0, for example when minRate
     * is 0 and the distance is within minDistance; any other distance fee is returned alone.
     */
    private fun calculateTotalTripFeeUpToNow(pTaxiEntity: PTaxiEntity): Double {
        val feeForTheTraveledDistance = calculateFeeForTheTraveledDistance(pTaxiEntity)
        val appCharge = pTaxiEntity.appCharge

        return if (feeForTheTraveledDistance == 0.0) {
            feeForTheTraveledDistance + appCharge
        } else feeForTheTraveledDistance
    }

    private fun getUpdatedTotalWaitingTime(pTaxiEntity: PTaxiEntity): Double {
        val newWaitingTime =
            pTaxiEntity.hireValuesUpToNow.totalWaitingTimeUpTo + mCalculatedTotalWaitingTimeForThisInstance
        // Rounded to two decimals before it is written back, so the stored value is rounded again
        // on every tick.
        return newWaitingTime.roundTo(2)
    }

    private fun getUpdatedTotalTripTime(pTaxiEntity: PTaxiEntity): Double {
        val newTripTime =
            pTaxiEntity.hireValuesUpToNow.totalTripTimeUpTo + mCalculatedTotalTripTimeUpToNowForThisInstance
        return newTripTime.roundTo(2)
    }

    private fun getUpdatedTotalTripDistance(pTaxiEntity: PTaxiEntity): Double {
        val newTotalDistanceInMeters =
            pTaxiEntity.hireValuesUpToNow.totalDistanceUpTo + mCalculatedTotalDistanceForThisInstance
        // The distance is kept in metres with three decimals.
        return newTotalDistanceInMeters.roundTo(3)
    }

    /** @return the fee for the waiting minutes beyond the free waiting time **/
    private fun calculateTotalWaitingFeeUpToNow(pTaxiEntity: PTaxiEntity): Double {
        // freeWaitTime is compared against whole minutes; a null waitingPerMin prices the waiting
        // at 0.0.
        val waitingDuration = pTaxiEntity.fareSchema.freeWaitTime
        val pricePerWaitingTime = pTaxiEntity.fareSchema.waitingPerMin ?: 0.0

        // Example: 430 s stored truncates to 7 minutes; with freeWaitTime 5 and waitingPerMin 10
        // the fee is (7 − 5) × 10 = 20.0, and at 5 minutes or less it is 0.0.
        val waitingDurationUpToNowInMinutes =
            (pTaxiEntity.hireValuesUpToNow.totalWaitingTimeUpTo / 60).toInt()

        return if (waitingDurationUpToNowInMinutes > waitingDuration) {
            val chargeableWaitingTimeInMinutes =
                waitingDurationUpToNowInMinutes - waitingDuration
            pricePerWaitingTime * chargeableWaitingTimeInMinutes
        } else 0.0
    }

    /** @return the fee for the travelled distance **/
    private fun calculateFeeForTheTraveledDistance(pTaxiEntity: PTaxiEntity): Double {
        val flagFallFareInKes = pTaxiEntity.fareSchema.minRate
        val baseDistanceInKM = pTaxiEntity.fareSchema.minDistance
        val ratePerKm = pTaxiEntity.fareSchema.ratePerKM

        // Example: 5250 m becomes 5.25 km; with minRate 100, minDistance 2 and ratePerKM 30 the
        // fee is 100 + 3.25 × 30 = 197.5, and at 2 km or less it is just 100.
        val totalTravelledDistanceInKM =
            (pTaxiEntity.hireValuesUpToNow.totalDistanceUpTo / 1000.0).roundTo(3)

        return if (totalTravelledDistanceInKM > baseDistanceInKM) {
            val chargeableDistance = totalTravelledDistanceInKM - baseDistanceInKM
            flagFallFareInKes + (chargeableDistance * ratePerKm)
        } else flagFallFareInKes
    }

    /**
     * Called last in the tick so values already folded into the entity are not added again on the
     * next tick.
     */
    internal fun resetCalculationInstanceValuesToDefault() {
        mCalculatedTotalDistanceForThisInstance = 0.0
        mCalculatedTotalTripTimeUpToNowForThisInstance = 0.0
        mCalculatedTotalWaitingTimeForThisInstance = 0.0
    }

    internal fun calculateTotalTripTime() {
        val millis = System.currentTimeMillis()
        mCalculatedTotalTripTimeUpToNowForThisInstance +=
            (abs(millis - mTripStartedAtForThisInstance) / 1000.0)
        mTripStartedAtForThisInstance = millis
    }

    /**
     * When stationary (no location or speed of 1.3 or less), counting adds the time since the last
     * mark. When counting is off, only an open stretch is closed. Moving clears the mark, so the
     * next stop starts from zero.
     */
    internal fun calculateWaitingTime() {
        if (!checkIsDriverActuallyMoving())
        {
            if(mIsWaitingTimeCalculationAllowed) appendThisAsTotalWaitingTime(getWaitingTimeUpToNow())
            else handleIfDriverHasTurnedOffWaitingCalculationInRoadTrip()
        }
        else mDriverStartedToWaitAtForThisInstance = null
    }

    /**
     * If counting is switched off mid-stretch, the time up to now is still added once and the
     * stretch is then closed; while counting stays off and no stretch is open, nothing is added.
     */
    private fun handleIfDriverHasTurnedOffWaitingCalculationInRoadTrip() {
        if (mDriverStartedToWaitAtForThisInstance != null) {
            appendThisAsTotalWaitingTime(getWaitingTimeUpToNow())
            mDriverStartedToWaitAtForThisInstance = null
        }
    }
    /**
     * The first call in a stretch opens it and returns 0.0. Later calls return the seconds since
     * the previous call and move the mark; for example, a mark at 20,000 ms and now 21,004 ms
     * gives 1.004.
     */
    private fun getWaitingTimeUpToNow():Double{
        val currentMillis = System.currentTimeMillis()
        return mDriverStartedToWaitAtForThisInstance?.let {
            val timeDifference = (abs(currentMillis - it) / 1000.0).roundTo(3)
            mDriverStartedToWaitAtForThisInstance = currentMillis
            return timeDifference
        } ?: run {
            mDriverStartedToWaitAtForThisInstance = System.currentTimeMillis()
            return 0.0
        }
    }

    private fun appendThisAsTotalWaitingTime(waitingTime: Double) {
        mCalculatedTotalWaitingTimeForThisInstance = (mCalculatedTotalWaitingTimeForThisInstance + waitingTime).roundTo(3)
    }

    private fun checkIsDriverActuallyMoving(): Boolean {
        // Location.speed is in metres per second and reads 0.0 when the fix has no speed, so such
        // fixes count as not moving.
        getCurrentLocation()?.let { currentLocation ->
            return currentLocation.speed > 1.3
        }
        return false
    }

    /**
     *@return [Location] which is the valid on to use for distance difference calculation
     **/
    private fun getOldestLocationUpdateFromLocationUpdatesQueue(): Location? {
        // Only peeks; the head is removed later in popLocationQueueAndUpdateLastLocation.
        return if (mLatestLocationUpdatesQueue.isNotEmpty()) mLatestLocationUpdatesQueue.first()
        else null
    }

    /**
     * Returns the launched Job so onTick can join it. When the queue is empty, mCurrentLocation
     * becomes null and getCurrentLocation falls back to the device's last known location.
     */
    internal fun calculateDisplacedDistanceForNewLocationUpdate() =
        mCoroutineScopeForServiceLifecycle.launch(Dispatchers.IO) {
            // The queue head is compared with mLastLocation, the location taken on the previous
            // tick, so each queued update is measured against the one before it.
            mCurrentLocation = getOldestLocationUpdateFromLocationUpdatesQueue()
            getCurrentLocation()?.let { currentLocation ->
                getLastLocation()?.let { lastLocation ->
                    if (checkIsDriverActuallyMoving()) {
                        // distanceTo gives metres, which are added only when the current speed is
                        // over the moving threshold.
                        val displacedDistance = abs(currentLocation.distanceTo(lastLocation))
                        mCalculatedTotalDistanceForThisInstance += displacedDistance
                    }
                }
            }
        }

    private fun getCurrentLocation(): Location? {
        return mCurrentLocation ?: CurrentLocationHelper.deviceLastKnowLocation
    }

    private fun getLastLocation(): Location? {
        return mLastLocation ?: CurrentLocationHelper.deviceLastKnowLocation
    }

    /**
     * The consumed head becomes the next reference point, so each queued update is used once; with
     * an empty queue the current location is kept as the reference.
     */
    internal fun popLocationQueueAndUpdateLastLocation() {
        if (mLatestLocationUpdatesQueue.isNotEmpty())
            mLastLocation = mLatestLocationUpdatesQueue.removeFirst()
        else mLastLocation = getCurrentLocation()
    }

    /**
     * The filter action must match the action string checked in the receiver's when branch, or
     * updates are ignored.
     */
    private fun registerBroadCastListenerForLocationUpdates() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                mLocationUpdatesBroadCastReceiver, IntentFilter("device_location_emitter")
            )
    }

    private fun unRegisterBroadCastListenerForLocationUpdates() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(mLocationUpdatesBroadCastReceiver)
    }

    /**
     * Same pairing as for location updates: this filter action matches the when branch in
     * mWaitingCalculationStateChangeBroadCastReceiver.
     */
    private fun registerBroadCastListenerForWaitingCalculationStateChange() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                mWaitingCalculationStateChangeBroadCastReceiver, IntentFilter(
                    "waiting_time_calculation_state_change_event"
                )
            )
    }

    private fun unRegisterBroadCastListenerForWaitingCalculationStateChange() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(mWaitingCalculationStateChangeBroadCastReceiver)
    }

    private fun cancelOnGoingCountDownTimers() {
        mWaitingTimeCalculatingCountDownTimer?.cancel()
        mTotalDistanceCalculatingCountDownTimer?.cancel()
    }

    /** Schedules a restart of this [Service] when its task is removed */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Schedules the restart before the platform handles the removal.
        restartServiceIfKilled()
        super.onTaskRemoved(rootIntent)
    }

    private fun restartServiceIfKilled() {
        val restartServiceIntent =
            Intent(applicationContext, TaxiMeterCalculationService::class.java)
        restartServiceIntent.setPackage(packageName)

        // From API 31 a mutability flag is required, so FLAG_MUTABLE is used there. From API 26
        // the intent starts a foreground service; below that it is a plain service, always with
        // request code 1.
        val restartServicePendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getForegroundService(
                applicationContext,
                1,
                restartServiceIntent,
                PendingIntent.FLAG_MUTABLE
            )
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) PendingIntent.getForegroundService(
                applicationContext,
                1,
                restartServiceIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            else PendingIntent.getService(
                applicationContext,
                1,
                restartServiceIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )

        val alarmService: AlarmManager =
            applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
        // The indexed assignment calls AlarmManager.set(ELAPSED_REALTIME, now + 1 s, intent);
        // ELAPSED_REALTIME does not wake a sleeping device.
        alarmService[AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000] =
            restartServicePendingIntent
    }

    override fun onDestroy() {
        // Cancelling the scope first stops pending launches. Clearing the flag then lets the
        // companion start the service again, and unregistering the receivers stops new updates
        // from being queued.
        mCoroutineScopeForServiceLifecycle.cancel("$tag" + "Service has Died!")
        mIsServiceRunning = false
        cancelOnGoingCountDownTimers()
        unRegisterBroadCastListenerForLocationUpdates()
        unRegisterBroadCastListenerForWaitingCalculationStateChange()
        super.onDestroy()
    }

    private val mLocationUpdatesBroadCastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            // Runs on the main thread; the trip lookup and the queue append move to the IO scope.
            // A missing extra is still queued as null, and updates arriving with no active trip
            // are dropped.
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "device_location_emitter" -> {
                        mCoroutineScopeForServiceLifecycle.launch(Dispatchers.IO) {
                            val locationUpdate: Location? =
                                intent.getParcelableExtra("extras_device_last_known_location_broadcast")

                            if (getIsOnGoingActiveTaxiTripAvailableOnLocalDb()) {
                                mTripInfoCalculationMutex.withLock { mLatestLocationUpdatesQueue.addLast(locationUpdate) }
                            }
                        }
                    }
                }
            }
        }

    private val mWaitingCalculationStateChangeBroadCastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "waiting_time_calculation_state_change_event" -> {
                        // A missing extra leaves waiting-time counting enabled.
                        mIsWaitingTimeCalculationAllowed = intent.getBooleanExtra(
                            "road_trip_waiting_time_calculation_is_enabled",
                            true
                        )
                    }
                }
            }
        }

    companion object {
        /**
         * Process-wide and in memory only; set in init and cleared in onDestroy, so a new process
         * starts with false.
         */
        private var mIsServiceRunning = false
        val TAG: String = "SyncDriverLocationService"
        fun startTaxiMeterCalculationService() {
            // Does nothing while the flag says a service instance exists.
            if (!isServiceCurrentlyRunning()) startServiceAsForegroundService()
        }

        private fun startServiceAsForegroundService() {
            val serviceIntent = Intent(
                object : KoinComponent {
                    val value: Context by inject()
                }.value,
                TaxiMeterCalculationService::class.java
            )
            // On API 26 and above, ContextCompat uses startForegroundService, which obliges the
            // service to call startForeground, done in onStartCommand.
            ContextCompat.startForegroundService(
                object : KoinComponent {
                    val value: Context by inject()
                }.value,
                serviceIntent
            )
        }

        private fun isServiceCurrentlyRunning(): Boolean {
            return mIsServiceRunning
        }

        fun stopTaxiMeterCalculationService() {
            // If Koin yields no Context, the call does nothing; otherwise stopService leads to
            // onDestroy on a running instance.
            val context: Context? = object : KoinComponent {
                val value: Context? by inject()
            }.value
            val serviceIntent = Intent(context, TaxiMeterCalculationService::class.java)
            context?.stopService(serviceIntent)
        }
    }
}
