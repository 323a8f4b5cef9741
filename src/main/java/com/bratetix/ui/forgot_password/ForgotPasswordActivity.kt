/*
 * Runs the forgot-password screen. It pre-fills the mobile field from the launching intent, and
 * tapping Send asks the view model to validate the mobile number and e-mail. The validation
 * LiveData shows a progress dialog and, after 200 ms, either shows a message for an empty or
 * invalid entry or starts the network request. The response LiveData hides the dialog, then opens
 * ResetPasswordActivity on success or shows the error message.
 */
package com.bratetix.ui.forgot_password

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bratetix.extensions.getStringData
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityForgotPasswordBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.forgot_password.ForgotPasswordActivityViewModel.ValidateForgotPasswordFormStates
import com.bratetix.ui.forgot_password.ForgotPasswordActivityViewModel.ValidateForgotPasswordFormStates.STATE_EMPTY_MOBILE_NUMBER_OR_EMAIL
import com.bratetix.ui.forgot_password.ForgotPasswordActivityViewModel.ValidateForgotPasswordFormStates.STATE_INVALID_EMAIL
import com.bratetix.ui.reset_password.ResetPasswordActivity
import com.bratetix.utill.executeThisWithDelay
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordActivity : BaseActivity() {

    /**
     * Assigned only in bindUi; any earlier access throws because the property is lateinit.
     */
    private lateinit var mBinding: ActivityForgotPasswordBinding

    private val mForgotPasswordActivityViewModel: ForgotPasswordActivityViewModel by viewModel()

    private var mPhoneNumber: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * The order matters: bindUi must run first because every later step reads mBinding, and
     * getBundleData must run before addPhoneNumberToUi so the field already holds the intent
     * extra.
     */
    private fun init() {
        bindUi()
        getBundleData()
        addPhoneNumberToUi()
        setUpObservers()
        attachClickListeners()
    }

    private fun addPhoneNumberToUi() {
        mBinding.editMobileNumber.setText(mPhoneNumber)
    }

    private fun getBundleData() {
        mPhoneNumber = intent.getStringData("BUNDLE_KEY_PHONE_NUMBER")
    }

    private fun bindUi() {
        mBinding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Linking the edit text to the picker lets fullNumberWithPlus combine the selected country
        // code with the typed digits.
        mBinding.countryCodePicker.registerCarrierNumberEditText(mBinding.editMobileNumber)
    }

    private fun setUpObservers() {
        // Both observers are bound to this activity's lifecycle, so updates arrive only while it
        // is started.
        mForgotPasswordActivityViewModel.forgotPasswordValidateFormLiveData.observe(this, this::observeValidateForgotPasswordForm)
        mForgotPasswordActivityViewModel.forgotPasswordResponseLiveData.observe(this, this::observeForgotPasswordResponse)
    }

    private fun observeForgotPasswordResponse(
        resource: Resource<Unit>
    ) {
        when (resource.state) {
            // Nothing is done here because the progress dialog is already showing from the
            // validation SUCCESS branch, which runs before the request.
            ResourceState.LOADING -> {

            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                handleForgotPasswordSuccess()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(resource.message)
            }
        }
    }

    private fun handleForgotPasswordSuccess() {
        navigateToResetPasswordView()
    }

    private fun navigateToResetPasswordView() {
        val intent = Intent(this, ResetPasswordActivity::class.java).apply {
            // The value is read again from the current form fields through emailOrPhone.
            putExtra("BUNDLE_KEY_PHONE_OR_EMAIL", emailOrPhone)
        }
        startActivity(intent)
    }

    private fun observeValidateForgotPasswordForm(
        validatedData: Resource<ForgotPasswordActivityViewModel.ValidateForgotPasswordFormStates>
    ) {
        when (validatedData.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                // The dialog stays up until a validation message is shown or the request response
                // arrives.
                showProgressDialog()
                validatedData.data?.let {
                    // The handling is deferred by 200 ms through executeThisWithDelay, and the
                    // dialog stays visible during the wait.
                    executeThisWithDelay({
                        handleForgotPasswordFormValidationState(it)
                    }, 200)
                }
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(validatedData.message)
            }
        }
    }

    private fun handleForgotPasswordFormValidationState(forgotPasswordFormValidationState: ValidateForgotPasswordFormStates) {
        // The two error states map to a message. Any other state starts the request and yields
        // null, so the dialog is not hidden here.
        val message = when (forgotPasswordFormValidationState) {
            STATE_EMPTY_MOBILE_NUMBER_OR_EMAIL -> {
                getStringFromThisResourceId(R.string.msg_enter_email_or_mobile_number)
            }
            STATE_INVALID_EMAIL -> {
                getStringFromThisResourceId(R.string.msg_enter_valid_email)
            }
            else -> {
                requestForgotPassword()
                null
            }
        }
        message?.let {
            hideProgressDialog()
            showMessageDialogWithOkAction(message = it)
        }
    }

    private fun requestForgotPassword() {
        // Runs on Dispatchers.IO. The second lambda hides the progress dialog and shows the
        // no-internet message.
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork({
                mForgotPasswordActivityViewModel.forgotPasswordApiRequest(emailOrPhone = emailOrPhone)
            }, {
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }

    // Prefers the full mobile number and falls back to the e-mail address.
    private val emailOrPhone: String
        get() {
            // For example, if the mobile field gives "+15551234" and an e-mail is also typed, the
            // mobile number wins. If both are empty, the result is "".
            return if (fullMobileNumber.isNotEmpty()) {
                fullMobileNumber
            } else if (email.isNotEmpty()) {
                email
            } else {
                ""
            }
        }

    private fun attachClickListeners() {
        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            finish()
        }

        mBinding.buttonSend.setOnClickListener {
            validateForgotPasswordForm()
        }
    }

    private fun validateForgotPasswordForm() {
        mForgotPasswordActivityViewModel.forgotPasswordValidationForm(
            mobileNumber = fullMobileNumber, email = email
        )
    }

    private val fullMobileNumber: String
        get() {
            // When no digits are typed this returns "", even though the picker still holds a
            // country code, so emailOrPhone can fall back to the e-mail.
            return if (mBinding.editMobileNumber.text.toString().trim().isEmpty()) "" else mBinding.countryCodePicker.fullNumberWithPlus
        }

    private val email: String
        get() {
            // Trimming makes input that is only whitespace count as empty for validation and for
            // the emailOrPhone fallback.
            return mBinding.editEmailAddress.text.toString().trim()
        }
}
