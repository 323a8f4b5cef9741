/*
 * Each invocation returns a Koin view model factory for OnRoadTripActivityViewModel. It is built
 * from the stored owner, the optional qualifier, the optional parameter supplier and the scope,
 * and the extras argument is passed as null. The file opts in to Koin's internal API marker for
 * this call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bratetix.ui.road_trip

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class OnRoadTripActivityViewModelFactoryProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        return getViewModelFactory(owner, OnRoadTripActivityViewModel::class, qualifier, function, null, scope)
    }
}
