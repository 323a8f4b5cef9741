package com.bratetix.ui.on_operation.on_taxi_hire.to_destination

// Lambda from handleStartButtonClick
internal object StartButtonClickNoOp: () -> Unit {
  /**
   * Runs no action, so the start-button callback has no side effect.
   */
  override fun invoke() {
    // nothing to do
  }
}
