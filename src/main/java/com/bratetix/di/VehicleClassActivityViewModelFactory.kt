/*
 * Builds VehicleClassActivityViewModel for Koin from the VehiclesRepository in the requesting
 * scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.VehiclesRepository
import com.bratetix.ui.vehicle_class.VehicleClassActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VehicleClassActivityViewModelFactory :
    Function2<Scope, ParametersHolder, VehicleClassActivityViewModel> {
    /**
     * A new view model is returned per invocation, each receiving whatever instance
     * VehiclesRepository's definition yields.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): VehicleClassActivityViewModel = VehicleClassActivityViewModel(
        scope.get<VehiclesRepository>(clazz = VehiclesRepository::class, qualifier = null, parameters = null)
    )
}
