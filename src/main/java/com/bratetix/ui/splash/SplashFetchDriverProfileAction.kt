/*
 * Asks the activity's shared driver view model to fetch the driver profile.
 */
package com.bratetix.ui.splash

class SplashFetchDriverProfileAction(val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.mSharedDriverRelatedViewModel.makeFetchDriverProfile()
    }
}
