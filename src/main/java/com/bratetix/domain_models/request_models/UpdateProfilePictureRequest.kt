/*
 * Request body holding only the new profile picture URL.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class UpdateProfilePictureRequest(
    @SerializedName("profilePicUrl") val profilePicUrl: String
)
