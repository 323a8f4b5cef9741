/*
 * Builds SharedOrderRelatedViewModel for Koin from the drivers-order and order-entity
 * repositories, resolving each into a named local before calling the constructor.
 */
package com.bratetix.di

import com.bratetix.repository.providers.DriversOrderRepository
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.ui.commonVm.SharedOrderRelatedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedOrderRelatedViewModelFactory : Function2<Scope, ParametersHolder, SharedOrderRelatedViewModel> {
    /**
     * Both gets run before construction, so a missing definition for either repository throws
     * before any view model exists.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SharedOrderRelatedViewModel {
        // Resolved in this order; passed to the constructor the other way round
        val orderEntityRepository: OrderEntityRepository = scope.get(clazz = OrderEntityRepository::class, qualifier = null, parameters
        = null)
        val driversOrderRepository: DriversOrderRepository = scope.get(clazz = DriversOrderRepository::class, qualifier = null,
        parameters = null)
        return SharedOrderRelatedViewModel(driversOrderRepository, orderEntityRepository)
    }
}
