/*
 * Mutable running trip totals with an optional key, passable between Android components as a
 * Parcelable.
 */
package com.bratetix.ui_models.entity_models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from these constructor properties.
 */
@Parcelize
data class PTaxiHireValuesEntity(
    var primaryKey: Int? = null,
    var totalDistanceUpTo: Double = 0.0,
    var totalTripFeeUpTo: Double = 0.0,
    var totalTripTimeUpTo: Double = 0.0,
    var totalWaitingTimeUpTo: Double = 0.0,
    var totalWaitingFeeUpTo: Double = 0.0,
    var totalTripFeeWithWaitingFeeUpTo: Double = 0.0,
) : Parcelable
