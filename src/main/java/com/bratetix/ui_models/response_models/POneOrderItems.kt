/*
 * Holds one order line item read from JSON by Gson, with each field bound to its JSON key by
 * SerializedName. Every property is nullable and defaults to null, so keys absent from the
 * response stay null.
 */
package com.bratetix.ui_models.response_models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an item can be passed in an Intent or Bundle; its
 * nested customizations must be Parcelable too.
 */
@Parcelize
data class POneOrderItems(

    @field:SerializedName("oncePerUnit")
    val oncePerUnit: Int? = null,

    @field:SerializedName("unit")
    val unit: String? = null,

    @field:SerializedName("itemTotal")
    val itemTotal: Double? = null,

    @field:SerializedName("quantity")
    val quantity: Double? = null,

    @field:SerializedName("specialNote")
    val specialNote: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("customizations")
    val customizations: List<PCustomizations?>? = null
) : Parcelable
