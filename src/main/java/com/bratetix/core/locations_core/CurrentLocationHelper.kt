/*
 * Tracks the device's location through both the fused location client and the platform
 * LocationManager. Every fix goes through onLocationAvailable, which stores it in a companion
 * field and sends it as a local broadcast. GPS on/off changes come from three sources: fused
 * availability callbacks, a system provider-change receiver and LocationListener provider
 * callbacks, and each is rebroadcast as a boolean. Construction, usually through
 * getCurrentInstance, prepares the requests, tries an immediate fix and registers the receiver.
 * startLocationUpdates begins continuous fused updates, and stopLocationUpdates tears everything
 * down, including the receiver.
 */
package com.bratetix.core.locations_core

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationProviderCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bratetix.extensions.checkIsPermissionGranted
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import java.util.concurrent.Executors

class CurrentLocationHelper : LocationListener {

    companion object {
        /**
         * Created on the first getCurrentInstance call and returned on every later call.
         */
        private var mCurrentLocationHelper: CurrentLocationHelper? = null

        /**
         * Kept in the companion so the accessors below can read the latest fix without an
         * instance; written only by holdTheDetectedLocationOnRuntimeVariable.
         */
        private var mDeviceLastKnownLocation: Location? = null

        fun getDeviceLastKnowLocation() = mDeviceLastKnownLocation

        /**
         * The JvmName is needed because the property's default getter would compile to
         * getDeviceLastKnowLocation(), the same JVM signature as the function above.
         */
        @get:JvmName("deviceLastKnowLocationValue")
        val deviceLastKnowLocation: Location? get() = mDeviceLastKnownLocation

        fun getCurrentInstance(): CurrentLocationHelper {
            return mCurrentLocationHelper ?: CurrentLocationHelper().apply {
                mCurrentLocationHelper = this
            }
        }
    }

    private val TAG: String = "CurrentLocationHelper"

    /**
     * A non-null value makes checkIsBestLocationProviderAvailable return early; it is assigned
     * from getBestProvider in startLocationUpdatesUsingAndroidLocationManager.
     */
    private var mCurrentBestLocationProviderString: String? = null
    private var mFusedLocationProviderClient : FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(KoinContextFusedLocationProviderClient().value)
    private var mLocationManager: LocationManager = KoinContextLocationManager().value.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private lateinit var mLocalBroadcastManager: LocalBroadcastManager
    private lateinit var mLocationProviderCriteria: Criteria
    private lateinit var mLocationRequestForFusedLocation: LocationRequest
    /**
     * This token is passed to the one-shot fused getCurrentLocation call, and stopLocationUpdates
     * cancels it.
     */
    private val mCancellationTokenSourceForFusedLocationProvider = CancellationTokenSource()

    /**
     * This runs when the receiver sees GPS become enabled. It requests a fresh one-shot fix,
     * rebuilds the criteria, removes this object as a LocationManager listener and restarts fused
     * updates.
     */
    private fun checkIsBestLocationProviderAvailable() {
        // The rest runs only while no provider name has been stored and fine location permission
        // is granted, so it stays a no-op after one is set.
        if (mCurrentBestLocationProviderString != null) return
        if (!KoinContextGetUserLastLocation().value.checkIsPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) return
        getUsersCurrentLocationOnce()
        initializeLocationProviderCriteria()
        removeLocationUpdateCallBack()
        startLocationUpdates()
    }

    /*
     * - prepares the fused location request used for continuous location updates
     * */
    private fun setUpFusedLocationProviderClient() {
        initializeLocationRequestForFusedLocation()
    }

    private fun getCurrentLocationFromFusedLocationProvider() {
        // This asks for a single high-accuracy fix. A null result is ignored, and a failure is
        // only printed.
        val getCurrentLocationTask = mFusedLocationProviderClient.getCurrentLocation(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            mCancellationTokenSourceForFusedLocationProvider.token
        )

        getCurrentLocationTask?.addOnSuccessListener { currentLocation ->
            if (currentLocation != null)
                onLocationAvailable(currentLocation)
        }?.addOnFailureListener { fuELocationFail ->
            fuELocationFail.printStackTrace()
        }
    }

    private fun initializeLocationRequestForFusedLocation() {
        // With these settings, updates arrive about every 4 s, never faster than every 2 s, may be
        // batched for up to 4 s, and are delivered only after a move of at least 1 m.
        mLocationRequestForFusedLocation = LocationRequest.create().apply {
            interval = 4000L
            fastestInterval = 2000L
            maxWaitTime = 4000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            smallestDisplacement = 1f
        }
    }

