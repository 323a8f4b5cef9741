/*
 * Shows the no-internet alert, and its retry fetches ongoing hire and orders again.
 */
package com.bratetix.ui.splash

class SplashFetchOngoingHireNoInternet(val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.showInternetUnAvailableAlertWithRetryAction(SplashFetchOngoingHireRetry(activity))
    }
}
