/*
 * Assembles MainActivityViewModel from six dependencies, each looked up by class in the Koin scope
 * passed to the lambda, in the order the constructor declares them.
 */
package com.bratetix.di

import com.bratetix.core.firebase_core.firestoreLogg.FirestoreDriverStatusUpdater
import com.bratetix.repository.providers.AuthRepository
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.repository.providers.DriverOperationEventsEntityRepository
import com.bratetix.repository.providers.OrderEntityRepository
import com.bratetix.repository.providers.UserRepository
import com.bratetix.ui.MainActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The lambda has Koin's (Scope, ParametersHolder) definition shape, so a module declaration can
 * take it, and every call returns a new view model instance.
 */
internal val MainActivityViewModelFactory = { scope: Scope, it: ParametersHolder ->
    MainActivityViewModel(
        scope.get(AuthRepository::class),
        scope.get(DriverOperationEventsEntityRepository::class),
        scope.get(OrderEntityRepository::class),
        scope.get(FirestoreDriverStatusUpdater::class),
        scope.get(UserRepository::class),
        scope.get(ConnectRepository::class)
    )
}
