/*
 * Gson request body describing a vehicle to add, each property mapped to the JSON key of the same
 * name through SerializedName. Photos and the registration number are plain strings, while fuel
 * type, insurer, class, model and make are nested request models.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

/**
 * All properties are var so a caller can fill the object step by step. Both capacities default to
 * -1 and isPrimary defaults to true, so those values are sent unless the caller overwrites them;
 * every other field defaults to null.
 */
data class PAddVehicleRequest(
    @SerializedName("passengerCapacity" ) var passengerCapacity : Int   = -1,
    @SerializedName("vehicleFrontImage" ) var vehicleFrontImage : String?   = null,
    @SerializedName("luggageCapacity"   ) var luggageCapacity   : Int   = -1,
    @SerializedName("vehicleBackImage"  ) var vehicleBackImage  : String?   = null,
    @SerializedName("vehicleRegPhoto"   ) var vehicleRegPhoto   : String?   = null,
    @SerializedName("fuelType"          ) var fuelType          : PFuelType? = null,
    @SerializedName("insurer"           ) var insurer           : PInsurer? = null,
    @SerializedName("isPrimary"         ) var isPrimary         : Boolean = true,
    @SerializedName("registrationNumber") var registrationNumber: String?   = null,
    @SerializedName("vehicleInsideImage") var vehicleInsideImage: String?   = null,
    @SerializedName("insurerPhoto"      ) var insurerPhoto      : String?   = null,
    @SerializedName("vehicleClass"      ) var vehicleClass      : PVehicleClass? = null,
    @SerializedName("model"             ) var model             : PModel? = null,
    @SerializedName("make"              ) var make              : PMake? = null,
    @SerializedName("manufactureYear"   ) var manufactureYear   : String?   = null
)
