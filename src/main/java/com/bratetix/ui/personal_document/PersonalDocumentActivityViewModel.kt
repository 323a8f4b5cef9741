/*
 * Holds the state for a screen that collects a driver's personal document images. One LiveData
 * reports the add-driver network call, and another reports the result of a local form check. Both
 * LiveData fields are created at construction, so they exist before any observer attaches. The
 * form check runs synchronously and publishes loading, then a success that carries the first
 * missing-field state. The network call runs in viewModelScope and publishes loading, then either
 * success or an error message from ErrorHandler.
 */
package com.bratetix.ui.personal_document

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.DriverRepository
import com.bratetix.ui.personal_document.PersonalDocumentActivityViewModel.ValidateAddPersonalDocumentFormStates.*
import com.bratetix.ui_models.request_models.PAddDriverRequest
import kotlinx.coroutines.launch

class PersonalDocumentActivityViewModel(private val mDriverRepository: DriverRepository) : ViewModel() {
   //Live data & Mutable live data
   lateinit var addDriverResponseLiveData: MutableLiveData<Resource<Unit>>
   lateinit var addDriverPersonalDocumentsValidateFormLiveData: MutableLiveData<Resource<ValidateAddPersonalDocumentFormStates>>

   //Initiations
   init {
      // Runs during construction, so the lateinit fields are assigned before any caller can read
      // them.
      initStateLiveData()
   }

   private fun initStateLiveData() {
      addDriverResponseLiveData = MutableLiveData()
      addDriverPersonalDocumentsValidateFormLiveData = MutableLiveData()
   }

   /**
    * add driver api call
    */
   fun addDriverApiRequest(pAddDriverRequest: PAddDriverRequest) = viewModelScope.launch {
      // Observers see loading first; if the repository call throws, the coroutine returns early,
      // so success is never posted after an error.
      setLoading(addDriverResponseLiveData)
      try { mDriverRepository.addDriver(pAddDriverRequest) }
      catch (e: Exception) {
         setError(addDriverResponseLiveData, ErrorHandler.getApiErrorMessage(e))
         e.printStackTrace()
         return@launch
      }
      try { setSuccess(addDriverResponseLiveData, Unit, null) }
      catch (e: Exception) {
         setError(addDriverResponseLiveData, ErrorHandler.getApiErrorMessage(e))
         e.printStackTrace()
      }
   }

   /**
    * validation form
    */
   fun validateAddPersonalDocumentForm(mPAddDriverRequest: PAddDriverRequest) {
      setLoading(addDriverPersonalDocumentsValidateFormLiveData)
      // Defaults to valid, and the chain stops at the first null or empty field in this order. For
      // example, a request missing both the NIC back and the licence front reports only
      // STATE_EMPTY_NIC_BACK.
      var states = STATE_VALID_FORM
      if (mPAddDriverRequest.profilePicture.isNullOrEmpty()) states = STATE_EMPTY_PROFILE_PICTURE
      else if (mPAddDriverRequest.nicImgBack.isNullOrEmpty()) states = STATE_EMPTY_NIC_BACK
      else if (mPAddDriverRequest.nicImgFront.isNullOrEmpty()) states = STATE_EMPTY_NIC_FRONT
      else if (mPAddDriverRequest.licenceImgBack.isNullOrEmpty()) states = STATE_EMPTY_LICENSE_BACK
      else if (mPAddDriverRequest.licenceImgFront.isNullOrEmpty()) states = STATE_EMPTY_LICENSE_FRONT
      // Always posted as success: a missing image is reported as a form state, not as an error.
      setSuccess(addDriverPersonalDocumentsValidateFormLiveData, states)
   }

   //Other
   enum class ValidateAddPersonalDocumentFormStates {
      STATE_EMPTY_PROFILE_PICTURE,
      STATE_EMPTY_NIC_BACK,
      STATE_EMPTY_NIC_FRONT,
      STATE_EMPTY_LICENSE_BACK,
      STATE_EMPTY_LICENSE_FRONT,
      STATE_VALID_FORM,
   }
}
