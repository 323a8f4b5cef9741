/*
 * Builds the SharedDriverOperationEventsEntityRelatedViewModel from a
 * DriverOperationEventsEntityRepository looked up in the Koin scope. MainActivityViewModelFactory
 * also resolves this repository type.
 */
package com.bratetix.di

import com.bratetix.repository.providers.DriverOperationEventsEntityRepository
import com.bratetix.ui.commonVm.SharedDriverOperationEventsEntityRelatedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * How the scope defines this repository decides whether other view models share the same instance.
 */
internal val SharedDriverOperationEventsEntityRelatedViewModelFactory = { scope: Scope, it: ParametersHolder ->
    SharedDriverOperationEventsEntityRelatedViewModel(
        scope.get(DriverOperationEventsEntityRepository::class)
    )
}
