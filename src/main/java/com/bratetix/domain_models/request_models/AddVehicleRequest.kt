/*
 * Holds every field needed to add a vehicle, each written to JSON by Gson under a key equal to its
 * property name; fuel type, insurer, class, model and make nest as objects of their own types.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and has no default, so a caller must supply all fifteen values to
 * build the request.
 */
data class AddVehicleRequest(
    @SerializedName("passengerCapacity")
    val passengerCapacity: Int,

    @SerializedName("vehicleFrontImage")
    val vehicleFrontImage: String,

    @SerializedName("luggageCapacity")
    val luggageCapacity: Int,

    @SerializedName("vehicleBackImage")
    val vehicleBackImage: String,

    @SerializedName("vehicleRegPhoto")
    val vehicleRegPhoto: String,

    @SerializedName("fuelType")
    val fuelType: FuelType,

    @SerializedName("insurer")
    val insurer: Insurer,

    @SerializedName("isPrimary")
    val isPrimary: Boolean,

    @SerializedName("registrationNumber")
    val registrationNumber: String,

    @SerializedName("vehicleInsideImage")
    val vehicleInsideImage: String,

    @SerializedName("insurerPhoto")
    val insurerPhoto: String,

    @SerializedName("vehicleClass")
    val vehicleClass: VehicleClass,

    @SerializedName("model")
    val model: Model,

    @SerializedName("make")
    val make: Make,

    @SerializedName("manufactureYear")
    val manufactureYear: Int
)
