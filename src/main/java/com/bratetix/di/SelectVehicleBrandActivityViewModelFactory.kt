/*
 * Builds SelectVehicleBrandActivityViewModel for Koin from the VehiclesRepository in the
 * requesting scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.VehiclesRepository
import com.bratetix.ui.select_vehicle_brand.SelectVehicleBrandActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectVehicleBrandActivityViewModelFactory :
    Function2<Scope, ParametersHolder, SelectVehicleBrandActivityViewModel> {
    /**
     * Four other vehicle screens resolve the same repository type, so they share one instance only
     * if its definition is a single.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SelectVehicleBrandActivityViewModel = SelectVehicleBrandActivityViewModel(
        scope.get<VehiclesRepository>(clazz = VehiclesRepository::class, qualifier = null, parameters = null)
    )
}
