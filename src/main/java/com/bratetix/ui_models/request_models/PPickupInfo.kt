/*
 * Gson-mapped pickup details: optional time and type strings, both defaulting to null.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PPickupInfo(

	@field:SerializedName("time")
	val time: String? = null,

	@field:SerializedName("type")
	val type: String? = null
)
