package com.bratetix.ui.on_operation.on_taxi_hire.to_destination

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Store producer of the inlined Koin viewModel() for SharedTaxiEntityRelatedViewModel
internal class EntityViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {
  /**
   * Calls the owner producer on each call; the store is never cached here.
   */
  override fun invoke() = ownerProducer().viewModelStore
}
