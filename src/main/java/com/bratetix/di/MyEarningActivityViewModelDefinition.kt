/*
 * Koin definition that builds a MyEarningActivityViewModel on top of the DriverRepository resolved
 * from the scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui.my_earning.MyEarningActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyEarningActivityViewModelDefinition :
    Function2<Scope, ParametersHolder, MyEarningActivityViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MyEarningActivityViewModel {
        // If no DriverRepository is bound, scope.get throws and no view model is created.
        return MyEarningActivityViewModel(scope.get<DriverRepository>())
    }
}
