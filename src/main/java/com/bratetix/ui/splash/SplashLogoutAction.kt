/*
 * Sends the logout API request through the activity's main view model.
 */
package com.bratetix.ui.splash

class SplashLogoutAction(private val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.mMainActivityViewModel.logoutUserApiRequest()
    }
}