    private val mLocationCallbackForFusedLocationProvider = object : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult?) {

            // Only the first non-null location of a batch is forwarded.
            if (locationResult != null && locationResult.locations.isNotEmpty()) {
                onLocationAvailable(locationResult.locations.filterNotNull().first())
            }

            super.onLocationResult(locationResult)

        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability?) {
            // A null availability counts as unavailable and broadcasts false.
            if (locationAvailability?.isLocationAvailable() == true) {

                sendLocalBroadcastForGpsStatusChange(true)

            } else {

                sendLocalBroadcastForGpsStatusChange(false)

            }
        }
    }

    private fun registerBroadcastForDeviceGpsSettingsStatus() {
        KoinContextRegisterBroadcast().value.registerReceiver(
            mDeviceGpsSettingsStatusChangedBroadCastReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
    }

    private fun unRegisterBroadcastForDeviceGpsSettingsStatus() {
        try {
            KoinContextUnRegisterBroadcast().value.unregisterReceiver(
                mDeviceGpsSettingsStatusChangedBroadCastReceiver,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val mDeviceGpsSettingsStatusChangedBroadCastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                // The GPS state is read from LocationManager rather than from the intent. When GPS
                // is enabled, the true broadcast is sent first and the provider setup is
                // re-checked afterwards.
                if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                    sendLocalBroadcastForGpsStatusChange(true).also {
                        checkIsBestLocationProviderAvailable()
                    }
                else sendLocalBroadcastForGpsStatusChange(false)
            }
        }
    }

    init {
        setUpFusedLocationProviderClient()
        initializeLocationProviderCriteria()
        initializeLocaleBroadcastManager()
        getUserLastLocationCurrentLocation()
        registerBroadcastForDeviceGpsSettingsStatus()
    }

    private fun initializeLocaleBroadcastManager() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(KoinContextInitLocaleBroadcastManager().value)
    }

    /**
     * This criteria object is used by getBestProvider and by the pre-S requestSingleUpdate.
     */
    private fun initializeLocationProviderCriteria() {
        mLocationProviderCriteria = Criteria().apply {
            isBearingRequired = true
            powerRequirement = Criteria.POWER_HIGH
            isSpeedRequired = false
            bearingAccuracy = Criteria.ACCURACY_HIGH
            speedAccuracy = Criteria.ACCURACY_HIGH
            horizontalAccuracy = Criteria.ACCURACY_HIGH
            verticalAccuracy = Criteria.ACCURACY_HIGH
            accuracy = Criteria.ACCURACY_FINE
            isAltitudeRequired = false
            isCostAllowed = true
        }
    }

    fun startLocationUpdates() {
        // Without fine location permission this does nothing, and only the fused client is
        // started.
        if (KoinContextStartLocationUpdates().value.checkIsPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {

            startLocationUpdatesUsingFusedLocationProvider()
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdatesUsingAndroidLocationManager() {

        // Passing true restricts the choice to providers that are currently enabled.
        val bestGpsLocationProvider = mLocationManager.getBestProvider(mLocationProviderCriteria, true)

        bestGpsLocationProvider?.apply {
            mCurrentBestLocationProviderString = this

            // A minimum time of 1 ms and a minimum distance of 1 m mean nearly every movement is
            // reported to onLocationChanged.
            mLocationManager.requestLocationUpdates(
                this,
                1L,
                1f,
                this@CurrentLocationHelper
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdatesUsingFusedLocationProvider() {

        mFusedLocationProviderClient.requestLocationUpdates(
            mLocationRequestForFusedLocation,
            mLocationCallbackForFusedLocationProvider,
            Looper.myLooper()
        )

    }


    /**
     * This removes the fused callback, cancels the one-shot token, unregisters the provider-change
     * receiver and detaches the LocationManager listener.
     */
    fun stopLocationUpdates() {
        cancelFusedLocationUpdateReceiver()
        cancelFusedLocationProviderRequests()
        unRegisterBroadcastForDeviceGpsSettingsStatus()
        removeLocationUpdateCallBack()
    }

    private fun cancelFusedLocationUpdateReceiver() {
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallbackForFusedLocationProvider)
    }

    private fun cancelFusedLocationProviderRequests() {
        mCancellationTokenSourceForFusedLocationProvider.cancel()
    }


    private fun removeLocationUpdateCallBack() {
        mLocationManager.removeUpdates(this@CurrentLocationHelper)
    }

    @SuppressLint("MissingPermission")
    private fun getUserLastLocationCurrentLocation() {

        // Both sources are queried only when fine location permission is granted; otherwise the
        // helper starts with no location.
        if (KoinContextGetUserLastLocation().value.checkIsPermissionGranted(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {

            getUserLastOrCurrentLocationFromAndroidLocationManager()
            getCurrentLocationFromFusedLocationProvider()
        }
    }

    @SuppressLint("MissingPermission")
    private fun getUserLastOrCurrentLocationFromAndroidLocationManager() {

        // apply returns its non-null receiver, so a run block executes only when the lookup before
        // it returned null. For example, if there is no GPS fix but there is a network fix, the
        // network fix is delivered and no fresh request is made.
        getUserLastLocationFromGps()?.apply { onLocationAvailable(this) } ?: run {
            getUserLastLocationFromNetwork()?.apply { onLocationAvailable(this) } ?: run {
                getUsersCurrentLocationOnce()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun getUsersCurrentLocationOnce() {

        // On API 31 and above, getCurrentLocation is used, with its result delivered on a new
        // single-thread executor. Older versions use requestSingleUpdate with the criteria on the
        // calling thread's looper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            mLocationManager.getCurrentLocation(
                LocationManager.GPS_PROVIDER,
                initializeLocationRequest(),
                CancellationSignal(),
                Executors.newSingleThreadScheduledExecutor()
            ) { location ->

                location?.apply { handleOneTimeLocationResponse(this) }
            }

        } else {
            mLocationManager.requestSingleUpdate(
                mLocationProviderCriteria,
                object : LocationListenerCompat {
                    override fun onLocationChanged(locationUpdate: Location) {
                        handleOneTimeLocationResponse(locationUpdate)
                    }
                },
                Looper.myLooper()
            )
        }

    }

    /**
     * The one-shot result is forwarded only if no location has been stored yet, so it never
     * replaces a fix from last-known or fused sources.
     */
    private fun handleOneTimeLocationResponse(singleLocationUpdate: Location) {

        if (mDeviceLastKnownLocation == null) {
            onLocationAvailable(singleLocationUpdate)
        }
    }

    /**
     * The 1000 ms interval is required by the builder, and the quality is set to high accuracy for
     * the one-shot GPS request.
     */
    private fun initializeLocationRequest(): android.location.LocationRequest {
        return android.location.LocationRequest.Builder(1000L)
            .setQuality(android.location.LocationRequest.QUALITY_HIGH_ACCURACY).build()
    }

    @SuppressLint("MissingPermission")
    private fun getUserLastLocationFromGps(): Location? {
        return mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
    }

    @SuppressLint("MissingPermission")
    private fun getUserLastLocationFromNetwork(): Location? {
        return mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    }

    private fun holdTheDetectedLocationOnRuntimeVariable(latestDeviceLocation: Location) {
        mDeviceLastKnownLocation = latestDeviceLocation
    }

    private fun sendLocalBroadcastWithLatestLocation(latestDeviceLocation: Location) {

        // Receivers must listen for the "device_location_emitter" action and read the Location
        // from this extra.
        mLocalBroadcastManager.sendBroadcast(
            Intent("device_location_emitter").apply {
                putExtra("extras_device_last_known_location_broadcast", latestDeviceLocation)
            }
        )
    }

    private fun onLocationAvailable(locationUpdate: Location) {

        // The value is stored before it is broadcast, so a receiver that reads the companion
        // accessor sees the same fix.
        holdTheDetectedLocationOnRuntimeVariable(locationUpdate)

        sendLocalBroadcastWithLatestLocation(locationUpdate)
    }

    override fun onLocationChanged(locationUpdate: Location) = onLocationAvailable(locationUpdate)

    // batched updates: only the first location is forwarded
    override fun onLocationChanged(locationUpdate: MutableList<Location>) {
        if (locationUpdate.isNotEmpty()) {
            onLocationAvailable(locationUpdate.first())
        }
    }

    override fun onProviderEnabled(provider: String) {
        // Only a change to the GPS or fused provider is broadcast; other provider names are
        // ignored.
        if (checkIsCurrentActiveProvider(provider)) {

            sendLocalBroadcastForGpsStatusChange(true)

        }
    }

    override fun onProviderDisabled(provider: String) {
        if (checkIsCurrentActiveProvider(provider)) {

            sendLocalBroadcastForGpsStatusChange(false)

        }
    }

    private fun sendLocalBroadcastForGpsStatusChange(isGpsEnabled: Boolean) {
        // Receivers get "device_gps_status_changed" with a boolean extra, true meaning location is
        // available.
        mLocalBroadcastManager.sendBroadcast(
            Intent("device_gps_status_changed").apply {
                putExtra("extras_device_gps_status_changed", isGpsEnabled)
            }
        )
    }

    // deprecated
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        //no-op
    }

    private fun checkIsCurrentActiveProvider(locationProvider: String): Boolean {

        /* - both the GPS and the fused provider count as the active provider */
        return (locationProvider == LocationManager.GPS_PROVIDER || locationProvider == LocationProviderCompat.FUSED_PROVIDER)

    }

    override fun onFlushComplete(requestCode: Int) {
        // no-op
    }

}
