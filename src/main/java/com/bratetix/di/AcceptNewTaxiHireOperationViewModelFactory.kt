/*
 * Builds an AcceptNewTaxiHireOperationViewModel by pulling a HireRepository and a
 * TaxiRelatedEntityRepository from the given Koin scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.HireRepository
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui.accept_new_operation.AcceptNewTaxiHireOperationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arguments are resolved in constructor order, and a missing definition for either type stops
 * creation with a Koin error.
 */
internal val AcceptNewTaxiHireOperationViewModelFactory = { scope: Scope, it: ParametersHolder ->
    AcceptNewTaxiHireOperationViewModel(
        scope.get(HireRepository::class),
        scope.get(TaxiRelatedEntityRepository::class)
    )
}
