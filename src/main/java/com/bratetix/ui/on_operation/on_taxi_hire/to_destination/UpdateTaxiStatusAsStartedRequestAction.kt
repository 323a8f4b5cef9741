/*
 * Sends a trip-status update for the fragment's ongoing regular trip, using its tripId and the POB
 * signal.
 */
package com.bratetix.ui.on_operation.on_taxi_hire.to_destination

import com.bratetix.common.utill.StatusForDriverOperation

// Lambda from updateTaxiStatusAsStarted: sets the ongoing trip's status to POB
internal class UpdateTaxiStatusAsStartedRequestAction(private val fragment: OnTaxiHireToDestinationFragment): () -> Unit {
  override fun invoke() {
    // A null ongoing trip skips the request entirely.
    fragment.mOnGoingRegularTrip?.let { onGoingRegularTrip -> fragment.mSharedTaxiRelatedViewModel.makeUpdateTripStatusRequest(onGoingRegularTrip.tripId, StatusForDriverOperation.POB.signal())
    }
  }
}
