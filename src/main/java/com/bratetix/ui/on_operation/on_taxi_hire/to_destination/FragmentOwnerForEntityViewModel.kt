package com.bratetix.ui.on_operation.on_taxi_hire.to_destination

import androidx.fragment.app.Fragment

// Owner producer of the inlined Koin viewModel() for SharedTaxiEntityRelatedViewModel
internal class FragmentOwnerForEntityViewModel(private val fragment: Fragment): () -> Fragment {
  /**
   * Always returns the fragment given at construction, never a parent or the activity.
   */
  override fun invoke() = fragment
}
