/*
 * Retry step that calls the activity's user info request once more.
 */
package com.bratetix.ui.splash

class SplashFetchUserInfoRetry(val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.makeFetchUserInfoRequest()
    }
}
