/*
 * Retrofit declarations for bank data: saving a driver's bank details, and searching bank names
 * and branch names.
 */
package com.bratetix.network.requests

import com.bratetix.domain_models.request_models.AddBankRequest
import com.bratetix.domain_models.request_models.SearchBankNameRequest
import com.bratetix.domain_models.request_models.SearchBranchNameRequest
import com.bratetix.domain_models.response_models.SearchBankNamesResponse
import com.bratetix.domain_models.response_models.SearchBranchNamesResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface BankApi {

    /**
     * One endpoint serves both adding and updating, and nothing in this declaration tells the two
     * apart.
     */
    @POST("Drivers/Bank/Update")
    suspend fun addOrUpdateBankDetailsUsingPOST(
        @Body addBankRequest: AddBankRequest
    )

    /**
     * The search term travels inside the body model, and the reply is parsed into
     * SearchBankNamesResponse.
     */
    @POST("Bank/List")
    suspend fun fetchAndSearchBankListUsingPOST(
        @Body searchBankNameRequest: SearchBankNameRequest
    ):SearchBankNamesResponse

    @POST("Branch/List ")
    suspend fun fetchAndSearchBranchListUsingPOST(
        @Body searchBranchNameRequest: SearchBranchNameRequest
    ):SearchBranchNamesResponse

}
