/*
 * Creates a SharedRatingRelatedViewModel on top of the OrdersRepository resolved from the Koin
 * scope.
 */
package com.bratetix.di

import com.bratetix.repository.providers.OrdersRepository
import com.bratetix.ui.commonVm.SharedRatingRelatedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * RatingDeliveryActivityViewModelFactory also resolves this repository type.
 */
internal val SharedRatingRelatedViewModelFactory = { scope: Scope, it: ParametersHolder ->
    SharedRatingRelatedViewModel(
        scope.get(OrdersRepository::class)
    )
}
