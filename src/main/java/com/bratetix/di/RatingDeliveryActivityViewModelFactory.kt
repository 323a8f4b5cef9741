/*
 * Creates a RatingDeliveryActivityViewModel that depends on the OrdersRepository held in the Koin
 * scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.OrdersRepository
import com.bratetix.ui.rating.delivery_rating.RatingDeliveryActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * No qualifier is passed, so the scope's unqualified OrdersRepository definition is the one
 * injected.
 */
internal val RatingDeliveryActivityViewModelFactory = { scope: Scope, it: ParametersHolder ->
    RatingDeliveryActivityViewModel(
        scope.get(OrdersRepository::class)
    )
}
