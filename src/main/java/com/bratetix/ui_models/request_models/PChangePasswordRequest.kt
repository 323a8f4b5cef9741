/*
 * Password change request body; all three fields are required non-null strings with no defaults.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PChangePasswordRequest(

	@SerializedName("oldPassword") val oldPassword : String,
	@SerializedName("newPassword") val newPassword : String,
	@SerializedName("confirmPassword") val confirmPassword : String
)
