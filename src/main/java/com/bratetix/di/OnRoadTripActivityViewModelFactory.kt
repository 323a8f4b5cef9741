/*
 * Constructs an OnRoadTripActivityViewModel from the HireRepository available in the given Koin
 * scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.HireRepository
import com.bratetix.ui.road_trip.OnRoadTripActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * No qualifier is passed, so the lookup uses the unqualified HireRepository definition.
 */
internal val OnRoadTripActivityViewModelFactory = { scope: Scope, it: ParametersHolder ->
    OnRoadTripActivityViewModel(
        scope.get(HireRepository::class)
    )
}
