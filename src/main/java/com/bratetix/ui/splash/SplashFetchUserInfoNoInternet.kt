/*
 * Shows the no-internet alert, and its retry runs the activity's user info request again.
 */
package com.bratetix.ui.splash

class SplashFetchUserInfoNoInternet(val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.showInternetUnAvailableAlertWithRetryAction(SplashFetchUserInfoRetry(activity))
    }
}
