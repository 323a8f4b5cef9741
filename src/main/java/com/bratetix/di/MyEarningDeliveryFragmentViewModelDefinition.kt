/*
 * Koin definition that builds the delivery earnings fragment's view model from the
 * DriverRepository resolved in the scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui.my_earning.delivery.MyEarningDeliveryFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyEarningDeliveryFragmentViewModelDefinition :
    Function2<Scope, ParametersHolder, MyEarningDeliveryFragmentViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MyEarningDeliveryFragmentViewModel {
        // A new instance is constructed per call, so any sharing is decided where the definition
        // is registered.
        return MyEarningDeliveryFragmentViewModel(scope.get<DriverRepository>())
    }
}
