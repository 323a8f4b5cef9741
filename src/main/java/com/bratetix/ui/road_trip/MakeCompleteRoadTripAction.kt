/*
 * Invoking sends the activity's ongoing road trip to the shared hire view model as a completion
 * request; the non-null assertion throws if no trip is set.
 */
package com.bratetix.ui.road_trip

internal class MakeCompleteRoadTripAction(private val activity: OnRoadTripActivity) : () -> Unit {

    override operator fun invoke() {
        activity.mSharedTaxiHireRelatedViewModel.makeTaxiHireCompleteRequest(activity.mOnGoingRoadTrip!!)
    }
}
