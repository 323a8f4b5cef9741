package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

/**
 * **Forgot password request class.**
 *
 * This class handles request of json body of forgot password data:
 *
 * - [emailOrPhone]: The user's email or phone
 */
data class PForgotPasswordRequest(

    @SerializedName("emailOrPhone")
    val emailOrPhone: String
)
