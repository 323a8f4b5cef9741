/*
 * Koin definition that builds an AddBankActivityViewModel, resolving a DriverRepository and then a
 * BankRepository from the scope and passing them in that positional order.
 */
package com.bratetix.di

import com.bratetix.repository.providers.BankRepository
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui.bank.add_bank.AddBankActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddBankActivityViewModelDefinition :
    Function2<Scope, ParametersHolder, AddBankActivityViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddBankActivityViewModel {
        // Each call returns a new instance, and scope.get throws if either repository has no
        // binding.
        return AddBankActivityViewModel(
            scope.get<DriverRepository>(),
            scope.get<BankRepository>()
        )
    }
}
