/*
 * Koin definition that builds the payment earnings fragment's view model, handing it the
 * DriverRepository resolved from the scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui.my_earning.payment.MyEarningPaymentFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyEarningPaymentFragmentViewModelDefinition :
    Function2<Scope, ParametersHolder, MyEarningPaymentFragmentViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MyEarningPaymentFragmentViewModel {
        // Resolution happens on each invocation, and scope.get throws when no DriverRepository is
        // bound.
        return MyEarningPaymentFragmentViewModel(scope.get<DriverRepository>())
    }
}
