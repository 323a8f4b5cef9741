/*
 * Builds an AcceptNewDeliverOrderViewModel from the Koin scope it is given, fetching both of its
 * repositories there.
 */
package com.bratetix.di

import com.bratetix.repository.providers.DriversOrderRepository
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.ui.accept_new_operation.AcceptNewDeliverOrderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin raises an error and no view model is built if either repository has no definition in the
 * scope.
 */
internal val AcceptNewDeliverOrderViewModelFactory = { scope: Scope, it: ParametersHolder ->
    AcceptNewDeliverOrderViewModel(
        scope.get(DriversOrderRepository::class),
        scope.get(OrderEntityRepository::class)
    )
}
