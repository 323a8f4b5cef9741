package com.bratetix.extensions

import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Starts shimmer animation
 * @param this is shimmerFrameLayout for which animation has to play
 *
 */
fun ShimmerFrameLayout.start() {
    // Starts the animation and shows the layout together. stop hides it again.
    startShimmer()
    makeVisible()
}

/**
 * Stops shimmer animation
 * @param this is shimmerFrameLayout for which animation has to stop
 *
 */
fun ShimmerFrameLayout.stop() {
    stopShimmer()
    makeGone()
}
