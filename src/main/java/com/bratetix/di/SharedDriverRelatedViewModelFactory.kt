/*
 * Builds SharedDriverRelatedViewModel for Koin from the DriverRepository in the requesting scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui.commonVm.SharedDriverRelatedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedDriverRelatedViewModelFactory :
    Function2<Scope, ParametersHolder, SharedDriverRelatedViewModel> {
    /**
     * Every invocation constructs a new instance; the factory itself keeps no reference to it.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SharedDriverRelatedViewModel = SharedDriverRelatedViewModel(
        scope.get<DriverRepository>(clazz = DriverRepository::class, qualifier = null, parameters = null)
    )
}
