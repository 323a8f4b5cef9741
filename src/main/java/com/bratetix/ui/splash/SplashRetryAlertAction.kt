/*
 * Passes the alert's retry press on to the given retry callback, which cannot be null.
 */
package com.bratetix.ui.splash

class SplashRetryAlertAction(val retryAction: () -> Unit): () -> Unit {
    override fun invoke() {
        retryAction.invoke()
    }
}
