/*
 * Handles a failed logout request: it dismisses the progress dialog, then shows the no-internet
 * message in a dialog with an OK action.
 */
package com.bratetix.ui.add_vehicle

import com.patpat.rider.R

internal class LogoutErrorAction(
    private val activity: AddVehicleActivity
) : () -> Unit {
    override fun invoke() {
        activity.hideProgressDialog()
        activity.showMessageDialogWithOkAction(activity.getString(R.string.msg_no_internet))
    }
}
