/*
 * Shows the no-internet alert, and its retry runs push registration on the activity again.
 */
package com.bratetix.ui.splash

class SplashRegisterPushNoInternet(val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.showInternetUnAvailableAlertWithRetryAction(SplashRegisterPushRetry(activity))
    }
}
