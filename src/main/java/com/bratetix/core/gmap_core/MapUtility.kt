/*
 * Turns hex text into colour ints and averages points into a centre. It also builds markers whose
 * icons are drawables scaled to the configured size, loaded through the activity given at
 * construction. createMarker goes through resizeMapIcons for its icon.
 */
package com.bratetix.core.gmap_core

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Colour, marker and style helpers for the maps of GetMapFragment.
 */
class MapUtility(private val activity: Activity) {

    /** "#FF6D00" style text to a colour int. */
    fun colorConverter(hexColorCode: String): Int = Color.parseColor(hexColorCode)

    /** The mean of the points' latitudes and longitudes. */
    fun getCenterPoint(points: List<LatLng>): LatLng =
        LatLng(points.map { it.latitude }.average(), points.map { it.longitude }.average())

    /**
     * The title may be null. The icon is the drawable scaled to the LOCATION_ICON_RESIZE width and
     * height of MapViewConfigurations.
     */
    fun createMarker(latLng: LatLng, pinName: String?, @DrawableRes iconDrawable: Int): MarkerOptions =
        MarkerOptions()
            .position(latLng)
            .title(pinName)
            .icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons(
                iconDrawable, MapViewConfigurations.LOCATION_ICON_RESIZE_WIDTH, MapViewConfigurations.LOCATION_ICON_RESIZE_HEIGHT)))

    /**
     * The id must name a drawable, since a null result fails at the !! check. toBitmap draws it
     * into a new bitmap of exactly the given size, which may stretch it.
     */
    fun resizeMapIcons(@DrawableRes iconDrawable: Int, width: Int, height: Int): Bitmap =
        ContextCompat.getDrawable(activity, iconDrawable)!!.toBitmap(width, height)

    /**
     * Holds getMapStyle so callers reach it without an activity-bound instance.
     */
    companion object {
        /**
         * The app keeps the provider's default look: an empty style list changes nothing.
         */
        fun getMapStyle(context: Context): MapStyleOptions = MapStyleOptions("[]")
    }
}
