/*
 * Retry step that calls the activity's fetch of ongoing hire and orders.
 */
package com.bratetix.ui.splash

class SplashFetchOngoingHireRetry(val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.makeFetchOngoingHireAndOrders()
    }
}
