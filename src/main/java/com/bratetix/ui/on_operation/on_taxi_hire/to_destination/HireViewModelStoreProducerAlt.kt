package com.bratetix.ui.on_operation.on_taxi_hire.to_destination

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Store producer of the second inlined Koin viewModel() for SharedTaxiHireRelatedViewModel
internal class HireViewModelStoreProducerAlt(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {
  /**
   * Calls the owner producer on each call, so the store follows whatever owner it returns.
   */
  override fun invoke() = ownerProducer().viewModelStore
}
