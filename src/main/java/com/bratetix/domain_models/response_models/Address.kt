/*
 * Delivery address that Gson reads from JSON. Every field is nullable and defaults to null, so any
 * key missing from the payload leaves its field null.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * zone and location hold nested JSON objects mapped through Zone and Location, while the other
 * fields are plain strings; note the JSON key landMark keeps its capital M.
 */
data class Address(
    @SerializedName("area")
    val area: String? = null,
    @SerializedName("buildingName")
    val buildingName: String? = null,
    @SerializedName("streetNo")
    val streetNo: String? = null,
    @SerializedName("deliveryNote")
    val deliveryNote: String? = null,
    @SerializedName("zone")
    val zone: Zone? = null,
    @SerializedName("location")
    val location: Location? = null,
    @SerializedName("aptNumber")
    val aptNumber: String? = null,
    @SerializedName("landMark")
    val landMark: String? = null,
)
