/*
 * Rating submission body for Gson; each field is a nullable var defaulting to null, so it can be
 * built empty and filled in later.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PRatingSubmitRequest(
	@SerializedName("type")
	var type: String? = null,
	@SerializedName("transactionId")
	var transactionId: String? = null,
	@SerializedName("customerId")
	var customerId: String? = null,
	@SerializedName("rating")
	var rating: Float? = null,
	@SerializedName("remarks")
	var remarks: String? = null
)
