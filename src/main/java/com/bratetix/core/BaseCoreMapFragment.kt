/*
 * Map screen base that shows the device position on a Google map, keeps extra markers a subclass
 * adds, and follows live location broadcasts. After the view is created, init lets the subclass
 * supply its GetMapFragment, then asks it for the map. Once the map arrives, the cached last known
 * location is drawn and the camera zooms to it. Between onResume and onPause a local broadcast
 * receiver redraws the current-location marker for each new location and, when allowed, recentres
 * the camera. Subclasses hear about every redraw through afterCurrentLocationUpdate.
 */
package com.bratetix.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View

import com.bratetix.core.gmap_core.GetMapFragment
import com.bratetix.core.gmap_core.OnMapReadyListener
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.extensions.getLatLangObject
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

abstract class BaseCoreMapFragment : BaseCoreFragment() {

    private var mGetMapFragment : GetMapFragment? = null
    private var mCurrentGoogleMap : GoogleMap? = null
    private var mCurrentLocation : Location? = null
    /**
     * Holds only markers added through addCustomMarkerInMap; the current-location marker is
     * tracked separately in mCurrentLocationMarkerOption.
     */
    private var mMarkersWithoutCurrentLocation : ArrayList<MarkerOptions>? = arrayListOf()
    /**
     * When true, every broadcast location recentres the camera at zoom 18; when false, the camera
     * stays where the user left it.
     */
    private var mIsUserCanStayWithZoomOut = true
    private var mCurrentLocationMarkerOption : MarkerOptions? = null

    override fun onViewCreated(view : View , savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        // Runs first so the subclass can pass its GetMapFragment through setBaseCoreMapFragment;
        // if it does not, attachGoogleMapReadyListener finds null and no map is ever requested.
        setUpMapViewFragment()
        attachListeners()
        // Fields live as long as the fragment instance, so a recreated view starts with an empty
        // custom-marker list.
        clearMarkerListWithoutCurrentMarker()
    }

    fun isUserCanStayWithZoomOut(isUserCanStayWithZoomOut : Boolean) {
        mIsUserCanStayWithZoomOut = isUserCanStayWithZoomOut
    }

    fun getIsUserCanStayWithZoomOut() : Boolean {
        return mIsUserCanStayWithZoomOut
    }

    fun clearMarkerListWithoutCurrentMarker() {
        mMarkersWithoutCurrentLocation?.clear()
    }

    private fun addMarkerToListWithoutCurrentMarker(markerToAdd : MarkerOptions) {
        mMarkersWithoutCurrentLocation?.add(markerToAdd)
    }

    fun getCustomMarkersList() : ArrayList<MarkerOptions>? {
        return mMarkersWithoutCurrentLocation
    }

    fun getCurrentLocation() : Location? {
        return mCurrentLocation
    }

    fun getCurrentGoogleMap() : GoogleMap? {
        return mCurrentGoogleMap
    }

    fun getCurrentMarkerOption() : MarkerOptions? {
        return mCurrentLocationMarkerOption
    }

    fun setBaseCoreMapFragment(mapFragment : GetMapFragment) {
        mGetMapFragment = mapFragment
    }

    private fun attachListeners() {
        attachGoogleMapReadyListener()
    }

    fun setUpBroadCastListenerForLocationUpdates() {
        registerLocalBroadcast(locationUpdatesBroadCastReceiver,
            "device_location_emitter"
        )
    }

    fun attachGoogleMapReadyListener() {
        // The map is delivered through a callback, so mCurrentGoogleMap stays null, and the map
        // calls that use it do nothing, until onSuccessResponse fires.
        mGetMapFragment?.getMapFragment(object : OnMapReadyListener {
            override fun onSuccessResponse(googleMapResponse: GoogleMap) {
                onGoogleMapResponseReady(googleMapResponse)
            }
        })
    }

    private fun onGoogleMapResponseReady(googleMapResponse: GoogleMap?) {
        mCurrentGoogleMap = googleMapResponse
        bindDeviceLastKnowLocationToMapView()
    }

