/*
 * Bank account details read from JSON. Bank and Branch are nested objects, and the account name,
 * number and passbook are strings; all fields default to null.
 */
package com.bratetix.domain_models.response_models

import com.google.gson.annotations.SerializedName

data class BankInfo(
    @SerializedName("bank")
    val bank: Bank? = null,
    @SerializedName("accountName")
    val accountName: String? = null,
    @SerializedName("accountNo")
    val accountNo: String? = null,
    @SerializedName("passbook")
    val passbook: String? = null,
    @SerializedName("branch")
    val branch: Branch? = null
)
