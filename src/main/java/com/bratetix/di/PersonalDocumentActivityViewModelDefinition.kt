/*
 * Koin definition that creates a PersonalDocumentActivityViewModel, injecting the DriverRepository
 * resolved from the given scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui.personal_document.PersonalDocumentActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PersonalDocumentActivityViewModelDefinition :
    Function2<Scope, ParametersHolder, PersonalDocumentActivityViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PersonalDocumentActivityViewModel {
        // The repository is looked up at call time, so its binding must exist before the view
        // model is requested.
        return PersonalDocumentActivityViewModel(scope.get<DriverRepository>())
    }
}
