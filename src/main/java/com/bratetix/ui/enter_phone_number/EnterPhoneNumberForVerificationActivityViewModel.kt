/*
 * Classifies the entered phone number into one of three form states and publishes it through
 * validatePhoneNumberFormLiveData, first as loading and then as success. Invalid input is carried
 * in the enum value, not as an error state. The three repositories go only to the base class.
 */
package com.bratetix.ui.enter_phone_number

import androidx.lifecycle.MutableLiveData
import com.bratetix.extensions.validateInvalidPhoneNumber
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.setLoading
import com.bratetix.extensions.state_models.setSuccess
import com.bratetix.repository.providers.AuthRepository
import com.bratetix.repository.providers.ConnectRepository
import com.bratetix.repository.providers.UserRepository
import com.bratetix.ui.commonVm.BaseAuthRelatedViewModel

/**
 * The repositories reach the base constructor in a different order (user, auth, connect) from the
 * one they are declared in.
 */
class EnterPhoneNumberForVerificationActivityViewModel(
    authRepository: AuthRepository,
    userRepository: UserRepository,
    connectRepository: ConnectRepository
) : BaseAuthRelatedViewModel(userRepository, authRepository, connectRepository) { // Base class

    /* ---------------------------------------------------------- */
    /* Live Data */
    /* ---------------------------------------------------------- */
    lateinit var validatePhoneNumberFormLiveData: MutableLiveData<Resource<ValidateEnterMobileNumberFormStates>>


    /* ---------------------------------------------------------- */
    /* Init block, calls all require initializations */
    /* ---------------------------------------------------------- */
    init {
        initStateLiveData()
    }

    /* ---------------------------------------------------------- */
    /* Internal, Functions */
    /* ---------------------------------------------------------- */
    private fun initStateLiveData() {
        // A new MutableLiveData holds no value, so a freshly created ViewModel gives the activity
        // a null previous-value snapshot.
        validatePhoneNumberFormLiveData = MutableLiveData()
    }

    fun validatePhoneNumberForm(isValidPhoneNumber: Boolean, phoneNumber: String) {
        // Observers see loading before the result, which is when the activity shows its progress
        // dialog.
        validatePhoneNumberFormLiveData.setLoading()

        val validPhoneNumberStates = ValidateEnterMobileNumberFormStates.STATE_VALID_FORM

        // Emptiness is checked first, so "" gives STATE_EMPTY_MOBILE_NUMBER whatever the validity
        // flag says.
        val messageToShow = if (phoneNumber.isEmpty()) {
            ValidateEnterMobileNumberFormStates.STATE_EMPTY_MOBILE_NUMBER
        } else {
            if (!isValidPhoneNumber) {
                // When the picker says the number is not valid, validateInvalidPhoneNumber with
                // this list can still accept it as a valid form.
                if (validateInvalidPhoneNumber(phoneNumber, listOf(74)))
                    ValidateEnterMobileNumberFormStates.STATE_VALID_FORM
                else
                    ValidateEnterMobileNumberFormStates.STATE_INVALID_MOBILE_NUMBER
            } else {
                validPhoneNumberStates
            }
        }

        // Every path ends as success, even for empty or invalid numbers; the activity decides what
        // to do from the enum value.
        validatePhoneNumberFormLiveData.setSuccess(messageToShow)
    }

    /* ---------------------------------------------------------- */
    /* Enums */
    /* ---------------------------------------------------------- */
    enum class ValidateEnterMobileNumberFormStates {
        STATE_EMPTY_MOBILE_NUMBER,
        STATE_INVALID_MOBILE_NUMBER,
        STATE_VALID_FORM
    }


}
