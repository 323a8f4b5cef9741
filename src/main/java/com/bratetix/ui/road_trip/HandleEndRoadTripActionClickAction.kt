/*
 * A singleton no-argument action whose invoke has an empty body, so calling it performs no work
 * and returns Unit.
 */
package com.bratetix.ui.road_trip

internal object HandleEndRoadTripActionClickAction : () -> Unit {

    override operator fun invoke() {
    }
}
