/*
 * Builds EnterPhoneNumberForVerificationActivityViewModel for Koin by resolving the auth, user and
 * connect repositories from the requesting scope, one get per constructor parameter.
 */
package com.bratetix.di

import com.bratetix.repository.providers.AuthRepository
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.repository.providers.UserRepository
import com.bratetix.ui.enter_phone_number.EnterPhoneNumberForVerificationActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnterPhoneNumberForVerificationActivityViewModelFactory :
    Function2<Scope, ParametersHolder, EnterPhoneNumberForVerificationActivityViewModel> {
    /**
     * Arguments go in as Auth, User, Connect, the same order the OTP factory uses; since they are
     * positional, the calls must follow the constructor's parameter order.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): EnterPhoneNumberForVerificationActivityViewModel = EnterPhoneNumberForVerificationActivityViewModel(
        scope.get<AuthRepository>(clazz = AuthRepository::class, qualifier = null, parameters = null),
        scope.get<UserRepository>(clazz = UserRepository::class, qualifier = null, parameters = null),
        scope.get<ConnectRepository>(clazz = ConnectRepository::class, qualifier = null, parameters = null)
    )
}
