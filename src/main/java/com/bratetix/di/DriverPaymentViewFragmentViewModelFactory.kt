/*
 * Builds DriverPaymentViewFragmentViewModel for Koin from a DriverRepository resolved out of the
 * requesting scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui.driver_payment_receipt.receipt_view.DriverPaymentViewFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DriverPaymentViewFragmentViewModelFactory :
    Function2<Scope, ParametersHolder, DriverPaymentViewFragmentViewModel> {
    /**
     * The add fragment's factory resolves the same repository type; whether both screens get one
     * instance depends on DriverRepository's own definition.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DriverPaymentViewFragmentViewModel = DriverPaymentViewFragmentViewModel(
        scope.get<DriverRepository>(clazz = DriverRepository::class, qualifier = null, parameters = null)
    )
}
