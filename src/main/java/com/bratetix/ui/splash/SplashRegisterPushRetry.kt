/*
 * Retry step that calls the activity's push notification registration once more.
 */
package com.bratetix.ui.splash

class SplashRegisterPushRetry(val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.registerFirebasePushNotification()
    }
}
