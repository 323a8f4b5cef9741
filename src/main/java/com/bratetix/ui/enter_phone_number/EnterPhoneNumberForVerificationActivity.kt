/*
 * Collects a phone number through the country code view and its linked edit text, checks it with
 * the ViewModel, then requests an OTP and opens the OTP screen. Tapping Next sends the validity
 * flag and full number to validatePhoneNumberForm; the result returns through
 * validatePhoneNumberFormLiveData and, after a 200 ms delay, is turned into a message or an OTP
 * request. The OTP request runs in a coroutine, and its outcome arrives through
 * validatePhoneNumberLiveData, where success navigates on. One progress dialog spans the whole
 * path and is hidden only where a message is shown or the OTP result arrives.
 */
package com.bratetix.ui.enter_phone_number

import android.os.Bundle
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.bratetix.extensions.getAppSignatureHash
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityEnterPhoneNumberForVerificationBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.enter_otp.EnterOtpActivity
import com.bratetix.utill.executeThisWithDelay
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnterPhoneNumberForVerificationActivity : BaseActivity() {

    private val mEnterPhoneNumberForVerificationActivityViewModel: EnterPhoneNumberForVerificationActivityViewModel by viewModel()

    /**
     * Assigned only in bindUi, so any code that reads it before bindUi runs throws.
     */
    private lateinit var mBinding: ActivityEnterPhoneNumberForVerificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * bindUi must run first because the observers and click listeners both reach mBinding.
     */
    private fun init() {
        bindUi()
        setUpObservers()
        attachClickListeners()
    }

    private fun bindUi() {
        mBinding = ActivityEnterPhoneNumberForVerificationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // After this link, getFullPhoneNumber and the isValidFullNumber check both read what the
        // user typed here.
        mBinding.countryCode.registerCarrierNumberEditText(mBinding.editPhoneNumber)
    }

    private fun setUpObservers() {

        // A value already held before these observers register belongs to an earlier instance of
        // this screen and has been handled there, so only values set after this point are acted on.
        val previousValidatePhoneNumberForm =
            mEnterPhoneNumberForVerificationActivityViewModel.validatePhoneNumberFormLiveData.value
        mEnterPhoneNumberForVerificationActivityViewModel.validatePhoneNumberFormLiveData.observe(
            this
        ) { if (it !== previousValidatePhoneNumberForm) observeValidatePhoneNumberForm(it) }

        val previousValidatePhoneNumberResponse =
            mEnterPhoneNumberForVerificationActivityViewModel.validatePhoneNumberLiveData.value
        // The check uses reference identity, so a newly posted Resource is handled even if it
        // equals the earlier one.
        mEnterPhoneNumberForVerificationActivityViewModel.validatePhoneNumberLiveData.observe(this) {
            if (it !== previousValidatePhoneNumberResponse) {
                observeValidatedPhoneNumberResponse(validatedPhoneNumberResponse = it)
            }
        }
    }

    private fun observeValidatedPhoneNumberResponse(validatedPhoneNumberResponse: Resource<Unit>) {
        when (validatedPhoneNumberResponse.state) {
            // Nothing is needed here because requestOtpForPhoneNumberVerification has already
            // shown the progress dialog.
            ResourceState.LOADING -> {
            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                handlePhoneNumberValidationSuccess()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(validatedPhoneNumberResponse.message)
            }
        }
    }

    private fun handlePhoneNumberValidationSuccess() {
        navigateToEnterOtpScreen()
    }

    private fun navigateToEnterOtpScreen() {
        val enterOtpActivityIntent = Intent(this, EnterOtpActivity::class.java)
        // The extras use literal string keys and carry the number with its plus sign and the app
        // signature hash.
        enterOtpActivityIntent.putExtra("BUNDLE_KEY_PHONE_NUMBER", getFullPhoneNumber())
        enterOtpActivityIntent.putExtra("BUNDLE_KEY_HASH_CODE", getHashCode())
        startActivity(enterOtpActivityIntent)
    }

    private fun observeValidatePhoneNumberForm(validatedResource: Resource<EnterPhoneNumberForVerificationActivityViewModel.ValidateEnterMobileNumberFormStates>) {
        when (validatedResource.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                // The dialog stays up on success because the valid-form path goes straight on to
                // the OTP request, and the message paths hide it later.
                showProgressDialog()
                validatedResource.data?.let {
                    // The state is handled 200 ms after it arrives, not at once.
                    executeThisWithDelay({
                        handleEnterPhoneNumberFormValidationState(
                            it
                        )
                    }, 200L)
                }
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(validatedResource.message)
            }
        }
    }

    private fun handleEnterPhoneNumberFormValidationState(enterPhoneNumberFormValidationState: EnterPhoneNumberForVerificationActivityViewModel.ValidateEnterMobileNumberFormStates) {
        // The when covers all three enum states, so a new state needs a new branch here.
        val messageToShow: String? = when (enterPhoneNumberFormValidationState) {
            EnterPhoneNumberForVerificationActivityViewModel.ValidateEnterMobileNumberFormStates.STATE_EMPTY_MOBILE_NUMBER -> getStringFromThisResourceId(
                R.string.msg_enter_mobile_number
            )
            EnterPhoneNumberForVerificationActivityViewModel.ValidateEnterMobileNumberFormStates.STATE_INVALID_MOBILE_NUMBER -> getStringFromThisResourceId(
                R.string.msg_invalid_phone_number
            )
            // Returning null shows no message, and the progress dialog stays until the OTP
            // response arrives through validatePhoneNumberLiveData.
            EnterPhoneNumberForVerificationActivityViewModel.ValidateEnterMobileNumberFormStates.STATE_VALID_FORM -> {
                requestOtpForPhoneNumberVerification()
                null
            }
        }
        if (messageToShow != null) {
            hideProgressDialog()
            showMessageDialogWithOkAction(messageToShow)
        }
    }

    private fun requestOtpForPhoneNumberVerification() {
        showProgressDialog()
        // Launched in lifecycleScope, so the coroutine is cancelled when this activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork({
                val requestOtpForPhoneNumberVerificationResponse =
                    getHashCode()?.let {
                        mEnterPhoneNumberForVerificationActivityViewModel
                            .requestOtpForPhoneNumberVerification(
                                getFullPhoneNumber(),
                                it
                            )
                    }
                // A null result, from a missing hash or from the ViewModel call, is treated as a
                // failure.
                if (requestOtpForPhoneNumberVerificationResponse == null) {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_something_went_wrong))
                }
            }, {
                hideProgressDialog()
                showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_no_internet))
            })
        }
    }

    /**
     * Public, and used both for the OTP request and as the extra passed to the OTP screen.
     */
    fun getHashCode() = getAppSignatureHash(this)

    private fun attachClickListeners() {
        mBinding.partialIncludedHeader.imageBack.setOnClickListener { finish() }
        mBinding.buttonNext.setOnClickListener { processPhoneNumberVerificationForm() }
    }

    private fun processPhoneNumberVerificationForm() {
        // Nothing is returned; the result comes back through validatePhoneNumberFormLiveData to
        // observeValidatePhoneNumberForm.
        mEnterPhoneNumberForVerificationActivityViewModel.validatePhoneNumberForm(
            isValidPhoneNumber = mBinding.countryCode.isValidFullNumber,
            phoneNumber = getFullPhoneNumber()
        )
    }

    fun getFullPhoneNumber(): String = mBinding.countryCode.fullNumberWithPlus

}
