/*
 * Builds AddVehicleActivityViewModel for Koin: invoking the object resolves VehiclesRepository
 * from the requesting scope and passes it to the constructor, so each call yields a new view
 * model.
 */
package com.bratetix.di

import com.bratetix.repository.providers.VehiclesRepository
import com.bratetix.ui.add_vehicle.AddVehicleActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddVehicleActivityViewModelFactory : Function2<Scope, ParametersHolder, AddVehicleActivityViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AddVehicleActivityViewModel = AddVehicleActivityViewModel(
        scope.get<VehiclesRepository>(clazz = VehiclesRepository::class, qualifier = null, parameters = null)
    )
}
