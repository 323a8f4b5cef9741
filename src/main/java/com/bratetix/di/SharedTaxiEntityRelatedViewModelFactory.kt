/*
 * Builds a SharedTaxiEntityRelatedViewModel from the TaxiRelatedEntityRepository in the Koin
 * scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui.commonVm.SharedTaxiEntityRelatedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AcceptNewTaxiHireOperationViewModelFactory and SharedTaxiHireRelatedViewModelFactory also
 * resolve this repository type.
 */
internal val SharedTaxiEntityRelatedViewModelFactory = { scope: Scope, it: ParametersHolder ->
    SharedTaxiEntityRelatedViewModel(
        scope.get(TaxiRelatedEntityRepository::class)
    )
}
