/*
 * Describes one vehicle entry read from JSON: id, registration number, make, model and class, and
 * a nullable isPrimary flag; every field may be absent and stay null.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class MyVehicleListResponse(

	@field:SerializedName("registrationNumber")
	val registrationNumber: String? = null,

	@field:SerializedName("isPrimary")
	val isPrimary: Boolean? = null,

	@field:SerializedName("vehicleModel")
	val vehicleModel: VehicleModel? = null,

	@field:SerializedName("vehicleClass")
	val vehicleClass: VehicleClass? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("vehicleMake")
	val vehicleMake: VehicleMake? = null
)
