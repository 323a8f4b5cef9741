/*
 * Builds DriverPaymentAddFragmentViewModel for Koin from a DriverRepository resolved out of the
 * requesting scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui.driver_payment_receipt.receipt_add.DriverPaymentAddFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DriverPaymentAddFragmentViewModelFactory :
    Function2<Scope, ParametersHolder, DriverPaymentAddFragmentViewModel> {
    /**
     * If no DriverRepository definition is reachable from the scope, Koin's get throws and no view
     * model is created.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DriverPaymentAddFragmentViewModel = DriverPaymentAddFragmentViewModel(
        scope.get<DriverRepository>(clazz = DriverRepository::class, qualifier = null, parameters = null)
    )
}
