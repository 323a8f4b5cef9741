/*
 * Gathers a driver's hrisNo, nic, licence, email, emergency phone, address and image strings for
 * the front and back of the nic and licence, plus a profile picture, into one Gson request body.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

/**
 * All eleven properties are non-null strings without defaults, so every one must be supplied; each
 * JSON key equals its property name.
 */
data class AddDriverRequest(
    @SerializedName("hrisNo")
    val hrisNo: String,
    @SerializedName("nic")
    val nic: String,
    @SerializedName("licence")
    val licence: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("emergencyPhone")
    val emergencyPhone: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("nicImgFront")
    val nicImgFront: String,
    @SerializedName("nicImgBack")
    val nicImgBack: String,
    @SerializedName("licenceImgFront")
    val licenceImgFront: String,
    @SerializedName("licenceImgBack")
    val licenceImgBack: String,
    @SerializedName("profilePicture")
    val profilePicture: String
)
