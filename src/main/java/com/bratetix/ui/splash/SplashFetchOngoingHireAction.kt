/*
 * Starts fetching ongoing driver operations through the splash activity's view model.
 */
package com.bratetix.ui.splash

class SplashFetchOngoingHireAction(val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.mSplashActivityViewModel.fetchOngoingDriverOperations()
    }
}