    /**
     * As we are getting google map object successfully and after that we will bind
     * our cached device location to our google map
     */
    fun bindDeviceLastKnowLocationToMapView() {

        var lastKnowLocation = CurrentLocationHelper.getDeviceLastKnowLocation()
        // Nothing is drawn if no cached location exists or it cannot be turned into a LatLng.
        lastKnowLocation?.let {
            latestLocation ->
            val latestLatLng = latestLocation.getLatLangObject()
            latestLatLng?.let {
                updateLocationOnMap(latestLocation)
                // This first zoom ignores mIsUserCanStayWithZoomOut; only broadcast updates check
                // it.
                animateCameraToDefaultZoomLevel(latestLatLng)
            }
        }
    }

    /**
     * This values is going to updated by the live location updates event notifier
     */
    fun updateLocationOnMap(latestLocation: Location) {
        // clear() removes every marker, custom ones included; the list keeps them, so they stay
        // off the map unless redrawn, for example from getCustomMarkersList inside
        // afterCurrentLocationUpdate.
        mCurrentGoogleMap?.clear()
        addCurrentLocation(latestLocation)
    }

    abstract fun setUpMapViewFragment()

    private fun animateCameraToDefaultZoomLevel(latestLocation : LatLng) {
        mCurrentGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latestLocation, 18.0f))
    }

    private fun addCurrentLocation(currentLocation : Location) {
        currentLocation.getLatLangObject()?.let { latestLatLng ->
            val markerOptions = mGetMapFragment?.addMarker(latestLatLng, "" , R.drawable.ic_current_location_pin)
            markerOptions?.let {
                // A flat marker rotated to the location's bearing turns with the device heading; a
                // location without a bearing gives 0, pointing north.
                it.flat(true)
                it.rotation(currentLocation.bearing)
                mCurrentGoogleMap?.addMarker(it)
                mCurrentLocationMarkerOption = markerOptions
            }
        }
        // Called even when no marker could be built, so subclasses are notified on every update
        // attempt.
        afterCurrentLocationUpdate()
    }

    abstract fun afterCurrentLocationUpdate()

    /**
     * All four values must be non-null, otherwise nothing is added; for example a bearing of 90.0
     * becomes rotation 90f.
     */
    fun addCustomMarkerInMap(latitude : Double?, longitude: Double?, bearing : Double?, markerIconResId : Int?) {
         //Used to add custom marker on map
        latitude?.let { latitudeValue ->
            longitude?.let { longitudeValue  ->
                bearing?.let {
                    bearingValue ->
                    markerIconResId?.let { markerIconResourceIdValue ->
                        val markerOptions = mGetMapFragment?.addMarker(LatLng(latitudeValue,longitudeValue) , "" , markerIconResourceIdValue)
                        markerOptions?.let { markerOptionsValue ->
                            markerOptionsValue.flat(true)
                            markerOptionsValue.rotation(bearingValue.toFloat())
                            mCurrentGoogleMap?.addMarker(markerOptionsValue)
                            // Recorded only when the options were built, so the list matches what
                            // was sent to the map.
                            addMarkerToListWithoutCurrentMarker(markerOptionsValue)
                        }
                    }
                }
            }
        }
    }

    // Moves the current location marker whenever a new device location is broadcast
    val locationUpdatesBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(broadcastContext : Context, intent : Intent) {
            // Only the "device_location_emitter" action is handled; intents without the Location
            // extra are ignored.
            when(intent.action) {
                "device_location_emitter" -> {
                    intent.getParcelableExtra<Location>("extras_device_last_known_location_broadcast")?.let {
                        latestLocation -> updateLocationOnMap(latestLocation)
                        // Set after updateLocationOnMap, so getCurrentLocation still returns the
                        // previous location inside afterCurrentLocationUpdate; the initial bind
                        // never sets it.
                        mCurrentLocation = latestLocation
                        if(mIsUserCanStayWithZoomOut)
                          latestLocation.getLatLangObject()?.let { animateCameraToDefaultZoomLevel(it) }
                    }
                }
            }
        }
    }

    override fun onResume() {
        // Registered in onResume and removed in onPause, so locations broadcast while paused are
        // never applied.
        setUpBroadCastListenerForLocationUpdates()
        super.onResume()
    }

    override fun onPause() {
        unRegisterLocalBroadcast(locationUpdatesBroadCastReceiver)
        super.onPause()
    }

}
