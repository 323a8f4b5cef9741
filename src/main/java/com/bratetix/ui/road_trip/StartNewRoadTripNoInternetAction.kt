/*
 * Handles a start attempt made without connectivity: it dismisses the activity's progress dialog,
 * then shows the no-internet message in a dialog with an OK action.
 */
package com.bratetix.ui.road_trip

import com.patpat.rider.R

internal class StartNewRoadTripNoInternetAction(private val activity: OnRoadTripActivity) : () -> Unit {

    override operator fun invoke() {
        activity.hideProgressDialog()
        activity.showMessageDialogWithOkAction(activity.getString(R.string.msg_no_internet))
    }
}
