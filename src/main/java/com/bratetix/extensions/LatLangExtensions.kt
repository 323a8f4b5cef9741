package com.bratetix.extensions

import android.location.Location

import com.google.android.gms.maps.model.LatLng

/**
 * @param this is a latLang variable which gives location object from it
 *
 */
fun LatLng?.getLocationObject(): Location? {
    this?.let {
        // Only latitude and longitude are copied. All other Location fields keep their defaults.
        val location = Location("")
        location.latitude = it.latitude
        location.longitude = it.longitude
        return location
    }
    return null
}
