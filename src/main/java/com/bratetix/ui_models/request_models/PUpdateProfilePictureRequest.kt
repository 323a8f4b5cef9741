/*
 * Single-field Gson body carrying a required profile picture URL.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PUpdateProfilePictureRequest(

	@SerializedName("profilePicUrl")
	val profilePicUrl: String
)
