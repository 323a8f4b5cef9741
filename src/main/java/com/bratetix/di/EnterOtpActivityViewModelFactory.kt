/*
 * Builds EnterOtpActivityViewModel for Koin by resolving three repositories from the requesting
 * scope and passing them positionally.
 */
package com.bratetix.di

import com.bratetix.repository.providers.AuthRepository
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.repository.providers.UserRepository
import com.bratetix.ui.enter_otp.EnterOtpActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnterOtpActivityViewModelFactory :
    Function2<Scope, ParametersHolder, EnterOtpActivityViewModel> {
    /**
     * The get calls run left to right and must stay in the constructor's order of AuthRepository,
     * UserRepository, ConnectRepository; the login factory passes the same three as User, Connect,
     * Auth.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): EnterOtpActivityViewModel = EnterOtpActivityViewModel(
        scope.get<AuthRepository>(clazz = AuthRepository::class, qualifier = null, parameters = null),
        scope.get<UserRepository>(clazz = UserRepository::class, qualifier = null, parameters = null),
        scope.get<ConnectRepository>(clazz = ConnectRepository::class, qualifier = null, parameters = null)
    )
}
