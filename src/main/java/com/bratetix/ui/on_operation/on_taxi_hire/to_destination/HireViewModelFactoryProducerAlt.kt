/*
 * Has the same body as HireViewModelFactoryProducer and also builds the Koin factory for
 * SharedTaxiHireRelatedViewModel, as a separate class for a second delegate.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bratetix.ui.on_operation.on_taxi_hire.to_destination

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.bratetix.ui.commonVm.SharedTaxiHireRelatedViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Factory producer of the second inlined Koin viewModel() for SharedTaxiHireRelatedViewModel
internal class HireViewModelFactoryProducerAlt(
  private val owner: () -> ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
  private val scope: Scope
): () -> ViewModelProvider.Factory {
  /**
   * Only the owner lambda is evaluated per call; the qualifier, parameters and scope captured at
   * construction reach getViewModelFactory unchanged, with null for the remaining argument.
   */
  override fun invoke() = getViewModelFactory(owner(), SharedTaxiHireRelatedViewModel::class, qualifier, parameters, null, scope)
}
