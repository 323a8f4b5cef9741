/*
 * Exposes bank searches and bank-detail saving over a single injected BankApi. Each search method
 * builds a Paging 3 Pager whose flow creates a fresh paging source for the given key, and the save
 * path converts the UI request into the network request type before posting it.
 */
package com.bratetix.repository.providers

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bratetix.domain_models.request_models.AddBankRequest
import com.bratetix.network.requests.BankApi
import com.bratetix.repository.pagination.BankBranchListPagingSource
import com.bratetix.repository.pagination.BankNameListPagingSource
import com.bratetix.ui_models.request_models.PAddBankRequest
import com.bratetix.ui_models.response_models.PBankNameListItems
import com.bratetix.ui_models.response_models.PBranchNameListItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

class BankRepository(
    private val mBankApi: BankApi
) {


    /**
     * On every invalidation the factory lambda runs again and builds a new
     * BankNameListPagingSource with the same searchKey; pages are requested ten items at a time,
     * and no placeholder rows are shown for unloaded items.
     */
    fun searchBankNameList(searchKey: String): Flow<PagingData<PBankNameListItems>> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                BankNameListPagingSource(mBankApi, searchKey)
            }
        ).flow
    }

    /**
     * Same paging setup as the bank search, with bankId passed into each new source.
     */
    fun searchBranchNameList(searchKey: String, bankId:String): Flow<PagingData<PBranchNameListItems>> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                BankBranchListPagingSource(mBankApi, searchKey, bankId)
            }
        ).flow
    }

    suspend fun addOrUpdateBankDetails(pPAddBankRequest: PAddBankRequest?) {
        // Map the UI model onto the domain request through a JSON round trip
        val gson = Gson()
        val toJson = gson.toJson(pPAddBankRequest)
        // Gson matches properties by their serialized names, so only fields whose names agree
        // between PAddBankRequest and AddBankRequest carry over.
        val addBankRequest: AddBankRequest = gson.fromJson(toJson, object : TypeToken<AddBankRequest>() {}.type)
        mBankApi.addOrUpdateBankDetailsUsingPOST(
          addBankRequest
        )
    }

    companion object {
        fun provideBankRepository(bankApi: BankApi): BankRepository =
            BankRepository(bankApi)
    }
}
