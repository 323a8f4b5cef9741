package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Either casing of vehicleNo, name and id binds; phoneNumber and driverUserId only in lowercase.
 */
data class DeliveryInfo(
    @SerializedName(value = "vehicleNo", alternate = ["VehicleNo"]) val vehicleNo: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName(value = "name", alternate = ["Name"]) val name: String? = null,
    @SerializedName(value = "id", alternate = ["Id"]) val id: String? = null,
    @SerializedName("driverUserId") val driverUserId: String? = null
)
