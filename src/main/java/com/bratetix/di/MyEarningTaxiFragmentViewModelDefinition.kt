/*
 * Koin definition that builds the taxi earnings fragment's view model from the scope's
 * DriverRepository.
 */
package com.bratetix.di

import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui.my_earning.taxi.MyEarningTaxiFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyEarningTaxiFragmentViewModelDefinition :
    Function2<Scope, ParametersHolder, MyEarningTaxiFragmentViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MyEarningTaxiFragmentViewModel {
        // Every call yields a new view model, and a missing binding makes scope.get throw.
        return MyEarningTaxiFragmentViewModel(scope.get<DriverRepository>())
    }
}
