/*
 * Gson response model for a zone, with an optional name and id.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class Zone(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("id")
	val id: String? = null
)
