/*
 * One queued location sample with position, bearing, an index and a string timestamp, serialized
 * by Gson under the keys named in each @SerializedName.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HireLocationQueueSync(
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
    private val bearing: Double,
)
