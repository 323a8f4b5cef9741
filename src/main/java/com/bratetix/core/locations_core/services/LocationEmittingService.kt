/*
 * Runs location updates inside a foreground service, with companion functions that start and stop
 * it using a Context taken from Koin. Creating the service sets the running flag and starts
 * updates on the shared CurrentLocationHelper instance, and destroying it stops them. Each start
 * command creates the notification channel and posts a notification whose title follows the
 * driver's stored online status. A start request made while the flag is set stops the service
 * first.
 */
package com.bratetix.core.locations_core.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.extensions.R
import com.bratetix.extensions.createNotificationChanel
import com.bratetix.extensions.createNotificationWithPendingIntent
import com.bratetix.extensions.getActivityClassFromClassName
import com.bratetix.extensions.getIsDriverOnlineForOperationsFromSp
import com.bratetix.extensions.getKoinInstance

/**
 * Foreground service that keeps location updates running while it is started.
 * */
class LocationEmittingService : Service() {

    override fun onCreate() {
        // Set before updates begin, so later start calls take the stop-then-start path.
        mIsServiceRunning = true
        CurrentLocationHelper.getCurrentInstance().startLocationUpdates()
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder? {
        // The service is only started and never bound.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val context = getKoinInstance<Context>()
        context.createNotificationChanel()
        val notificationPendingIntentClass = getSplashActivityClass()
        // The notification id is 2 on every start command.
        startForeground(
            2,
            context.createNotificationWithPendingIntent(
                returnForeGroundServiceTitleAccordingToDriverOnlineStatus(),
                notificationPendingIntentClass
            )
        )

        // If the process is killed, the system does not recreate the service; it runs again only
        // after another explicit start.
        return START_NOT_STICKY
    }

    /**
     * Read on each start command, so the title reflects the stored status at that moment.
     */
    private fun returnForeGroundServiceTitleAccordingToDriverOnlineStatus() = if (getIsDriverOnlineForOperationsFromSp()) {

        R.string.label_patpat_driver_is_online
    } else {

        R.string.label_patpat_driver_is_offline
    }

    private fun getSplashActivityClass() =
        getKoinInstance<Context>().getActivityClassFromClassName("com.bratetix.ui.splash.SplashActivity")

    override fun onDestroy() {
        CurrentLocationHelper.getCurrentInstance().stopLocationUpdates()
        super.onDestroy()
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by the whole process.
         */
        private var mIsServiceRunning = false

        fun startLocationEmittingService() {

            if (isServiceCurrentlyRunning()) {

                stopLocationEmittingService()
            }
            startServiceAsForeground()
        }

        fun stopLocationEmittingService() {

            val intent = Intent(getKoinInstance<Context>(), LocationEmittingService::class.java)
            getKoinInstance<Context>().stopService(intent)
        }

        private fun startServiceAsForeground() {

            val intent = Intent(getKoinInstance<Context>(), LocationEmittingService::class.java)
            ContextCompat.startForegroundService(getKoinInstance<Context>(), intent)
        }

        private fun isServiceCurrentlyRunning() = mIsServiceRunning
    }
}
