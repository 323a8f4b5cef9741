package com.bratetix.ui.on_operation.on_taxi_hire.to_destination

// Lambda from fetchTripSummaryDataFromApi: requests the trip summary of the ongoing trip
internal class FetchTripSummaryRequestAction(private val fragment: OnTaxiHireToDestinationFragment): () -> Unit {
  override fun invoke() {
    // No request is made, and no error is shown, when there is no ongoing trip or its tripId is
    // null.
    fragment.mOnGoingRegularTrip?.tripId?.let { fragment.mSharedTaxiHireRelatedViewModel.makeFetchTripSummaryRequest(it)
    }
  }
}
