/*
 * Driver contact record mapped by Gson; each field stays null when its key is absent from the
 * JSON.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PDriver(

	@field:SerializedName("phoneNumber")
	val phoneNumber: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: String? = null
)
