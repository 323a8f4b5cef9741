/*
 * Maps a JSON record tying a trip number to a user's id, name and image URL; absent keys stay
 * null.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PHireRatingResponse(
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("tripNo")
    val tripNo: String? = null,
    @field:SerializedName("userId")
    val userId: String? = null,
    @field:SerializedName("userName")
    val userName: String? = null,
    @field:SerializedName("imageUrl")
    val imageUrl: String? = null
)
