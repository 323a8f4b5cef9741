package com.bratetix.ui_models.request_models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * **Add taxi trip request queue.**
 *
 * This model handles json body to add taxi trip to queue, data:
 *
 * - [tripId]: The taxi trip id.
 * - [distanceMatrices]: The taxi distance matrices.
 *
 */
data class PHireLocationQueueSyncRequest(
    @Expose
    @SerializedName("tripId")
    private var tripId: String,

    @Expose
    @SerializedName("distanceMatrices")
    private val distanceMatrices: List<PHireLocationQueueSync>

)
