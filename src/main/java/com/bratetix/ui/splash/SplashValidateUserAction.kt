/*
 * Asks the splash activity's view model to validate the user token.
 */
package com.bratetix.ui.splash

class SplashValidateUserAction(val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.mSplashActivityViewModel.validateUserToken()
    }
}
