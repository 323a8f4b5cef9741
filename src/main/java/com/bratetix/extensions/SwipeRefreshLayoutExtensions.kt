/*
 * Two one-line toggles of isRefreshing. Calling either twice leaves the same state.
 */
package com.bratetix.extensions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Shows the refreshing spinner, the way the paged lists signal that a further page is loading.
 */
fun SwipeRefreshLayout.start() {
    isRefreshing = true
}

/**
 * Hides the refreshing spinner again.
 */
fun SwipeRefreshLayout.stop() {
    isRefreshing = false
}
