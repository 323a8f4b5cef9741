/*
 * Passes the fragment's ongoing regular trip to the shared view model's completion request, and
 * does nothing when that trip is null.
 */
package com.bratetix.ui.on_operation.on_taxi_hire.to_destination

// Lambda from makeCompleteRegularTripRequest: completes the ongoing trip
internal class CompleteRegularTripRequestAction(private val fragment: OnTaxiHireToDestinationFragment): () -> Unit {
  override fun invoke() {
    fragment.mOnGoingRegularTrip?.let { fragment.mSharedTaxiRelatedViewModel.makeTaxiHireCompleteRequest(it)
    }
  }
}
