/*
 * Builds a MyVehicleDetailsActivityViewModel around the VehiclesRepository resolved from the Koin
 * scope passed in.
 */
package com.bratetix.di

import com.bratetix.repository.providers.VehiclesRepository
import com.bratetix.ui.my_vehicle_details.MyVehicleDetailsActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * How the scope defines VehiclesRepository decides which instance this view model receives.
 */
internal val MyVehicleDetailsActivityViewModelFactory = { scope: Scope, it: ParametersHolder ->
    MyVehicleDetailsActivityViewModel(
        scope.get(VehiclesRepository::class)
    )
}
