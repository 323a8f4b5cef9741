/*
 * Creates a MyOrdersActivityViewModel whose only dependency, a DriversOrderRepository, is taken
 * from the Koin scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.DriversOrderRepository
import com.bratetix.ui.my_orders.MyOrdersActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin raises an error when the scope has no definition for the repository.
 */
internal val MyOrdersActivityViewModelFactory = { scope: Scope, it: ParametersHolder ->
    MyOrdersActivityViewModel(
        scope.get(DriversOrderRepository::class)
    )
}
