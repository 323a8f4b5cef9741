/*
 * Groups queued location samples under one trip id as the JSON body for a batch location sync.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HireLocationQueueSyncRequest(
    @Expose
    @SerializedName("tripId")
    private var tripId: String,
    @Expose
    @SerializedName("distanceMatrices")
    private val distanceMatrices: List<HireLocationQueueSync>,
)
