/*
 * Runs an Android service that, while alive, sends the device's last known location to the driver
 * repository about every 8 seconds and mirrors the driver's trip or order state to Firestore.
 * onCreate sets the shared companion flag and starts a repeating CountDownTimer. Each tick
 * launches a coroutine in the service's IO scope, and that coroutine starts two concurrent jobs:
 * the location request and the Firestore update. onDestroy cancels the scope, clears the flag,
 * stops the timer and switches the notification to offline. onTaskRemoved schedules a restart
 * through AlarmManager, and the companion start and stop helpers use the Koin-provided Context.
 */
package com.bratetix.background_executions

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.bratetix.core.firebase_core.firestoreLogg.FirestoreDriverStatusUpdater
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreDriverHire
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreDriverHireCustomer
import com.bratetix.core.firebase_core.firestoreLogg.structure.FirestoreDriverOrder
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.extensions.decodeLocationAndGetAddress
import com.bratetix.extensions.getKoinInstance
import com.bratetix.extensions.updateNotificationWithPendingIntent
import com.bratetix.extensions.withNetwork
import com.bratetix.operation_helpers.DriverOperationsHandler
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.bratetix.utill.createFireStoreDriverObject
import com.patpat.rider.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class SyncDriverLocationService : Service() {

    /**
     * Koin's inject() is lazy, so these dependencies are first resolved inside a tick's IO
     * coroutine rather than at construction.
     */
    private val mDriverRepository: DriverRepository by inject()

    private val mFirestoreDriverStatusUpdater: FirestoreDriverStatusUpdater by inject()

    private val mTaxiRelatedEntityRepository: TaxiRelatedEntityRepository by inject()

    private val mOrderEntityRepository: OrderEntityRepository by inject()

    /**
     * With a plain Job, an uncaught exception in any child cancels this scope, and later launches
     * in it do nothing; onDestroy also cancels it.
     */
    private val mCoroutineScopeForServiceLifecycle = CoroutineScope(Dispatchers.IO + Job())

    /**
     * This is replaced by a new timer every cycle, so it always refers to the timer that
     * stopLocationUpdateSendingTimer has to cancel.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate() {
        init()
        super.onCreate()
    }

    private fun init() {
        // startSyncDriverLocationService reads this flag to avoid starting a second instance.
        mIsServiceRunning = true
        startLocationUpdateSendingTimer()
    }

    // Ticks every 8 seconds for one minute, then starts itself again.
    private fun startLocationUpdateSendingTimer() {
        // With a 60000 ms total and an 8000 ms interval, each cycle gives about seven or eight
        // ticks. The callbacks run on the main thread that created the timer, so the real work is
        // handed to coroutines.
        mCountDownTimer =
            object : CountDownTimer(60000L, 8000L) {
                override fun onTick(millisUntilFinished: Long) {
                    checkNetworkForSyncLocation()
                }

                override fun onFinish() {
                    // The new timer overwrites mCountDownTimer, and the finished one is dropped.
                    startLocationUpdateSendingTimer()
                }

            }
        mCountDownTimer?.start()
    }

    private fun stopLocationUpdateSendingTimer() {
        mCountDownTimer?.cancel()
    }


    @Suppress("BlockingMethodInNonBlockingContext")
    private fun makeSendDriverLocationUpdateRequest(): Job {
        return mCoroutineScopeForServiceLifecycle.launch {
            // When there is no last known location, this tick sends nothing and the coroutine just
            // ends.
            val location = CurrentLocationHelper.getDeviceLastKnowLocation() ?: return@launch
            try {
                // Address decoding is inside the try block, so a lookup failure skips only this
                // tick's request.
                val address = decodeLocationAndGetAddress(location)
                val newDriverOperation: PNewDriverOperation? =
                    mDriverRepository.sendDriverLocationUpdate(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        bearing = location.bearing,
                        address = address,
                        appVersion = "2.0.20"
                    )
                // Only responses that carry a type are passed to DriverOperationsHandler. It is
                // built just for its side effects, and the object itself is discarded.
                if (newDriverOperation?.type != null) {
                    DriverOperationsHandler(
                        newDriverOperation
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun checkNetworkForSyncLocation(): Job {
        return mCoroutineScopeForServiceLifecycle.launch(Dispatchers.IO) {
            // The first block launches both jobs without waiting for either, so a slow location
            // request does not delay the Firestore update. The second block is empty.
            withNetwork({
                makeSendDriverLocationUpdateRequest()
                updateFirebaseDriverLogg()
            }, {

            })
        }
    }


    private fun updateFirebaseDriverLogg(): Job {
        return mCoroutineScopeForServiceLifecycle.launch(Dispatchers.IO) {
            val onGoingTaxi = getOnGoingTaxiAsFireStoreTaxiObject()
            // Any failure here, including a NullPointerException from the order mapping, becomes
            // null, and the update then goes ahead with only the taxi data.
            val onGoingOrder = try {
                getOnGoingOrderAsFireStoreOrderObject()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // The taxi status wins over the order status. For example, if there is an active trip
            // and an order, the trip's status is used; if there are neither, the status is null.
            val driverTripStatus = onGoingTaxi?.status ?: onGoingOrder?.status
            val driver = createFireStoreDriverObject(driverTripStatus)

            // When createFireStoreDriverObject returns null, nothing is written to Firestore for
            // this tick.
            if (driver != null) {
                mFirestoreDriverStatusUpdater.sendLocationUpdateOnFirestore(
                    driver,
                    onGoingTaxi,
                    onGoingOrder
                )
            }
        }
    }


    private suspend fun getOnGoingTaxiAsFireStoreTaxiObject(): FirestoreDriverHire? {
        val onGoingTaxi = mTaxiRelatedEntityRepository.getOnCurrentActiveTrip()
        return if (onGoingTaxi != null) {
            // The trip's passenger id, name and contact become the Firestore customer.
            FirestoreDriverHire(
                status = onGoingTaxi.tripStatus,
                tripId = onGoingTaxi.tripId,
                customer = FirestoreDriverHireCustomer(
                        customerId = onGoingTaxi.passengerId,
                        customerName = onGoingTaxi.passengerName,
                        customerPhone = onGoingTaxi.passengerContact
                )
            )
        } else null
    }


    private suspend fun getOnGoingOrderAsFireStoreOrderObject(): FirestoreDriverOrder? {
        val onGoingOrder = mOrderEntityRepository.getCurrentPrimaryOrder()
        return if (onGoingOrder != null) {
            // A null customer contact, customer name or store name throws a NullPointerException
            // here, which updateFirebaseDriverLogg catches.
            return FirestoreDriverOrder(
                onGoingOrder.customerContact!!,
                onGoingOrder.customerName!!,
                onGoingOrder.orderNumber,
                onGoingOrder.orderStatus,
                onGoingOrder.storeName!!,
            )
        } else null
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startAsForegroundServiceWithNotification()
        // START_NOT_STICKY stops the system from recreating the service after it is killed. A
        // relaunch then depends on restartServiceIfKilled or startSyncDriverLocationService.
        return START_NOT_STICKY
    }


    private fun startAsForegroundServiceWithNotification() {
        // A service started with startForegroundService must call startForeground soon after.
        // Notification id 2 is shared with the offline notification, so each one replaces the
        // other.
        startForeground(
            2,
            getKoinInstance<Context>().updateNotificationWithPendingIntent(
                contentTitleStringResId = R.string.label_patpat_driver_is_online,
                targetLaunchingActivity = SplashActivity::class.java
            )
        )
    }

    private fun updateForeGroundNotificationDriverOffline() {
        startForeground(
            2,
            getKoinInstance<Context>().updateNotificationWithPendingIntent(
                contentTitleStringResId = R.string.label_patpat_driver_is_offline,
                targetLaunchingActivity = SplashActivity::class.java
            )
        )
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onTaskRemoved(rootIntent: Intent?) {
        restartServiceIfKilled()
        super.onTaskRemoved(rootIntent)
    }

    // Schedules the service to be started again one second after the task is removed.
    private fun restartServiceIfKilled() {
        // setPackage limits the intent to this app's own package.
        val restartServiceIntent = Intent(applicationContext, SyncDriverLocationService::class.java).apply {
            setPackage(packageName)
        }
        // Android 12 and above require an explicit mutability flag on a PendingIntent, and Android
        // 8 and above need a foreground-service start from the background. Request code 1 is the
        // same on every branch, so one PendingIntent slot is reused.
        val restartServicePendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getForegroundService(applicationContext, 1, restartServiceIntent, PendingIntent.FLAG_MUTABLE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(applicationContext, 1, restartServiceIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        } else {
            PendingIntent.getService(applicationContext, 1, restartServiceIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        }

        val alarmService: AlarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // ELAPSED_REALTIME does not wake the device, so the restart fires 1000 ms later or
                // when the device next wakes.
                alarmService[AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000] = restartServicePendingIntent
    }


    override fun onDestroy() {
        // The scope is cancelled first so that in-flight requests stop before the flag is cleared
        // and a new start becomes possible.
        mCoroutineScopeForServiceLifecycle.cancel("$TAG" + "Service has Died!")
        mIsServiceRunning = false
        stopLocationUpdateSendingTimer()
        // Calling startForeground with id 2 replaces the online notification with the offline
        // text.
        updateForeGroundNotificationDriverOffline()
        super.onDestroy()
    }

    companion object {

        val TAG = "SyncDriverLocationService"

        /**
         * This flag lives only for the process, so it is back to false after the process dies.
         */
        private var mIsServiceRunning = false

        fun startSyncDriverLocationService() {
            if (!isServiceCurrentlyRunning()) {
                startServiceAsForegroundService()
            }
        }

        private fun startServiceAsForegroundService() {
            val startServiceIntent =
                Intent(getKoinInstance<Context>(), SyncDriverLocationService::class.java)
            ContextCompat.startForegroundService(getKoinInstance<Context>(), startServiceIntent)
        }

        private fun isServiceCurrentlyRunning() = mIsServiceRunning

        fun stopSyncDriverLocationService() {
            val context = getKoinInstance<Context>()
            val stopServiceIntent = Intent(context, SyncDriverLocationService::class.java)
            // The safe call means stopService is skipped when Koin's Context is null.
            context?.stopService(stopServiceIntent)
        }

    }

}
