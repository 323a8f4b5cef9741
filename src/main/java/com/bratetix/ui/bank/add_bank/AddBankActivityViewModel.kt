/*
 * Handles the add-or-update bank details screen through two separate LiveData streams. Form
 * validation runs synchronously and publishes one enum state. The API call runs in viewModelScope
 * and publishes loading, then success or an error message. addOrUpdateBankDetailsApiRequest does
 * not check validation itself, so callers decide when to invoke it.
 */
package com.bratetix.ui.bank.add_bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.BankRepository
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui.commonVm.SharedDriverRelatedViewModel
import com.bratetix.ui_models.request_models.PAddBankRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddBankActivityViewModel constructor(
    private val mDriverRepository: DriverRepository,
    private val mBankRepository: BankRepository,
) : SharedDriverRelatedViewModel(mDriverRepository) {

    /**
     * Assigned from init, so it is ready as soon as the constructor finishes.
     */
    lateinit var addBankDetailsValidationFormLiveData:
            MutableLiveData<Resource<ValidateAddBankFormStates>>

    lateinit var addBankDetailsLiveData: MutableLiveData<Resource<Unit>>

    init {
        initStateLiveData()
    }

    private fun initStateLiveData() {
        addBankDetailsValidationFormLiveData = MutableLiveData()
        addBankDetailsLiveData = MutableLiveData()
    }

    /**
     * Sets loading before the suspending repository call, then success with Unit and a null second
     * argument; the returned Job lets the caller cancel or join.
     */
    fun addOrUpdateBankDetailsApiRequest(pPAddBankRequest: PAddBankRequest): Job = viewModelScope.launch {
        // Setting loading state
        addBankDetailsLiveData.setLoading()
        try {
            // Calling api
            mBankRepository.addOrUpdateBankDetails(
                pPAddBankRequest
            )
            // when api returns data without any exception
            addBankDetailsLiveData.setSuccess(Unit, null)
        } catch (pException: Exception) {
            // Setting error message
            addBankDetailsLiveData.setError(
                ErrorHandler.getApiErrorMessage(pException)
            )
            pException.printStackTrace()
        }
    }

    fun validateAddBankDetailsForm(
        pPAddBankRequest: PAddBankRequest,
    ) {
        // Validate form before calling api
        // Using state based node for further process flow
        addBankDetailsValidationFormLiveData.setLoading()

        // The first failing check wins, in this order. For example, a request with bank set,
        // branch null and empty passbook gives STATE_EMPTY_BRANCH_NAME. Bank and branch are only
        // checked for null, while the three text fields also reject empty strings.
        val nStates: ValidateAddBankFormStates = when {
            pPAddBankRequest.bank == null -> ValidateAddBankFormStates.STATE_EMPTY_BANK_NAME
            pPAddBankRequest.branch == null -> ValidateAddBankFormStates.STATE_EMPTY_BRANCH_NAME
            pPAddBankRequest.passbook.isNullOrEmpty() -> ValidateAddBankFormStates.STATE_EMPTY_PASSBOOK_IMAGE
            pPAddBankRequest.accountName.isNullOrEmpty() -> ValidateAddBankFormStates.STATE_EMPTY_ACCOUNT_NAME
            pPAddBankRequest.accountNo.isNullOrEmpty() -> ValidateAddBankFormStates.STATE_EMPTY_ACCOUNT_NUMBER
            else -> ValidateAddBankFormStates.STATE_VALID_FORM
        }

        // Even an invalid form arrives as a success resource, and observers branch on the enum
        // value.
        addBankDetailsValidationFormLiveData.setSuccess(nStates)
    }


    /**
     * Constants follow the same order as the checks in validateAddBankDetailsForm.
     */
    enum class ValidateAddBankFormStates {
        STATE_EMPTY_BANK_NAME,
        STATE_EMPTY_BRANCH_NAME,
        STATE_EMPTY_PASSBOOK_IMAGE,
        STATE_EMPTY_ACCOUNT_NAME,
        STATE_EMPTY_ACCOUNT_NUMBER,
        STATE_VALID_FORM,
    }
}
