/*
 * Password-reset body pairing the contact and token with the new password and its confirmation;
 * all four are required strings with no defaults.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PResetPasswordRequest(

	@SerializedName("emailOrPhone")
	var emailOrPhone: String,

	@SerializedName("newPassword")
	var newPassword: String,

	@SerializedName("confirmPassword")
	var confirmPassword: String,

	@SerializedName("token")
	var token: String,
)
