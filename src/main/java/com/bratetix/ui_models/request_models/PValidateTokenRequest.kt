/*
 * Token validation body pairing an email-or-phone value with its token, both required.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PValidateTokenRequest(

	@SerializedName("emailOrPhone")
	val emailOrPhone: String,

	@SerializedName("token")
	val token: String
)
