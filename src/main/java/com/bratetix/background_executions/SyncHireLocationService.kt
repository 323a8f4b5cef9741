/*
 * Runs a foreground service that drains a local queue of trip locations to the server and stops
 * itself once the queue is empty and the active trip is finished. onCreate marks the service as
 * running and starts a coroutine loop on IO that keeps checking the queue size. While entries
 * remain and a network is available, the oldest entry is sent as a single location update and
 * deleted. A 400 reply falls back to sending every queued entry for that trip in one sync request,
 * and a second 400 drops that batch. The companion flag and the lifecycle scope are shared between
 * onCreate and onDestroy, which set and clear them.
 */
package com.bratetix.background_executions

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.extensions.createNotificationChanel
import com.bratetix.extensions.createNotificationWithPendingIntent
import com.bratetix.extensions.getActivityClassFromClassName
import com.bratetix.extensions.getIsDriverOnlineForOperationsFromSp
import com.bratetix.extensions.roundTo
import com.bratetix.extensions.withNetwork
import com.bratetix.extensions.state_models.Resource
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.HireRepository
import com.bratetix.repository.providers.TaxiHireLocationQueueEntityRepository
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui_models.entity_models.PTaxiHireLocationQueueEntity
import com.bratetix.ui_models.request_models.PHireUpdateLocationRequest
import com.bratetix.utill.mapToPHireLocationQueueSyncRequest
import com.patpat.rider.R

