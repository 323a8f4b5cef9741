/*
 * Retry step that calls the activity's driver profile request once more.
 */
package com.bratetix.ui.splash

class SplashFetchDriverProfileRetry(val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.makeFetchDriverProfileRequest()
    }
}
