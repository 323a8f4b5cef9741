/*
 * Bundles an account number, account name and passbook string with values of the Bank and Branch
 * types into one Gson request body.
 */
package com.bratetix.domain_models.request_models

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null without defaults, so callers must supply all five.
 */
data class AddBankRequest(
    @SerializedName("passbook")
    val passbook: String,
    @SerializedName("accountNo")
    val accountNo: String,
    @SerializedName("accountName")
    val accountName: String,
    @SerializedName("bank")
    val bank: Bank,
    @SerializedName("branch")
    val branch: Branch
)
