/*
 * Retry step that calls the activity's user validation request once more.
 */
package com.bratetix.ui.splash

class SplashValidateUserRetry(private val activity: SplashActivity): () -> Unit {
    override fun invoke() {
        activity.makeValidateUserRequest()
    }
}
