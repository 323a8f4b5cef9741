package com.bratetix.ui.on_operation.on_taxi_hire.to_destination

// Lambda from showNavigateConfirmationDialog
internal object NavigateConfirmationNoOp: () -> Unit {
  /**
   * Runs no action, so confirming navigation here has no side effect.
   */
  override fun invoke() {
    // Nothing to do
  }
}
