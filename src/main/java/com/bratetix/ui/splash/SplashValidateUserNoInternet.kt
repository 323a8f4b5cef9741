/*
 * Shows the no-internet alert, and its retry runs the activity's user validation request again.
 */
package com.bratetix.ui.splash

class SplashValidateUserNoInternet(private val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.showInternetUnAvailableAlertWithRetryAction(SplashValidateUserRetry(activity))
    }
}
