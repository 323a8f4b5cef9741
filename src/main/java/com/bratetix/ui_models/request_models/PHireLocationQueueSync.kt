package com.bratetix.ui_models.request_models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * **Taxi trip location queue entry.**
 *
 * This model handles json body of one queued taxi trip location, data:
 *
 * - [index]: The location index.
 * - [longitude]: The location longitude.
 * - [timeStamp]: The location timestamp.
 * - [latitude]: The location latitude.
 * - [bearing]: The location bearing.
 *
 */
data class PHireLocationQueueSync(
    @Expose
    @SerializedName("index")
    private var index: Int,

    @Expose
    @SerializedName("longitude")
    private val longitude: Double,

    @Expose
    @SerializedName("timeStamp")
    private val timeStamp: String,

    @Expose
    @SerializedName("latitude")
    private val latitude: Double,

    @Expose
    @SerializedName("bearing")
    private val bearing: Double

)
