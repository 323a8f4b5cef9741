/*
 * Runs the wrapped OK callback if one was given; a null callback does nothing.
 */
package com.bratetix.ui.splash

class SplashOkAction(val okAction: (() -> Unit)?): () -> Unit {
    override fun invoke() {
        okAction?.invoke()
    }
}
