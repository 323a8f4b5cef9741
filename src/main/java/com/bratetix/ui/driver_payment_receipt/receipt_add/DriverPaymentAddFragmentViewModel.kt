/*
 * Holds the add-payment screen's state as three LiveData streams of `Resource`: loading payment
 * methods, submitting a payment and checking the form. Each network call runs in `viewModelScope`.
 * It sets loading, then either success or an error message built by `ErrorHandler`. Validation
 * runs at once and emits one state, chosen by a fixed order of checks.
 */
package com.bratetix.ui.driver_payment_receipt.receipt_add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui_models.request_models.PAddDriverPaymentRequest
import com.bratetix.ui_models.response_models.PDriverPaymentMethodResponse
import kotlinx.coroutines.launch

class DriverPaymentAddFragmentViewModel(private val mDriverRepository: DriverRepository) : ViewModel() {
  lateinit var driverPaymentMethodsLiveData: MutableLiveData<Resource<List<PDriverPaymentMethodResponse>>>

  lateinit var addDriverPaymentLiveData: MutableLiveData<Resource<Unit>>

  lateinit var validateDriverPaymentFormLiveData: MutableLiveData<Resource<ValidateAddDriverPaymentFormStates>>

  /**
   * The streams are created at construction, so the lateinit fields are set before any request or
   * observer can touch them.
   */
  init {
    initStateLiveData()
  }

  private fun initStateLiveData() {
    driverPaymentMethodsLiveData = MutableLiveData()
    addDriverPaymentLiveData = MutableLiveData()
    validateDriverPaymentFormLiveData = MutableLiveData()
  }

  /**
   * Any exception from the repository becomes an error state with a message instead of escaping
   * the coroutine. The launched Job is returned to the caller.
   */
  fun fetchDriverPaymentMethodApiRequest() = viewModelScope.launch {
    driverPaymentMethodsLiveData.setLoading()
    try {
      val driverPaymentMethods = mDriverRepository.fetchDriverPaymentMethod()
      driverPaymentMethodsLiveData.setSuccess(driverPaymentMethods, null)
    } catch (e: Exception) {
      driverPaymentMethodsLiveData.setError(ErrorHandler.getApiErrorMessage(e))
      e.printStackTrace()
    }
  }

  /**
   * Success carries `Unit` because only completion is reported. No response body is kept.
   */
  fun addDriverPaymentApiRequest(pAddDriverPaymentRequest: PAddDriverPaymentRequest) = viewModelScope.launch {
    addDriverPaymentLiveData.setLoading()
    try {
      mDriverRepository.addDriverPayment(pAddDriverPaymentRequest)
      addDriverPaymentLiveData.setSuccess(Unit, null)
    } catch (e: Exception) {
      addDriverPaymentLiveData.setError(ErrorHandler.getApiErrorMessage(e))
      e.printStackTrace()
    }
  }

  /**
   * The checks run in order (receipt image, then amount, then payment type id) and the first
   * failure wins. For example, an empty `imageUrl` with amount 0 yields
   * `STATE_EMPTY_RECEIPT_IMAGE`. With an image present, amount -5 yields `STATE_INVALID_AMOUNT`.
   * With an image and amount 10 but id 0, the result is `STATE_EMPTY_PAYMENT_TYPE`.
   */
  fun validateDriverPaymentForm(pAddDriverPaymentRequest: PAddDriverPaymentRequest) {
    validateDriverPaymentFormLiveData.setLoading()
    val driverPaymentFormStateType =
      if (pAddDriverPaymentRequest.imageUrl.isNullOrEmpty())
        ValidateAddDriverPaymentFormStates.STATE_EMPTY_RECEIPT_IMAGE
      else if (pAddDriverPaymentRequest.amount <= 0) {
        ValidateAddDriverPaymentFormStates.STATE_INVALID_AMOUNT
      } else if (pAddDriverPaymentRequest.id == 0) {
        ValidateAddDriverPaymentFormStates.STATE_EMPTY_PAYMENT_TYPE
      } else
        ValidateAddDriverPaymentFormStates.STATE_VALID_FORM
    // Even a failed form is delivered as a success `Resource`, and the enum value inside it
    // carries the outcome.
    validateDriverPaymentFormLiveData.setSuccess(driverPaymentFormStateType)
  }

  enum class ValidateAddDriverPaymentFormStates {
    STATE_EMPTY_RECEIPT_IMAGE,
    STATE_INVALID_AMOUNT,
    STATE_EMPTY_PAYMENT_TYPE,
    STATE_VALID_FORM
  }
}
