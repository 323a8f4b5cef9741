/*
 * Koin definition that builds the SharedOrderEntityRelatedViewModel from the OrderEntityRepository
 * resolved in the scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.ui.commonVm.SharedOrderEntityRelatedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedOrderEntityRelatedViewModelDefinition :
    Function2<Scope, ParametersHolder, SharedOrderEntityRelatedViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SharedOrderEntityRelatedViewModel {
        // Each call creates a new instance, and scope.get throws when no OrderEntityRepository is
        // bound.
        return SharedOrderEntityRelatedViewModel(scope.get<OrderEntityRepository>())
    }
}
