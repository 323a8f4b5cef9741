/*
 * Starts a new road trip from the device's last known location; the non-null assertion throws if
 * no location is stored.
 */
package com.bratetix.ui.road_trip

import com.bratetix.core.locations_core.CurrentLocationHelper

internal class StartNewRoadTripAction(private val activity: OnRoadTripActivity) : () -> Unit {

    override operator fun invoke() {
        activity.mOnRoadTripActivityViewModel.createNewRoadTrip(CurrentLocationHelper.deviceLastKnowLocation!!)
    }
}
