/*
 * Builds SharedUserRelatedViewModel for Koin from the ConnectRepository in the requesting scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.ui.commonVm.SharedUserRelatedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedUserRelatedViewModelFactory :
    Function2<Scope, ParametersHolder, SharedUserRelatedViewModel> {
    /**
     * Its sole dependency is ConnectRepository; Koin throws from get if the scope cannot supply
     * one.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SharedUserRelatedViewModel = SharedUserRelatedViewModel(
        scope.get<ConnectRepository>(clazz = ConnectRepository::class, qualifier = null, parameters = null)
    )
}
