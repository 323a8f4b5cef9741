/*
 * Builds a Koin ViewModelProvider.Factory for AddVehicleActivityViewModel on demand from the
 * stored owner, qualifier, parameters and scope, as a function object.
 */
package com.bratetix.ui.add_vehicle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal class AddVehicleActivityViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return getViewModelFactory(
            owner,
            AddVehicleActivityViewModel::class,
            qualifier,
            function,
            null,
            scope
        )
    }
}
