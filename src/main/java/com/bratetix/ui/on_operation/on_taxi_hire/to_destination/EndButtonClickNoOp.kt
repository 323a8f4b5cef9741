package com.bratetix.ui.on_operation.on_taxi_hire.to_destination

// Lambda from handleEndButtonClick
internal object EndButtonClickNoOp: () -> Unit {
  /**
   * Runs no action, so the end-button callback has no side effect.
   */
  override fun invoke() {
    // nothing to do
  }
}
