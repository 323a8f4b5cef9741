/*
 * Koin definition that builds a SignUpActivityViewModel from three repositories resolved in the
 * scope: user, connect and auth.
 */
package com.bratetix.di

import com.bratetix.repository.providers.AuthRepository
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.repository.providers.UserRepository
import com.bratetix.ui.sign_up.SignUpActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpActivityViewModelDefinition :
    Function2<Scope, ParametersHolder, SignUpActivityViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SignUpActivityViewModel {
        // Types are inferred from the declared local types, and any missing binding makes
        // scope.get throw before the view model is built.
        val userRepository: UserRepository = scope.get()
        val connectRepository: ConnectRepository = scope.get()
        val authRepository: AuthRepository = scope.get()
        // The arguments are passed positionally as auth, user, connect, which differs from the
        // order the repositories were resolved in.
        return SignUpActivityViewModel(authRepository, userRepository, connectRepository)

    }
}
