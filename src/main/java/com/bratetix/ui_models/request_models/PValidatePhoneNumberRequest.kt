/*
 * Phone validation body whose JSON keys, PhoneNumber and Code, are capitalized, unlike the Kotlin
 * property names.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PValidatePhoneNumberRequest(

	@field:SerializedName("PhoneNumber")
	val phoneNumber: String,

	@field:SerializedName("Code")
	val code: String
)
