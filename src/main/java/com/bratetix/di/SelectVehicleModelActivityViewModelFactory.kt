/*
 * Builds SelectVehicleModelActivityViewModel for Koin from the VehiclesRepository in the
 * requesting scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.VehiclesRepository
import com.bratetix.ui.select_vehicle_model.SelectVehicleModelActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectVehicleModelActivityViewModelFactory :
    Function2<Scope, ParametersHolder, SelectVehicleModelActivityViewModel> {
    /**
     * Koin's get throws when no VehiclesRepository definition is reachable, so a missing
     * registration surfaces here, at screen creation, not at module load.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SelectVehicleModelActivityViewModel = SelectVehicleModelActivityViewModel(
        scope.get<VehiclesRepository>(clazz = VehiclesRepository::class, qualifier = null, parameters = null)
    )
}
