/*
 * Produces, on demand, the Koin ViewModelProvider.Factory for SharedTaxiHireRelatedViewModel; the
 * opt-in at file level allows the call to Koin's internal getViewModelFactory.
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

// Factory producer of the inlined Koin viewModel() for SharedTaxiHireRelatedViewModel
internal class HireViewModelFactoryProducer(
  private val owner: () -> ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
  private val scope: Scope
): () -> ViewModelProvider.Factory {
  /**
   * Calling owner() here defers owner lookup until the factory is requested, and the caller's
   * qualifier, parameters and scope pick which Koin definition is used.
   */
  override fun invoke() = getViewModelFactory(owner(), SharedTaxiHireRelatedViewModel::class, qualifier, parameters, null, scope)
}
