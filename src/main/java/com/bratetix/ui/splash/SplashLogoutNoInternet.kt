/*
 * Hides the progress dialog first, then shows the no-internet message. Unlike the other offline
 * handlers, it offers no retry.
 */
package com.bratetix.ui.splash

import com.patpat.rider.R

class SplashLogoutNoInternet(private val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.hideProgressDialog()
        activity.showMessageDialogWithOkAction(activity.getString(R.string.msg_no_internet))
    }
}
