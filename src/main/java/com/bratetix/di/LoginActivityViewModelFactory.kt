/*
 * Builds LoginActivityViewModel for Koin from the user, connect and auth repositories resolved out
 * of the requesting scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.AuthRepository
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.repository.providers.UserRepository
import com.bratetix.ui.login.LoginActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginActivityViewModelFactory : Function2<Scope, ParametersHolder, LoginActivityViewModel> {
    /**
     * Order here is User, Connect, Auth, unlike the OTP and phone-number factories; each get is
     * positional and must line up with LoginActivityViewModel's parameter list.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): LoginActivityViewModel = LoginActivityViewModel(
        scope.get<UserRepository>(clazz = UserRepository::class, qualifier = null, parameters = null),
        scope.get<ConnectRepository>(clazz = ConnectRepository::class, qualifier = null, parameters = null),
        scope.get<AuthRepository>(clazz = AuthRepository::class, qualifier = null, parameters = null)
    )
}
