/*
 * Koin definition that builds the SharedDriverOperationsViewModel, combining the DriverRepository
 * with the FirestoreDriverStatusUpdater resolved from the same scope.
 */
package com.bratetix.di

import com.bratetix.core.firebase_core.firestoreLogg.FirestoreDriverStatusUpdater
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui.commonVm.SharedDriverOperationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedDriverOperationsViewModelDefinition :
    Function2<Scope, ParametersHolder, SharedDriverOperationsViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SharedDriverOperationsViewModel {
        // Both dependencies are resolved left to right on each call, and construction fails if
        // either has no binding.
        return SharedDriverOperationsViewModel(scope.get<DriverRepository>(), scope.get<FirestoreDriverStatusUpdater>())
    }
}
