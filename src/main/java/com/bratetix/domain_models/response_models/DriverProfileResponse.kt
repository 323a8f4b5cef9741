/*
 * Maps a driver's profile from JSON through Gson: name, picture, type, bank details, rating
 * summary and primary vehicle.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so keys absent from the JSON stay null.
 */
data class DriverProfileResponse (
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("bankInfo") val bankInfo: BankInfo? = null,
    @SerializedName("profilePic") val profilePic: String? = null,
    @SerializedName("userRatingSummary") val userRatingSummary: UserRatingSummary? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("primaryVehicle") val primaryVehicle: PrimaryVehicle? = null
)
