/*
 * A lazily created single instance draws a route by adding an empty black polyline. A
 * ValueAnimator then grows the polyline's point list over the configured duration.
 */
package com.bratetix.core.gmap_core

import android.animation.ValueAnimator
import android.graphics.Color

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions

/**
 * Draws a route as a line that grows from its first point to its last.
 */
class MapAnimator private constructor() {

    fun animateRoute(googleMap: GoogleMap, route: List<LatLng>) {
        val polyline = googleMap.addPolyline(PolylineOptions().color(Color.BLACK).width(8f))
        // Animates from 0 to the point count, so the final value shows the whole route. An empty
        // route animates from 0 to 0 and draws nothing.
        ValueAnimator.ofInt(0, route.size).apply {
            duration = MapViewConfigurations.DEFAULT_LATLNG_ZOOM_ANIMATION_TIME_DURATION.toLong()
            // Each frame keeps the first n points. For a 10-point route, a value of 4 draws the
            // first four.
            addUpdateListener { polyline.points = route.take(it.animatedValue as Int) }
            start()
        }
    }

    companion object {
        private var mMapAnimator: MapAnimator? = null

        /**
         * Creates the instance on first call and reuses it afterwards, so the result is never null
         * even though its type allows null.
         */
        fun getInstance(): MapAnimator? = mMapAnimator ?: MapAnimator().also { mMapAnimator = it }
    }
}
