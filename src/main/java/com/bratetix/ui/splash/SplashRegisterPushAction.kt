/*
 * Asks the splash view model to register for Firebase push notifications.
 */
package com.bratetix.ui.splash

class SplashRegisterPushAction(val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.mSplashActivityViewModel.registerFirebasePushNotification()
    }
}
