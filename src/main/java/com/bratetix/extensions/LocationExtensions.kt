package com.bratetix.extensions

import android.content.Context
import android.location.Location
import android.os.Build
import android.provider.Settings

import com.google.android.gms.maps.model.LatLng

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * @param this is a location variable which gives latLng object from it
 * @return latLng object
 *
 */
fun Location?.getLatLangObject(): LatLng? {
    this?.let {
        return LatLng(it.latitude, it.longitude)
    }
    return null
}

@get:JvmName("latLangObjectOf")
val Location?.latLangObject: LatLng? get() = getLatLangObject()

/**
 * Tells whether the location comes from a mock provider; older devices check the mock location setting
 */
fun Location?.isLocationMocked(): Boolean {
    var isMock = false
    this?.let {
        // From API 18 the flag on this location is used. Older versions read the device-wide
        // setting, so every location counts as mocked unless that setting is exactly "0",
        // including when it is unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            isMock = this.isFromMockProvider
        } else {
            // Koin must already provide a Context here, or the lookup fails on older devices.
            val appContext = object : KoinComponent {
                val value: Context by inject()
            }.value
            val mockLocation =
                Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION) != "0"
            if (mockLocation) {
                isMock = true
            }
        }
    }
    // A null location always returns false.
    return isMock
}

/**
 * @param this is a location follow by coordinates (lat,lng)
 * @return int value of the distance in meters
 *
 */
fun Location.getDistanceInMeter(lat: Double, lng: Double): Int {
    val endLocation = Location("")
    endLocation.latitude = lat
    endLocation.longitude = lng
    // The float distance in meters is truncated, e.g. 12.9 becomes 12.
    return this.distanceTo(endLocation).toInt()
}
