/*
 * Starts Koin dependency injection with five modules when the process is created, then watches the
 * lifecycle of the whole app process. When the app comes to the foreground it records that in
 * shared preferences and may start the location emitting service. When the app goes to the
 * background it records that and may stop the same service. Both paths act only for a logged-in
 * user whose driver-online flag is false.
 */
package com.bratetix

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.bratetix.core.di.coreFirStoreRemoteLoggerModule
import com.bratetix.core.locations_core.services.LocationEmittingService
import com.bratetix.di.viewModelModule
import com.bratetix.extensions.hasUserLoggedInToTheApp
import com.bratetix.extensions.isDriverOnlineForOperationsFromSp
import com.bratetix.extensions.storeIsAppRunningOnForeGroundOnSp
import com.bratetix.extensions.di.sharedPreferencesModule
import com.bratetix.network.di.networkModule
import com.bratetix.repository.di.repositoryModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class ApplicationCore : Application(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()
        // Koin is started before the observer is attached, so the dependency graph is set up
        // before any lifecycle callback can arrive.
        runKoinDiInjection()
        attachLifecycleEventObserver()


    }

    private fun attachLifecycleEventObserver() {
        // ProcessLifecycleOwner reports the app as a whole, so ON_RESUME and ON_STOP follow the
        // app entering and leaving the foreground, not any single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    storeIsAppRunningOnForeGroundOnSp(true)
                    startLocationEmittingService()
                }
                Lifecycle.Event.ON_STOP   -> {
                    storeIsAppRunningOnForeGroundOnSp(false)

                    killLocationEmittingService()
                }
                else      -> {
                }
            }
        })
    }

    private fun killLocationEmittingService() {
        // Stopping needs a logged-in user with the online flag false; while the driver is online
        // the service is left running in the background.
        if (hasUserLoggedInToTheApp()) {
            if (!isDriverOnlineForOperationsFromSp) {
                stopLocationEmittingService()
            }
        }
    }

    private fun startLocationEmittingService() {
        // Uses the same guard as the stop path, so the service is only toggled with foreground
        // state while the driver is offline.
        if (hasUserLoggedInToTheApp()) {
            if (!isDriverOnlineForOperationsFromSp) {
                LocationEmittingService.startLocationEmittingService()
            }
        }
    }

    private fun stopLocationEmittingService() {
        LocationEmittingService.stopLocationEmittingService()
    }

    private fun runKoinDiInjection() {
        startKoin {
            androidLogger()
            androidContext(this@ApplicationCore)
            modules(
                listOf(
                    sharedPreferencesModule,
                    coreFirStoreRemoteLoggerModule,
                    networkModule,
                    repositoryModule,
                    viewModelModule
                )
            )
        }
    }
}
