/*
 * Builds SplashActivityViewModel for Koin from the user, auth, connect and driver repositories,
 * each resolved out of the requesting scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.AuthRepository
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.repository.providers.UserRepository
import com.bratetix.ui.splash.SplashActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashActivityViewModelFactory : Function2<Scope, ParametersHolder, SplashActivityViewModel> {
    /**
     * Gets run left to right as User, Auth, Connect, Driver, matching the constructor's positions;
     * if one is missing, Koin throws there and the later repositories are not resolved.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SplashActivityViewModel = SplashActivityViewModel(
        scope.get<UserRepository>(clazz = UserRepository::class, qualifier = null, parameters = null),
        scope.get<AuthRepository>(clazz = AuthRepository::class, qualifier = null, parameters = null),
        scope.get<ConnectRepository>(clazz = ConnectRepository::class, qualifier = null, parameters = null),
        scope.get<DriverRepository>(clazz = DriverRepository::class, qualifier = null, parameters = null)
    )
}
