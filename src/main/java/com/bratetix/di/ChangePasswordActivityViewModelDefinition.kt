/*
 * Koin definition that creates a ChangePasswordActivityViewModel, supplying the ApiUserRepository
 * resolved from the scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.ApiUserRepository
import com.bratetix.ui.change_password.ChangePasswordActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangePasswordActivityViewModelDefinition :
    Function2<Scope, ParametersHolder, ChangePasswordActivityViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangePasswordActivityViewModel {
        // A new view model is built on every call, and a missing ApiUserRepository binding makes
        // scope.get throw.
        return ChangePasswordActivityViewModel(scope.get<ApiUserRepository>())
    }
}
