/*
 * Carries the old password with the new one and its confirmation; all three are required strings.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("oldPassword")
    val oldPassword: String,
    @SerializedName("newPassword")
    val newPassword: String,
    @SerializedName("confirmPassword")
    val confirmPassword: String
)
