/*
 * Koin definition that builds a SearchBankActivityViewModel around the BankRepository resolved
 * from the scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.BankRepository
import com.bratetix.ui.bank.search_bank.SearchBankActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchBankActivityViewModelDefinition :
    Function2<Scope, ParametersHolder, SearchBankActivityViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchBankActivityViewModel {
        // A new view model comes from every call, and a missing BankRepository binding makes
        // scope.get throw.
        return SearchBankActivityViewModel(scope.get<BankRepository>())
    }
}
