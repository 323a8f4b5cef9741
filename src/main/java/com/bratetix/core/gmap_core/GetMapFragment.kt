/*
 * Hosts a Google Maps SupportMapFragment inside a given container and wraps common drawing tasks
 * on the map it hands back. Construction commits the fragment and initializes Maps; getMapFragment
 * then delivers the GoogleMap asynchronously, applies gesture and style defaults, and forwards it
 * to the caller's listener. The markArea overloads draw a polygon through the shared
 * polygonOptions and, half a second later, animate the camera to the center that MapUtility
 * computes for the points. drawPath drops start and end markers, fits the camera to both, and
 * hands the points to MapAnimator. addMarker and addMarkerInfoWindow only build MarkerOptions and
 * place nothing on a map.
 */
package com.bratetix.core.gmap_core

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentManager

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions

class GetMapFragment(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    rootFrameLayout: Int,
) {

    private val supportMapFragment: SupportMapFragment =
        SupportMapFragment.newInstance()

    /**
     * The context must be an Activity; the cast throws during construction otherwise.
     */
    private val mapUtility = MapUtility(context as Activity)

    /**
     * Set only inside the getMapAsync callback, so it stays null until the map is ready.
     */
    private var mCurrentGoogleMap: GoogleMap? = null
    /**
     * One PolygonOptions is shared by every markArea call and by getPolygonOptions. Each markArea
     * call clears the points of the last one before adding its own; the style carries over.
     */
    private var polygonOptions: PolygonOptions? = null
    /**
     * Written only by addMarkerInfoWindow; outside code can read it but not replace it.
     */
    var markerOption: MarkerOptions? = null
        private set
    var marker: Marker? = null
        private set
    /**
     * Remembers the position given to the last addMarkerInfoWindow call.
     */
    private var latLng: LatLng? = null

    init {

        // replace swaps out whatever fragment sat in rootFrameLayout. commit is asynchronous, so
        // the map fragment may not be attached yet when the constructor returns.
        fragmentManager.beginTransaction()
            .replace(rootFrameLayout, supportMapFragment)
            .commit()

        // Initializing here lets CameraUpdateFactory and BitmapDescriptorFactory be used before a
        // map has been obtained.
        MapsInitializer.initialize(context)

    }

    /**
     * One hex color is parsed by MapUtility.colorConverter and used for both stroke and fill.
     * Nothing is drawn and the camera stays put when googleMap or hexColorCode is null.
     */
    fun markArea(locationList: List<LatLng?>?,
                 googleMap: GoogleMap?, hexColorCode:String?,
                 strokeWidth: Int) {

        if (polygonOptions == null) {
            polygonOptions = PolygonOptions()
        }
        // Clearing runs before the null checks, so even a call with a null map empties the options
        // that getPolygonOptions returns.
        polygonOptions!!.points.clear()

        if(googleMap != null && hexColorCode != null){

            val strokeColor = mapUtility.colorConverter(hexColorCode)
            val fillColor = strokeColor

            googleMap.addPolygon(
                this@GetMapFragment.polygonOptions!!
                    .addAll(locationList?.toMutableList() ?: mutableListOf<LatLng?>() as List<LatLng?>)
                    .strokeColor(strokeColor)
                    .strokeWidth(strokeWidth.toFloat())
                    .fillColor(fillColor)
            )

            // Posted to the main looper with a 500 ms delay, then zooms to level 18 over 2000 ms.
            // Null entries are dropped only for the centering; a null list skips the camera move.
            Handler(Looper.getMainLooper()).postDelayed({

                locationList?.filterNotNull()?.let {

                    val centerPoint = mapUtility.getCenterPoint(it)

                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            centerPoint,
                            18f
                        ), 2000,
                        null
                    )
                }
            }, 500)
        }
    }

    /**
     * Sets no colors itself, so the polygon takes whatever style an earlier overload or a caller
     * of getPolygonOptions left on the shared options.
     */
    fun markArea(locationList: List<LatLng?>?, googleMap: GoogleMap?) {

        if (polygonOptions == null) {
            polygonOptions = PolygonOptions()
        }
        polygonOptions!!.points.clear()

        if(googleMap != null){

            googleMap.addPolygon(
                this@GetMapFragment.polygonOptions!!
                    .addAll(locationList?.toMutableList() ?: mutableListOf<LatLng?>() as List<LatLng?>)
            )

            Handler(Looper.getMainLooper()).postDelayed({

                locationList?.filterNotNull()?.let {

                    val centerPoint = mapUtility.getCenterPoint(it)

                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            centerPoint,
                            18f
                        ), 2000,
                        null
                    )

                }

            }, 500)
        }
    }

    /**
     * With userDefaultValues true it applies a fixed color and a width of 5; with false it behaves
     * like the two-argument overload.
     */
    fun markArea(
        locationList: List<LatLng?>?, googleMap: GoogleMap?
        ,userDefaultValues: Boolean
    ) {

        if (polygonOptions == null) {
            polygonOptions = PolygonOptions()
        }
        polygonOptions!!.points.clear()

        if (googleMap != null) {

            if (userDefaultValues){

                // Define the stroke and fill color
                val strokeColor = mapUtility.colorConverter("#FF6D00")
                // Fill reuses the stroke color, as in the hex-color overload.
                val fillColor = strokeColor

                googleMap.addPolygon(
                    this@GetMapFragment.polygonOptions!!
                        .addAll(locationList?.toMutableList() ?: mutableListOf<LatLng?>() as List<LatLng?>)
                        .strokeColor(strokeColor)
                        .strokeWidth(5f)
                        .fillColor(fillColor) // Apply the fill color
                )
            }else{

                googleMap.addPolygon(
                    this@GetMapFragment.polygonOptions!!
                        .addAll(locationList?.toMutableList() ?: mutableListOf<LatLng?>() as List<LatLng?>)
                )
            }

            Handler(Looper.getMainLooper()).postDelayed({

                locationList?.filterNotNull()?.let {

                    val centerPoint = mapUtility.getCenterPoint(it)

                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            centerPoint,
                            18f
                        ), 2000, null
                    )

                }

            }, 500)
        }
    }

    /**
     * Creates the shared instance on first use. Styling set on it here is used by the next
     * markArea call that sets no colors.
     */
    fun getPolygonOptions(): PolygonOptions {

        if (polygonOptions == null) {
            polygonOptions = PolygonOptions()
        }
        return polygonOptions!!
    }


    /**
     * Scales the drawable to 80 by 80 through MapUtility.resizeMapIcons. The caller must add the
     * returned options to a map itself.
     */
    fun addMarker(
        latLang: LatLng,
        pinName: String? = null,
        iconDrawable: Int
    ): MarkerOptions {

        val size = 80
        val markerIcon = mapUtility
            .resizeMapIcons(iconDrawable,size,size)

        val descriptor = BitmapDescriptorFactory
            .fromBitmap(markerIcon)

        return MarkerOptions()
            .position(latLang)
            .title(pinName)
            .icon(descriptor)
    }

    /**
     * Returns the same listener at once; the map arrives later. Defaults are applied before
     * onSuccessResponse, so the listener can override them.
     */
    fun getMapFragment(listener: OnMapReadyListener): OnMapReadyListener {

        supportMapFragment.getMapAsync { googleMap ->
            mCurrentGoogleMap = googleMap
            setUpMapViewDefaultSettings()
            listener.onSuccessResponse(googleMap)
        }

        return listener
    }

    /**
     * Each setting uses safe calls and does nothing while mCurrentGoogleMap is null.
     */
    private fun setUpMapViewDefaultSettings() {

        // Check the map and uiSettings
        mCurrentGoogleMap?.uiSettings?.isScrollGesturesEnabled = true
        mCurrentGoogleMap?.uiSettings?.isZoomGesturesEnabled = true
        mCurrentGoogleMap?.uiSettings?.isScrollGesturesEnabledDuringRotateOrZoom = true
        mCurrentGoogleMap?.uiSettings?.isMapToolbarEnabled =
            true // Display Google Maps App Icon.

        // Set new map style
        mCurrentGoogleMap?.setMapStyle(MapUtility.getMapStyle(context))

    }

    /**
     * latLng must be non-null because the !! below throws otherwise. Only options are built; no
     * marker or info window is shown.
     */
    fun addMarkerInfoWindow(latLng: LatLng?, data: String?) {
        this.latLng = latLng
        markerOption = MarkerOptions().position(latLng!!)
            .snippet(data)
    }

    fun drawPath(
            startLocation: LatLng?,
            endLocation: LatLng?,
            startPinName:String? = null,
            startLocationIcon:Int,
            endPinName:String? = null,
            endLocationIcon:Int,
            googleMap: GoogleMap
    ) {

        // A marker is placed only for a location that is present.
        if (startLocation != null) {
            googleMap.addMarker(
                mapUtility.createMarker(startLocation, startPinName,startLocationIcon)
            )
        }

        if (endLocation != null) {
            googleMap.addMarker(
                mapUtility.createMarker(endLocation, endPinName,endLocationIcon)
            )
        }

        // listOfNotNull puts the end first and skips nulls. For example, with only a start
        // location the list holds that one point.
        val points = listOfNotNull(endLocation, startLocation)
        drawAndCenter(startLocation, endLocation, points, googleMap)
    }

    private fun drawAndCenter(
        startPoint: LatLng?,
        endPoint: LatLng?,
        points: List<LatLng>,
        googleMap: GoogleMap,
    ) {
        centerScreen(startPoint, endPoint, googleMap)
        startAnim(points, googleMap)
    }

    /**
     * The camera moves only when both points are given. The map must already be laid out, because
     * newLatLngBounds without a size throws before layout. Padding is 200 pixels on every side.
     */
    fun centerScreen(startPoint: LatLng?, endPoint: LatLng?, googleMap: GoogleMap) {

        if (startPoint != null && endPoint != null) {
            val builder = LatLngBounds.Builder()
            builder.include(startPoint)
            builder.include(endPoint)
            val bounds = builder.build()
            val padding = 200
            val update: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
            // moveCamera jumps to the bounds at once, and the animateCamera call that follows uses
            // the same update over 2000 ms.
            googleMap.moveCamera(update)
            googleMap.animateCamera(update, 2000, null)
        }
    }

    private fun startAnim(points: List<LatLng>, googleMap: GoogleMap) {
        // If getInstance returns null, no route is animated.
        val mapAnimator = MapAnimator.getInstance()
        mapAnimator?.animateRoute(googleMap, points.filterNotNull())
    }

    fun onParentDestroy() {
        // Calls the hosted fragment's onDestroy directly rather than removing it through
        // fragmentManager.
        supportMapFragment.onDestroy()
    }

    companion object {
        private const val TAG: String = "GetMapFragment"
    }
}