import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SyncHireLocationService : Service() {

    companion object {

        /**
         * Process-wide flag that guards against starting a second instance; init sets it and
         * onDestroy clears it.
         */
        private var mIsServiceRunning = false

        fun startSyncHireLocationService() {
            // Starts the service only when the flag is false, so repeated calls while it runs do
            // nothing.
            if (!isServiceCurrentlyRunning()) startServiceAsForegroundService()
        }

        private fun startServiceAsForegroundService() {
            val intent = Intent(getKoinInstance<Context>(), SyncHireLocationService::class.java)
            // On newer Android versions the service must call startForeground soon after this,
            // which onStartCommand does.
            ContextCompat.startForegroundService(
                getKoinInstance<Context>(),
                intent
            )
        }

        private fun isServiceCurrentlyRunning() = mIsServiceRunning

        fun stopSyncHireLocationService() {
            val context = getKoinInstance<Context>()
            val stopIntent = Intent(context, SyncHireLocationService::class.java)
            context?.stopService(stopIntent)
        }

        val TAG = "SyncHireLocationService"
    }


    /**
     * Holds the loop job, but shutdown is done by cancelling the whole scope in onDestroy.
     */
    private var mHireLocationSyncingJob: Job? = null

    private val mHireRepository by inject<HireRepository>()
    private val mTaxiHireLocationQueueEntityRepository by inject<TaxiHireLocationQueueEntityRepository>()
    private val mTaxiRelatedEntityRepository by inject<TaxiRelatedEntityRepository>()

    /**
     * The Job() parent lets onDestroy cancel every coroutine launched here with one call.
     */
    private val mCoroutineScopeForServiceLifecycle =
        CoroutineScope(Dispatchers.Default + Job())


    override fun onCreate() {
        // Sets the running flag and starts the loop before the framework's onCreate runs.
        init()
        super.onCreate()
    }

    private fun init() {
        mIsServiceRunning = true
        startSyncingHireLocationQueue()
    }

    /**
     * Sends only the oldest queued location and removes it from the queue after the server call
     * returns without throwing.
     */
    private suspend fun makeSendHireLocationUpdateRequest() {
        try {
            val toBeSyncedLocation = getLocationFromLocalHireLocationQueue()
                ?: return // if there is no queued location return from here
            val updateLocationRequest = toBeSyncedLocation.mapThisToHireUpdateLocationRequest()
            try {
                mHireRepository.updateHireLocation(
                    updateLocationRequest
                )
                deleteSyncedLocationFromLocationQueue(toBeSyncedLocation) //delete from the queue
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception here, including one thrown by the delete above, is passed to the
                // 400 check, which may trigger a whole-queue sync.
                checkIsResponseBadRequestWhenUpdatingHireLocation(ErrorHandler.getApiErrorMessage(e))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun makeSendHireLocationQueueSyncingRequest() {
        try {
            // Resolves to every queued location that shares the oldest entry's tripId, or null
            // when the queue is empty.
            val toBeSyncedLocatioQueue = geLocationQueueToBeSynced()
                ?: return // if locationQueue is null return from here
            // Returns without sending if the mapper yields null for this list.
            val queueSyncRequest = toBeSyncedLocatioQueue.mapToPHireLocationQueueSyncRequest() ?: return
            try {
                mHireRepository.syncLocalHireLocationQueueToServer(
                    queueSyncRequest
                )
                // The whole batch is removed only after the server accepts it.
                deleteSyncedLocationListFromLocationQueue(toBeSyncedLocatioQueue)
            } catch (e: Exception) {
                checkIsResponseBadRequestWhenSyncingHireLocationQueue(
                    ErrorHandler.getApiErrorMessage(e),
                    toBeSyncedLocatioQueue
                )
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun checkIsResponseBadRequestWhenSyncingHireLocationQueue(
        errorResponse: Resource<String>?,
        deleteListOfTaxiHireLocationQueue: List<PTaxiHireLocationQueueEntity>
    ) {
        //response error code 400 (bad request) means improper data has been
        // sent by the request while syncing the hire location queue
        if (errorResponse?.responseCode == 400) {
            // something is wrong in the request, so remove these locations from the queue
            deleteSyncedLocationListFromLocationQueue(deleteListOfTaxiHireLocationQueue)
        }
    }

    private suspend fun checkIsResponseBadRequestWhenUpdatingHireLocation(errorResponse: Resource<String>?) {
        //response error code 400 (bad request) means improper data has been
        // sent by the request while updating the hire location
        if (errorResponse?.responseCode == 400) {
            // something is wrong in the queued current location, so send the request for hire location queue syncing
            makeSendHireLocationQueueSyncingRequest()
        }
    }

    private fun startSyncingHireLocationQueue() {
        mHireLocationSyncingJob =
            mCoroutineScopeForServiceLifecycle.launch(Dispatchers.IO) {
                var shouldLocationSyncContinue = true
                // Each pass blocks until its request finishes, so only one send is ever in flight
                // and queue entries are not sent twice.
                while (shouldLocationSyncContinue) {
                    runBlocking(Dispatchers.IO) {//need to block it until the request has been send to the server.
                        // Queued points are sent before the trip state is checked, so the service
                        // never stops while entries are still waiting.
                        if (getTotalLocationCountInQueueToBeSynced() > 0)
                            checkNetworkForSyncHireLocation()
                        else if (
                            getIsOngoingTripOnLocalDbAlreadyCompleted()
                        ) {
                            // Runs only when the queue is empty and the trip counts as completed;
                            // clearing the flag ends the loop after this pass.
                            stopSelf() //turn off the service when there is no task remain in queue, and active trip is already completed
                            shouldLocationSyncContinue = false
                        }
                    }
                }
            }
    }//end of startSyncingHireLocationQueue()

    private suspend fun checkNetworkForSyncHireLocation() {
        // With no network the pass ends without sending, and the loop checks again on the next
        // pass.
        withNetwork({
            runBlocking(Dispatchers.IO) {
                makeSendHireLocationUpdateRequest()
            }
        }, {
            //nothing is done when the network is not available
        })
    }

    private suspend fun getTotalLocationCountInQueueToBeSynced() =
        mTaxiHireLocationQueueEntityRepository.getTotalLocationCountInQueue()

    private suspend fun getIsOngoingTripOnLocalDbAlreadyCompleted(): Boolean {
        // No active trip or a null status counts as completed (true), which lets the service stop.
        // valueOf throws for a status name the enum does not contain.
        return mTaxiRelatedEntityRepository.getOnCurrentActiveTrip()?.tripStatus
            ?.let { StatusForDriverOperation.valueOf(it) == StatusForDriverOperation.COMPLETE }
            ?: true
    }

    private suspend fun deleteSyncedLocationFromLocationQueue(pTaxiHireLocationQueueEntity: PTaxiHireLocationQueueEntity) {
        val isDeleted =
            mTaxiHireLocationQueueEntityRepository.deleteThisLocationFromQueue(
                pTaxiHireLocationQueueEntity
            )
        // The repository must report exactly 1; any other result throws, and the caller's catch
        // handles it.
        if (isDeleted.toInt() != 1)
            throw IllegalStateException("Queued Hire  Location Field to Delete after sync!")
    }

    private suspend fun deleteSyncedLocationListFromLocationQueue(
        deleteListOfTaxiHireLocationQueue: List<PTaxiHireLocationQueueEntity>
    ) {
        val isDeleted =
            mTaxiHireLocationQueueEntityRepository.deleteListOfLocationsInQueue(
                deleteListOfTaxiHireLocationQueue
            )
        // Uses the same check of exactly 1 for a batch delete, whatever the list size.
        if (isDeleted.toInt() != 1)
            throw IllegalStateException("Queued Hire  Location Field to Delete after sync!")
    }

    private suspend fun getLocationFromLocalHireLocationQueue() =
        mTaxiHireLocationQueueEntityRepository.getOldestLocationInLocationQueue()

    private suspend fun geLocationQueueToBeSynced() = getLocationFromLocalHireLocationQueue()?.let {
        mTaxiHireLocationQueueEntityRepository.getAllLocationQueueRelatedWithThisHire(it.tripId)
    }

    /**
     * Converts queued totals for the server, e.g. a distance of 12345 becomes 12.345 before
     * rounding to two decimals. A waiting time of 150 becomes 2.5, and toInt then truncates it to
     * 2.
     */
    private fun PTaxiHireLocationQueueEntity.mapThisToHireUpdateLocationRequest() =
        PHireUpdateLocationRequest(
            tripId = tripId,
            point = listOf(location.longitude, location.latitude),
            totalDistanceUpTo = (totalDistanceUpTo / 1000.0).roundTo(2),
            totalTripFeeUpTo = totalTripFeeUpTo,
            totalWaitingTimeUpTo = (totalWaitingTimeUpTo / 60.0).roundTo(1).toInt(),
            totalWaitingFeeUpTo = totalWaitingFeeUpTo,
            bearing = location.bearing,
            totalTripTimeUpTo = (totalTripTimeUpTo / 60.0).roundTo(1).toInt()

        )

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startAsForegroundServiceWithNotification()
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        // Restarting is left to the alarm set in onTaskRemoved.
        return START_NOT_STICKY
    }

    private fun startAsForegroundServiceWithNotification() {
        val context = getKoinInstance<Context>()
        context.createNotificationChanel()
        val notificationIntentClass = getSplashActivityClass()
        // Notification id 2 identifies this service's ongoing notification.
        startForeground(
            2,
            context.createNotificationWithPendingIntent(
                returnForeGroundServiceTitleAccordingToDriverOnlineStatus(),
                notificationIntentClass,
            )
        )
    }

    /**
     * Looks up the splash screen class by its name, so tapping the notification opens that
     * activity.
     */
    private fun getSplashActivityClass() = getKoinInstance<Context>().getActivityClassFromClassName(
        "com.bratetix.ui.splash.SplashActivity"
    )

    private fun returnForeGroundServiceTitleAccordingToDriverOnlineStatus(): Int {
        // The notification title shows the online or offline label, depending on the driver flag
        // the extension returns.
        return if (getIsDriverOnlineForOperationsFromSp())
            R.string.label_patpat_driver_is_online
        else
            R.string.label_patpat_driver_is_offline
    }


    //restarting service if it gets killed somehow
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Schedules the restart before handing the removal to the framework.
        restartServiceIfKilled()
        super.onTaskRemoved(rootIntent)
    }

    private fun restartServiceIfKilled() {
        val context = applicationContext
        val packageName = packageName
        val pendingIntent = Intent(context, SyncHireLocationService::class.java).run {
            `package` = packageName
            // Android 12 and later require an explicit mutability flag, so FLAG_MUTABLE is used
            // there. Older versions use FLAG_CANCEL_CURRENT instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getForegroundService(
                    context,
                    1,
                    this,
                    PendingIntent.FLAG_MUTABLE
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8, getForegroundService is needed so the restarted service can run
                // in the foreground.
                PendingIntent.getForegroundService(
                    context,
                    1,
                    this,
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
            } else {
                PendingIntent.getService(
                    context,
                    1,
                    this,
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
            }
        }

        val alarmService = context.getSystemService(ALARM_SERVICE) as AlarmManager
        // Fires once, about 1000 ms from now, on the elapsed-realtime clock. ELAPSED_REALTIME does
        // not wake a sleeping device, so the restart waits until the device is awake.
        alarmService.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + 1000,
            pendingIntent
        )
    }

    override fun onDestroy() {
        // Cancelling the scope also cancels the sync loop job. The flag is cleared afterwards so a
        // later start call can launch the service again.
        mCoroutineScopeForServiceLifecycle.cancel("${TAG}Service has Died!")
        mIsServiceRunning = false
        super.onDestroy()
    }
}

//resolves an instance from Koin outside of a Koin component
private inline fun <reified T : Any> getKoinInstance(): T {
    // An anonymous KoinComponent lets plain code use Koin's lazy inject. Reading value right away
    // resolves the instance on the spot.
    return object : KoinComponent {
        val value: T by inject()
    }.value
}
