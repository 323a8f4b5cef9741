/*
 * Koin definition that builds an EditProfileActivityViewModel from the ApiUserRepository found in
 * the given scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.ApiUserRepository
import com.bratetix.ui.edit_profile.EditProfileActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditProfileActivityViewModelDefinition :
    Function2<Scope, ParametersHolder, EditProfileActivityViewModel> {
    /**
     * Each invocation constructs a fresh instance and does not cache it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EditProfileActivityViewModel {
        return EditProfileActivityViewModel(scope.get<ApiUserRepository>())
    }
}
