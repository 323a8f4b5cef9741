/*
 * Builds SelectYourVehicleBottomSheetViewModel for Koin from the VehiclesRepository in the
 * requesting scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.VehiclesRepository
import com.bratetix.ui.select_your_vehicle.SelectYourVehicleBottomSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectYourVehicleBottomSheetViewModelFactory :
    Function2<Scope, ParametersHolder, SelectYourVehicleBottomSheetViewModel> {
    /**
     * The bottom sheet's view model is built afresh on each invocation because viewModelModule
     * registers this object with factory.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SelectYourVehicleBottomSheetViewModel = SelectYourVehicleBottomSheetViewModel(
        scope.get<VehiclesRepository>(clazz = VehiclesRepository::class, qualifier = null, parameters = null)
    )
}
