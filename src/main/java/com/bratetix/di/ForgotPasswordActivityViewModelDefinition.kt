/*
 * Koin definition that produces a ForgotPasswordActivityViewModel, backed by the ApiUserRepository
 * resolved from the scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.ApiUserRepository
import com.bratetix.ui.forgot_password.ForgotPasswordActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ForgotPasswordActivityViewModelDefinition :
    Function2<Scope, ParametersHolder, ForgotPasswordActivityViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ForgotPasswordActivityViewModel {
        // Resolution happens at call time, so the repository must already be registered when the
        // view model is requested.
        return ForgotPasswordActivityViewModel(scope.get<ApiUserRepository>())
    }
}
