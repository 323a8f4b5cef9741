/*
 * Builds a SharedTaxiHireRelatedViewModel from three repositories taken from the Koin scope,
 * holding each in a typed local before passing it to the constructor.
 */
package com.bratetix.di

import com.bratetix.repository.providers.HireRepository
import com.bratetix.repository.providers.TaxiHireLocationQueueEntityRepository
import com.bratetix.repository.providers.TaxiRelatedEntityRepository
import com.bratetix.ui.commonVm.SharedTaxiHireRelatedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The constructor receives the hire, location queue and taxi entity repositories in that order,
 * and if any of the three lookups fails, no view model is created.
 */
internal val SharedTaxiHireRelatedViewModelFactory = { scope: Scope, it: ParametersHolder ->
    // Resolved in this order; the constructor takes them in a different one
    val hireRepository: HireRepository = scope.get(HireRepository::class)
    val taxiRelatedEntityRepository: TaxiRelatedEntityRepository = scope.get(TaxiRelatedEntityRepository::class)
    val locationQueueRepository: TaxiHireLocationQueueEntityRepository = scope.get(TaxiHireLocationQueueEntityRepository::class)
    SharedTaxiHireRelatedViewModel(
        hireRepository,
        locationQueueRepository,
        taxiRelatedEntityRepository
    )
}
