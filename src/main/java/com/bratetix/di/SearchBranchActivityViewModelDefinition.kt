/*
 * Koin definition that creates a SearchBranchActivityViewModel backed by the BankRepository
 * resolved from the scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.BankRepository
import com.bratetix.ui.bank.search_branch.SearchBranchActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchBranchActivityViewModelDefinition :
    Function2<Scope, ParametersHolder, SearchBranchActivityViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchBranchActivityViewModel {
        // The lookup runs on each call, so the BankRepository binding must be registered before
        // this view model is requested.
        return SearchBranchActivityViewModel(scope.get<BankRepository>())
    }
}
