/*
 * Produces a RatingHireActivityViewModel backed by the HireRepository resolved from the Koin
 * scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.HireRepository
import com.bratetix.ui.rating.hire_rating.RatingHireActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call returns a new view model, and a missing definition raises a Koin error.
 */
internal val RatingHireActivityViewModelFactory = { scope: Scope, it: ParametersHolder ->
    RatingHireActivityViewModel(
        scope.get(HireRepository::class)
    )
}
