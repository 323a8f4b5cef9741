/*
 * Groups an account's name, number, passbook value and branch with its bank, as read from JSON.
 * Any key missing from the JSON stays null.
 */
package com.bratetix.ui_models.response_models

import com.google.gson.annotations.SerializedName

data class PBankInfo(
    @SerializedName("bank")
    val bank: PBank?=null,
    @SerializedName("accountName")
    val accountName: String?=null,
    @SerializedName("accountNo")
    val accountNo: String?=null,
    @SerializedName("passbook")
    val passbook: String?=null,
    @SerializedName("branch")
    val branch: PBranch?=null,
)
