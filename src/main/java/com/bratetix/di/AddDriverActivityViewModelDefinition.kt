/*
 * Koin definition that builds an AddDriverActivityViewModel around the DriverRepository it
 * resolves from the calling scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui.add_driver.AddDriverActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddDriverActivityViewModelDefinition :
    Function2<Scope, ParametersHolder, AddDriverActivityViewModel> {
    /**
     * The Scope-then-ParametersHolder signature matches the shape of a Koin definition lambda.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AddDriverActivityViewModel {
        return AddDriverActivityViewModel(scope.get<DriverRepository>())
    }
}
