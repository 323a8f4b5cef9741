/*
 * Holds a driver's identity numbers, contact details and string references to document images and
 * a profile picture, all nullable so they can be set one at a time.
 */
package com.bratetix.ui_models.request_models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so an instance can
 * travel in an Intent or Bundle, and Gson uses the SerializedName keys.
 */
@Parcelize
data class PAddDriverRequest(
    @SerializedName("hrisNo")
    var hrisNo: String? = null,
    @SerializedName("nic")
    var nic: String? = null,
    @SerializedName("licence")
    var licence: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("emergencyPhone")
    var emergencyPhone: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("nicImgFront")
    var nicImgFront: String? = null,
    @SerializedName("nicImgBack")
    var nicImgBack: String? = null,
    @SerializedName("licenceImgFront")
    var licenceImgFront: String? = null,
    @SerializedName("licenceImgBack")
    var licenceImgBack: String? = null,
    @SerializedName("profilePicture")
    var profilePicture: String? = null
) : Parcelable
