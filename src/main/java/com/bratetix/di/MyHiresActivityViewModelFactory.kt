/*
 * Supplies a MyHiresActivityViewModel built on the HireRepository found in the Koin scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.HireRepository
import com.bratetix.ui.my_hires.MyHiresActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call creates a new view model.
 */
internal val MyHiresActivityViewModelFactory = { scope: Scope, it: ParametersHolder ->
    MyHiresActivityViewModel(
        scope.get(HireRepository::class)
    )
}
