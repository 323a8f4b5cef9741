/*
 * Drives a screen where the user types a one-time code sent to a phone number taken from the
 * launching Intent. On create, a one-minute countdown starts. When it ends, the "didn't receive
 * code" label replaces it, and tapping that label asks the view model for a new code. A successful
 * resend restarts the countdown and clears the field. Tapping verify sends the typed code to the
 * view model for form checks, whose result comes back through LiveData. Any state except an empty
 * code then triggers a confirm request, and its success opens the sign-up screen with the phone
 * number and code. A progress dialog is shown around each request, and errors appear in a message
 * dialog.
 */
package com.bratetix.ui.enter_otp

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.bratetix.extensions.getStringData
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityEnterOtpBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.sign_up.SignUpActivity
import com.bratetix.utill.executeThisWithDelay
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnterOtpActivity : BaseActivity() {

    /**
     * Set in bindUi, which init calls first. Every other method reads it, so bindUi must run
     * before any of them.
     */
    private lateinit var mBinding: ActivityEnterOtpBinding
    private val mEnterOtpActivityViewModel: EnterOtpActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        bindUi()
        setupCountDownTimer()
        phoneNumberFromBundleData
        setUpObservers()
        // The observer registered just before writes this value into textPhoneNumber. postValue
        // delivers it on the main thread later, not during this call.
        setPhoneNumberToLiveData()
        attachClickListeners()
    }

    private fun setupCountDownTimer() {
        // Runs for 60000 ms and ticks every 1000 ms. onTick divides by 1000, so 59500 ms left
        // shows as 59. The timer object is not stored in a field, and this method is called again
        // after a successful resend.
        object : CountDownTimer(1000 * 60, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val remainingTime = millisUntilFinished / 1000
                bindCountDownToUi(remainingTime.toString())
            }

            override fun onFinish() {
                handleCountDownTimerFinish()
            }

        }.start()
    }

    /**
     * Runs when the countdown ends. It swaps the countdown label for the tappable resend label,
     * which is the only way to reach requestOtpAgain.
     */
    private fun handleCountDownTimerFinish() {
        showDidNotReceiveCodeLabel()
        hideCountDownLabel()
    }

    private fun hideCountDownLabel() {
        mBinding.textRemainingTime.makeGone()
    }
    private fun showCountDownLabel() {
        mBinding.textRemainingTime.makeVisible()
    }

    private fun showDidNotReceiveCodeLabel() {
        mBinding.textDidntReceiveCode.makeVisible()
    }
    private fun hideDidNotReceiveCodeLabel() {
        mBinding.textDidntReceiveCode.makeGone()
    }

    private fun bindCountDownToUi(remainingTime: String) {
        // Shows whole seconds followed by the label_seconds string, for example 42 and then that
        // string.
        mBinding.textRemainingTime.text =  "$remainingTime ${getStringFromThisResourceId(R.string.label_seconds)}"

    }

    private fun setPhoneNumberToLiveData() {
        mEnterOtpActivityViewModel.phoneNumberLiveData.postValue(phoneNumberFromBundleData)
    }


    private fun bindUi() {
        mBinding = ActivityEnterOtpBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun attachClickListeners() {
        // Back and edit both just finish this activity. Neither passes a result.
        mBinding.partialIncludedHeader.imageBack.setOnClickListener { finish() }
        mBinding.textEdit.setOnClickListener { handlePhoneNumberEdit() }
        mBinding.textDidntReceiveCode.setOnClickListener { requestOtpAgain() }
        mBinding.buttonVerifyNow.setOnClickListener { verifyOtpProcess() }
    }

    private fun verifyOtpProcess() {
        // This only starts validation. The outcome comes back through validateOtpFormLiveData into
        // handleValidatedOtp.
        mEnterOtpActivityViewModel.validateOtpFieldApiRequest(getFullOtp())
    }

    /**
     * Read from the field at every call. navigateToSignUpScreen therefore sends whatever the field
     * holds at that moment.
     */
    private fun getFullOtp() = mBinding.pinEntryText.text.toString()

    private fun requestOtpAgain() {
        requestOtpForPhoneNumberVerification()
    }

    private fun handlePhoneNumberEdit() {
        finish()
    }

    /**
     * All four observers are bound to this activity's lifecycle. Each maps a Resource state to
     * dialogs or navigation.
     */
    private fun setUpObservers() {
        mEnterOtpActivityViewModel.phoneNumberLiveData.observe(this) { phoneNumber ->
            bindPhoneNumberToUi(phoneNumber)
        }
        mEnterOtpActivityViewModel.validateOtpFormLiveData.observe(this) { validateOtpResponse ->
            handleValidatedOtp(validateOtpResponse)
        }
        mEnterOtpActivityViewModel.confirmPhoneOtpLiveData.observe(this) { confirmedPhoneNumberResource ->
            handleConfirmedPhoneNumberOtp(confirmedPhoneNumberResource)
        }
        mEnterOtpActivityViewModel.validatePhoneNumberLiveData.observe(this) { validatedPhoneNumberResponse ->
            observeValidatedPhoneNumberResponse(validatedPhoneNumberResponse)
        }
    }

    private fun observeValidatedPhoneNumberResponse(validatedPhoneNumberResponse: Resource<Unit>) {
        // Handles the result of a resend request started from the "didn't receive code" label.
        when (validatedPhoneNumberResponse.state) {
            ResourceState.LOADING -> showProgressDialog()
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                // Success resets the screen as if it had just opened: a new countdown, the
                // countdown label shown again, the resend label hidden and the field emptied for
                // the new code.
                setupCountDownTimer()
                showCountDownLabel()
                hideDidNotReceiveCodeLabel()
                clearOtpField()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(validatedPhoneNumberResponse.message)
            }
        }
    }

    private fun clearOtpField() {
        mBinding.pinEntryText.setText("")
    }

    private fun handleConfirmedPhoneNumberOtp(confirmedPhoneNumberResource: Resource<Unit>) {
        when (confirmedPhoneNumberResource.state) {
            ResourceState.LOADING -> showProgressDialog()
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                navigateToSignUpScreen()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(confirmedPhoneNumberResource.message)
            }
        }
    }

    private fun navigateToSignUpScreen() {
        val intent = Intent(this, SignUpActivity::class.java)
        // These extra keys are what the sign-up screen receives. The phone key is the same one
        // phoneNumberFromBundleData reads.
        intent.putExtra("BUNDLE_KEY_PHONE_NUMBER", phoneNumberFromBundleData)
        intent.putExtra("BUNDLE_KEY_OTP", getFullOtp())
        startActivity(intent)
    }

    private fun handleValidatedOtp(validatedResource: Resource<EnterOtpActivityViewModel.ValidateEnterOtpFormStates>) {
        when (validatedResource.state) {
            ResourceState.LOADING -> showProgressDialog()
            ResourceState.SUCCESS -> {
                // On success the dialog is shown again and kept up. The state is handled after a
                // 200 ms delay, and the dialog is hidden later by the empty-code path or by the
                // confirm result. If data is null, nothing further runs.
                showProgressDialog()
                validatedResource.data?.let {
                    executeThisWithDelay({
                        handleValidateOtpFormValidationState(it)
                    }, 200)
                }
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(validatedResource.message)
            }
        }
    }

    private fun handleValidateOtpFormValidationState(validateOtpFormValidationState: EnterOtpActivityViewModel.ValidateEnterOtpFormStates) {
        // Every state other than STATE_EMPTY_OTP leads straight to the confirm request.
        when (validateOtpFormValidationState) {
            EnterOtpActivityViewModel.ValidateEnterOtpFormStates.STATE_EMPTY_OTP -> {
                handleEmptyFullOtpViewState()
            }
            else -> {
                handleVerifyApiCall()
            }
        }
    }

    private fun handleVerifyApiCall() {
        confirmPhoneNumber()
    }

    private fun handleEmptyFullOtpViewState() {
        val message = getStringFromThisResourceId(R.string.msg_enter_otp)
        hideProgressDialog()
        showMessageDialogWithOkAction(message)
    }

    private fun bindPhoneNumberToUi(phoneNumber: String?) {
        mBinding.textPhoneNumber.setText(phoneNumber)
    }

    /**
     * Runs on the IO dispatcher. The second block passed to withNetwork hides the dialog and shows
     * the no-internet message. The observer on confirmPhoneOtpLiveData handles success or error.
     */
    private fun confirmPhoneNumber() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(this@EnterOtpActivity, {
                // If the phone extra is absent, let skips the request and response stays null. The
                // generic error message is then shown.
                val response = phoneNumberFromBundleData?.let {
                    mEnterOtpActivityViewModel.confirmPhoneNumberApiRequest(
                        phoneNumber = it,
                        otpCode = getFullOtp()
                    )
                }

                if (response == null) {
                    showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_something_went_wrong))
                    return@withNetwork
                }


            }, {
                hideProgressDialog()
                showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_no_internet))
            })
        }
    }

    private fun requestOtpForPhoneNumberVerification() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(this@EnterOtpActivity, {
                // Resend needs both the hash code and the phone extras. A missing phone number
                // shows the generic error and returns early from the lambda. A missing hash code
                // leaves response null, which shows the same message.
                val response = hashCodeFromBundleData?.let {
                    val phoneNumber = phoneNumberFromBundleData
                    if (phoneNumber != null) {
                        mEnterOtpActivityViewModel.requestOtpForPhoneNumberVerification(
                            phoneNumber = phoneNumber,
                            code = it
                        )
                    } else {
                        showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_something_went_wrong))
                        return@withNetwork
                    }

                }

                if (response == null) {
                    showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_something_went_wrong))
                    return@withNetwork
                }
            }, {
                hideProgressDialog()
                showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_no_internet))
            })
        }
    }

    /**
     * Both getters read the launching Intent on each access and keep nothing. Their keys must
     * match those set by whichever screen starts this one.
     */
    private val phoneNumberFromBundleData get() = intent.getStringData("BUNDLE_KEY_PHONE_NUMBER")

    private val hashCodeFromBundleData get () = intent.getStringData("BUNDLE_KEY_HASH_CODE")


}
