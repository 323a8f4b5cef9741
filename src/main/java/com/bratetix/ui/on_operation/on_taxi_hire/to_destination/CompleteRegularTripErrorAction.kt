/*
 * Error callback that closes the fragment's progress dialog and then reports the no-internet
 * string in a dialog with an OK action.
 */
package com.bratetix.ui.on_operation.on_taxi_hire.to_destination

import com.patpat.rider.R

// Lambda from makeCompleteRegularTripRequest: shows the no-internet message
internal class CompleteRegularTripErrorAction(private val fragment: OnTaxiHireToDestinationFragment): () -> Unit {
  override fun invoke() {
    fragment.hideProgressDialog()
    fragment.showMessageDialogWithOkAction(fragment.getString(R.string.msg_no_internet))
  }
}
