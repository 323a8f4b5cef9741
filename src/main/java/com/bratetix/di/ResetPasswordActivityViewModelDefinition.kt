/*
 * Koin definition that builds a ResetPasswordActivityViewModel, supplying the ApiUserRepository
 * resolved from the scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.ApiUserRepository
import com.bratetix.ui.reset_password.ResetPasswordActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResetPasswordActivityViewModelDefinition :
    Function2<Scope, ParametersHolder, ResetPasswordActivityViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ResetPasswordActivityViewModel {
        // Each invocation constructs a fresh instance, and scope.get throws if the repository is
        // not bound.
        return ResetPasswordActivityViewModel(scope.get<ApiUserRepository>())
    }
}
