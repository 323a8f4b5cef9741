package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * type and primaryVehicle are vars so the copy kept in preferences can be updated in place.
 */
data class PDriverProfileResponse(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("bankInfo") val bankInfo: PBankInfo? = null,
    @SerializedName("profilePic") val profilePic: String? = null,
    @SerializedName("userRatingSummary") val userRatingSummary: PUserRatingSummary? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("primaryVehicle") var primaryVehicle: PPrimaryVehicle? = null
)
