/*
 * Shows the no-internet alert, and its retry runs the activity's driver profile request again.
 */
package com.bratetix.ui.splash

class SplashFetchDriverProfileNoInternet(val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.showInternetUnAvailableAlertWithRetryAction(SplashFetchDriverProfileRetry(activity))
    }
}
