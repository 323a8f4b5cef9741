/*
 * Runs a sign-up screen: it inflates the form, prefills the mobile number from the launching
 * intent and turns the terms and privacy text into tappable links. Pressing sign up sends the
 * trimmed field values to the view model for validation. A validation result either yields an
 * error message or, when it matches none of the listed failure states, starts the sign-up call. A
 * successful sign-up then logs in with the same mobile number and password, and a successful login
 * restarts the task at the splash screen. Each step reports back through its own LiveData, and the
 * progress dialog stays up from validation until an error or the final login result.
 */
package com.bratetix.ui.sign_up

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bratetix.common.utill.NavigationOriginsEnum
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.getStringData
import com.bratetix.extensions.isValidEmail
import com.bratetix.extensions.makeLinks
import com.bratetix.extensions.getStringTrim
import com.bratetix.extensions.withNetwork
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.kotlinboilerplate.databinding.ActivitySignUpBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.login.LoginActivity
import com.bratetix.ui.privacy_policy.PrivacyPolicyActivity
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui.terms_and_conditions.TermsAndConditionsActivity
import com.bratetix.ui_models.response_models.PLoginResponse
import com.bratetix.utill.executeThisWithDelay
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySignUpBinding
    /**
     * Supplied lazily by Koin's viewModel() delegate and scoped to this activity, so it outlives
     * configuration changes.
     */
    private val mSignUpActivityViewModel: SignUpActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * bindUi must run first, because every later step reads the lateinit mBinding and would throw
     * if it were not yet assigned.
     */
    private fun init() {
        bindUi()
        bindTermsAndConditionPrivacyPolicyText()
        bindPhoneNumberToUi()
        setUpObservers()
        attachClickListeners()
    }

    private fun bindPhoneNumberToUi() {
        // The field is filled from the BUNDLE_KEY_PHONE_NUMBER extra, but sign-up and login later
        // read the number back from the field, so any edit by the user is what gets sent.
        mBinding.editMobileNumber.setText(getMobileNumberFromBundleData())
    }

    private fun bindUi() {
        mBinding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun setUpObservers() {
        mSignUpActivityViewModel.apply {
            // All three observers are bound to this activity's lifecycle, so results are delivered
            // only while it is at least started.
            validateSignUpFormLiveData.observe(this@SignUpActivity) { signUpFormValidationResourceData ->
                handleSignUpFormValidation(signUpFormValidationResourceData)
            }

            userSignUpResponseLiveData.observe(this@SignUpActivity) { signUpResponseResourceData ->
                handleSignUpResponse(signUpResponseResourceData)
            }

            userLoginResponseLiveData.observe(this@SignUpActivity) { loginResponseResourceData ->
                handleUserLoginResponse(loginResponseResourceData)
            }
        }
    }

    private fun handleUserLoginResponse(loginResponseResourceData: Resource<PLoginResponse>) {
        when (loginResponseResourceData.state) {
            // LOADING needs no action because the progress dialog has been showing since
            // validation.
            ResourceState.LOADING -> {}
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                navigateToSplashScreenWithFinish()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                // Sign-up has already succeeded by this point, so the OK action takes the user to
                // the login screen instead of back to the form.
                showMessageDialogWithOkAction(loginResponseResourceData.message, { navigateToLoginWithFinish() })
            }
        }
    }

    private fun navigateToSplashScreenWithFinish() {
        val splashActivityIntent = Intent(this, SplashActivity::class.java)
        splashActivityIntent.putExtra(
            "BUNDLE_KEY_NAVIGATION_ORIGIN",
            NavigationOriginsEnum.NAVIGATION_SIGN_UP_PAGE.signal()
        )
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back on the splash screen
        // cannot return to this form.
        splashActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
        startActivity(splashActivityIntent)
    }

    private fun handleSignUpResponse(signUpResponseResourceData: Resource<Unit>) {
        when (signUpResponseResourceData.state) {
            ResourceState.LOADING -> {}
            ResourceState.SUCCESS -> {
                // The dialog is left showing, because the login request follows straight on and
                // its handler hides it.
                makeLoginUserRequest()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(signUpResponseResourceData.message)
            }
        }
    }

    private fun handleSignUpFormValidation(signUpFormValidationResourceData: Resource<SignUpActivityViewModel.ValidateSignUpFormStates>) {
        when (signUpFormValidationResourceData.state) {
            // A SUCCESS result only means the check ran. The data says which field failed, if any,
            // so the dialog is shown until that state is handled.
            ResourceState.LOADING -> showProgressDialog()
            ResourceState.SUCCESS -> {
                showProgressDialog()
                signUpFormValidationResourceData.data?.apply {
                    // The state is handled 200 ms after the dialog appears. If data is null,
                    // nothing further runs.
                    executeThisWithDelay({ handleSignUpFormValidationState(this) }, 200L)
                }
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(signUpFormValidationResourceData.message)
            }
        }
    }

    private fun handleSignUpFormValidationState(signUpFormValidationState: SignUpActivityViewModel.ValidateSignUpFormStates?) {
        // For example, STATE_PASSWORDS_NOT_MATCH maps to its string, after which the dialog is
        // hidden and the message is shown. Any other value, including null, falls to else, which
        // fires the sign-up request and yields null so no message appears.
        val message = when (signUpFormValidationState) {
            SignUpActivityViewModel.ValidateSignUpFormStates.STATE_EMPTY_FIRST_NAME -> {
                getStringFromThisResourceId(R.string.msg_enter_first_name)
            }
            SignUpActivityViewModel.ValidateSignUpFormStates.STATE_EMPTY_LAST_NAME -> {
                getStringFromThisResourceId(R.string.msg_enter_last_name)
            }
            SignUpActivityViewModel.ValidateSignUpFormStates.STATE_EMPTY_EMAIL -> {
                getStringFromThisResourceId(R.string.msg_enter_email)
            }
            SignUpActivityViewModel.ValidateSignUpFormStates.STATE_EMPTY_MOBILE_NUMBER -> {
                getStringFromThisResourceId(R.string.msg_enter_mobile_number)
            }
            SignUpActivityViewModel.ValidateSignUpFormStates.STATE_EMPTY_PASSWORD -> {
                getStringFromThisResourceId(R.string.msg_enter_password)
            }
            SignUpActivityViewModel.ValidateSignUpFormStates.STATE_EMPTY_CONFIRM_PASSWORD -> {
                getStringFromThisResourceId(R.string.msg_enter_confirm_password)
            }
            SignUpActivityViewModel.ValidateSignUpFormStates.STATE_INVALID_EMAIL -> {
                getStringFromThisResourceId(R.string.msg_enter_valid_email)
            }
            SignUpActivityViewModel.ValidateSignUpFormStates.STATE_PASSWORD_LESS_THAN_SIX_CHARACTERS -> {
                getStringFromThisResourceId(R.string.msg_the_password_must_6_character_long)
            }
            SignUpActivityViewModel.ValidateSignUpFormStates.STATE_PASSWORDS_NOT_MATCH -> {
                getStringFromThisResourceId(R.string.msg_passwords_do_not_match)
            }
            else -> {
                makeSignupUserRequest()
                null
            }
        }

        // The message is non-null only for the listed failure states. For the else branch the
        // dialog stays up for the network call.
        message?.apply {
            hideProgressDialog()
            showMessageDialogWithOkAction(this)
        }
    }

    private fun makeLoginUserRequest() {
        // Runs on the IO dispatcher. The first block makes the request, and the trailing block
        // hides the dialog and reports that there is no internet.
        this.lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(this@SignUpActivity, {
                mSignUpActivityViewModel.loginUser(getMobileNumber(), getPassword())
            }) {
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            }
        }
    }

    private fun getOtpFromBundleData() = intent.getStringData("BUNDLE_KEY_OTP")

    private fun getMobileNumberFromBundleData() = intent.getStringData("BUNDLE_KEY_PHONE_NUMBER")

    private fun makeSignupUserRequest() {
        this.lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(this@SignUpActivity, {
                // Sign-up needs the BUNDLE_KEY_OTP extra. When it is missing, the run branch hides
                // the dialog and shows a generic error instead of calling the API.
                getOtpFromBundleData()?.let { otpForNetworkRequest ->
                    mSignUpActivityViewModel.signUpUserApiRequest(
                        getMobileNumber(),
                        otpForNetworkRequest,
                        getFirstName(),
                        getLastName(),
                        getEmailAddress(),
                        getPassword(),
                        getConfirmPassword()
                    )
                } ?: kotlin.run {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_something_went_wrong))
                }
            }) {
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            }
        }
    }

    private fun attachClickListeners() {
        mBinding.also {
            it.textLogin.setOnClickListener { navigateToLoginWithFinish() }
            // This is the only entry into the validate, sign-up and login chain.
            it.buttonSignup.setOnClickListener { processSignUpForm() }
        }
    }

    private fun processSignUpForm() {
        // Email validity is worked out here and passed in as a boolean alongside the raw fields,
        // so the view model gets both the text and the check result.
        mSignUpActivityViewModel.validateSignUpForm(
            getFirstName(),
            getLastName(),
            getEmailAddress(),
            getMobileNumber(),
            getPassword(),
            getConfirmPassword(),
            getEmailAddress().isValidEmail()
        )
    }

    private fun navigateToLoginWithFinish() {
        // Finishing afterwards drops this form from the back stack, so back from login does not
        // return here.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun bindTermsAndConditionPrivacyPolicyText() {
        // Each pair holds a resource label and the listener for that part of the text. Both open
        // their activities without finishing this one, so back returns to the form.
        mBinding.textTermsAndConditions.makeLinks(
            termsAndConditionPair(),
            privacyPolicyPair()
        )
    }

    private fun navigateToPrivacyPolicyView() {
        startActivity(Intent(this, PrivacyPolicyActivity::class.java))
    }

    private fun navigateToTermsAndConditionView() {
        startActivity(Intent(this, TermsAndConditionsActivity::class.java))
    }

    private fun termsAndConditionPair(): Pair<String, View.OnClickListener> {
        return Pair(
            getStringFromThisResourceId(R.string.label_terms_and_conditions),
            View.OnClickListener { navigateToTermsAndConditionView() }
        )
    }

    private fun privacyPolicyPair(): Pair<String, View.OnClickListener> {
        return Pair(
            getStringFromThisResourceId(R.string.label_privacy_policy),
            View.OnClickListener { navigateToPrivacyPolicyView() })
    }

    /**
     * Every getter trims whitespace, and that includes both password fields. Leading or trailing
     * spaces in a password are therefore removed before validation, sign-up and login.
     */
    private fun getFirstName(): String = mBinding.editFirstName.getStringTrim()
    private fun getLastName(): String = mBinding.editLastName.getStringTrim()
    private fun getEmailAddress(): String = mBinding.editEmailAddress.getStringTrim()
    private fun getMobileNumber(): String = mBinding.editMobileNumber.getStringTrim()
    private fun getPassword(): String = mBinding.editPassword.getStringTrim()
    private fun getConfirmPassword(): String = mBinding.editConfirmPassword.getStringTrim()
}
