/*
 * Collects taxi entity updates for the activity. Each emitted entity first updates the ongoing
 * road trip, and only then is checked for whether the trip has ended.
 */
package com.bratetix.ui.road_trip

import com.bratetix.ui_models.entity_models.PTaxiEntity
import kotlinx.coroutines.flow.FlowCollector

internal class OnRoadTripCalculationChangesCollector<T>(private val activity: OnRoadTripActivity) : FlowCollector<PTaxiEntity> {

    override suspend fun emit(taxiEntity: PTaxiEntity) {
        activity.validateAndUpdateOnGoingRoadTrip(taxiEntity)
        activity.validateHasRoadTripEnded(taxiEntity)
    }
}
