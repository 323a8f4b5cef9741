package com.bratetix.ui.edit_profile

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetix.extensions.getFirstNameAndLastName
import com.bratetix.extensions.isValidEmail
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setError
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.repository.providers.ApiUserRepository
import com.bratetix.ui_models.request_models.PUpdateEmailRequest
import com.bratetix.ui_models.request_models.PUpdateFirstNameAndLastNameRequest
import com.bratetix.ui_models.request_models.PUpdateProfilePictureRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EditProfileActivityViewModel
@ViewModelInject constructor(
    private val mApiUserRepository: ApiUserRepository
) : ViewModel() {

    /**
     * 0 --> ValidateEditProfileFormStates.STATE_EMPTY_NAME
     * 1 --> ValidateEditProfileFormStates.STATE_EMPTY_EMAIL
     * 2 --> ValidateEditProfileFormStates.STATE_INVALID_EMAIL
     * 3 --> ValidateEditProfileFormStates.STATE_EMPTY_EMPTY_PROFILE_PICTURE
     * 4 --> ValidateEditProfileFormStates.STATE_VALID_FORM
     */
    lateinit var editProfileRequestValidateFormLiveData: MutableLiveData<Resource<ValidateEditProfileFormStates>>
    lateinit var updateFirstNameAndLastNameResponseLiveData: MutableLiveData<Resource<Unit>>
    lateinit var updateProfilePictureResponseLiveData: MutableLiveData<Resource<Unit>>
    lateinit var updateEmailResponseLiveData: MutableLiveData<Resource<Unit>>

    // Declaration order matters: validateEditProfileForm picks a state by index into values(), so
    // reordering or inserting entries changes which state each check reports.
    enum class ValidateEditProfileFormStates {
        STATE_EMPTY_NAME,
        STATE_EMPTY_EMAIL,
        STATE_INVALID_EMAIL,
        STATE_EMPTY_EMPTY_PROFILE_PICTURE,
        STATE_VALID_FORM
    }

    init {
        // Every lateinit LiveData must be assigned here, before any observer or request reads it.
        initStateLiveData()
    }

    private fun initStateLiveData() {
        updateEmailResponseLiveData = MutableLiveData()
        updateProfilePictureResponseLiveData = MutableLiveData()
        updateFirstNameAndLastNameResponseLiveData = MutableLiveData()
        editProfileRequestValidateFormLiveData = MutableLiveData()
    }

    /**
     * API request function for editing user's first name and last name
     */
    fun updateFirstNameAndLastNameApiRequest(fullName: String) = viewModelScope.launch {
        // set a state as loading
        updateFirstNameAndLastNameResponseLiveData.setLoading()
        // Needs at least two entries because index 1 is read. This runs outside the try blocks, so
        // a failure here is never reported through the error state.
        val names = fullName.getFirstNameAndLastName()
        val firstName = names[0]
        val lastName = names[1]
        val request = PUpdateFirstNameAndLastNameRequest(
            firstName = firstName,
            lastName = lastName
        )
        try {
            // make a call request to update the first name and last name
            mApiUserRepository.updateFirstNameAndLastName(request)
        } catch (e: Exception) {
            // set a state as error
            updateFirstNameAndLastNameResponseLiveData.setError(
                ErrorHandler.getApiErrorMessage(
                    e
                )
            )
            e.printStackTrace()
            // Return so that a failed request is never followed by a success state.
            return@launch
        }
        // A failure while publishing success goes to the same error state as a failed request.
        try {
            // set a state as success
            updateFirstNameAndLastNameResponseLiveData.setSuccess(Unit, null)
        } catch (e: Exception) {
            // set a state as error
            updateFirstNameAndLastNameResponseLiveData.setError(
                ErrorHandler.getApiErrorMessage(
                    e
                )
            )
            e.printStackTrace()
        }
    }

    /**
     * API request function for editing user's profile picture
     */
    fun updateProfilePictureApiRequest(imageUrl: String) = viewModelScope.launch {
        // set a state as loading
        updateProfilePictureResponseLiveData.setLoading()
        val request = PUpdateProfilePictureRequest(profilePicUrl = imageUrl)
        try {
            // make a call request to update the profile picture
            mApiUserRepository.updateProfilePicture(request)
        } catch (e: Exception) {
            // set a state as error
            updateProfilePictureResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
            // Return so that a failed request is never followed by a success state.
            return@launch
        }
        try {
            // set a state as success
            updateProfilePictureResponseLiveData.setSuccess(Unit, null)
        } catch (e: Exception) {
            // set a state as error
            updateProfilePictureResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }
    }

    /**
     * API request function for editing user's email
     */
    fun updateEmailApiRequest(email: String) = viewModelScope.launch {
        // set a state as loading
        updateEmailResponseLiveData.setLoading()
        val request = PUpdateEmailRequest(email = email)
        try {
            // make a call request to update the email
            mApiUserRepository.updateEmail(request)
        } catch (e: Exception) {
            // set a state as error
            updateEmailResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
            // Return so that a failed request is never followed by a success state.
            return@launch
        }
        try {
            // set a state as success
            updateEmailResponseLiveData.setSuccess(Unit, null)
        } catch (e: Exception) {
            // set a state as error
            updateEmailResponseLiveData.setError(ErrorHandler.getApiErrorMessage(e))
            e.printStackTrace()
        }
    }

    /**
     * validate edit profile form
     * @param name is a user full name
     * @param email is a user email
     * @param imageUrl is a user profile picture url
     */
    fun validateEditProfileForm(
        name: String,
        email: String,
        imageUrl: String?
    ) {
        editProfileRequestValidateFormLiveData.setLoading()
        // Defaults to the valid-form index and is overwritten by the first failing check only, in
        // priority order. For example, an empty name with an empty email gives 0, not 1.
        var result = 4
        if (name.isEmpty())
            result = 0
        else if (email.isEmpty())
            result = 1
        else if (!email.isValidEmail())
            result = 2
        else if (imageUrl.isNullOrEmpty())
            result = 3
        // The index must stay within 0..4, the five declared states.
        editProfileRequestValidateFormLiveData.setSuccess(ValidateEditProfileFormStates.values()[result])
    }

}
