/*
 * Every field is nullable and defaults to null, so an instance can start empty and be filled field
 * by field before Gson serializes it.
 */
package com.bratetix.ui_models.request_models

import com.google.gson.annotations.SerializedName

data class PAddBankRequest(

    @SerializedName("passbook")
    var passbook: String? = null,

    @SerializedName("accountNo")
    var accountNo: String? = null,

    @SerializedName("accountName")
    var accountName: String? = null,

    @SerializedName("bank")
    var bank: PBank? = null,

    @SerializedName("branch")
    var branch: PBranch? = null

)
