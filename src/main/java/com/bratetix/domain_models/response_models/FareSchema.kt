package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Keys are written in camelCase, the names PFareSchemaEntity is read by; PascalCase keys are read
 * too.
 */
data class FareSchema(
    @SerializedName("id", alternate = ["Id"]) val id: String? = null,
    @SerializedName("freeWaitTime", alternate = ["FreeWaitTime"]) val freeWaitTime: Int = 0,
    @SerializedName("waitingPerMin", alternate = ["WaitingPerMin"]) val waitingPerMin: Double? = null,
    @SerializedName("minDistance", alternate = ["MinDistance"]) val minDistance: Double = 0.0,
    @SerializedName("minRate", alternate = ["MinRate"]) val minRate: Double = 0.0,
    @SerializedName("additionalTime", alternate = ["AdditionalTime"]) val additionalTime: Double = 0.0,
    @SerializedName("minTime", alternate = ["MinTime"]) val minTime: Double = 0.0,
    @SerializedName("ratePerKM", alternate = ["RatePerKM"]) val ratePerKM: Double = 0.0,
    @SerializedName("ratePerAdditionalTime", alternate = ["RatePerAdditionalTime"]) val ratePerAdditionalTime: Double = 0.0,
    @SerializedName("type", alternate = ["Type"]) val type: String? = null,
    @SerializedName("isOnMeter", alternate = ["IsOnMeter"]) val isOnMeter: Int = 0,
    @SerializedName("vehicleCode", alternate = ["VehicleCode"]) val vehicleCode: String? = null
)
