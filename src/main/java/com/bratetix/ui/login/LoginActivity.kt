package com.bratetix.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bratetix.common.utill.NavigationOriginsEnum
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.getStringTrim
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityLoginBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.enter_phone_number.EnterPhoneNumberForVerificationActivity
import com.bratetix.ui.forgot_password.ForgotPasswordActivity
import com.bratetix.ui.login.LoginActivityViewModel.ValidateForgetPasswordFormStates
import com.bratetix.ui.login.LoginActivityViewModel.ValidateLoginFormStates
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui_models.response_models.PLoginResponse
import com.bratetix.utill.executeThisWithDelay
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *   Login Activity for this application,
 *   To perform this activity, following steps are required.
 *
 *   Validation, After that request to main Server for User Login
 *
 */
class LoginActivity : BaseActivity() {

    private lateinit var mBinding: ActivityLoginBinding
    /**
     * Koin resolves the ViewModel lazily on first access, so nothing touches it before
     * setUpObservers runs.
     */
    private val mLoginActivityViewModel: LoginActivityViewModel by viewModel()

    internal fun getMLoginActivityViewModel(): LoginActivityViewModel {
        return mLoginActivityViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
    }

    /**
     *  Initialize basic settings of this activity,
     *  Like bind ui, setUpObservers and attaching listeners
     */
    private fun init() {
        // The order matters: mBinding is lateinit and only set in bindUi, and observers or
        // listeners that fire before it would touch an unset binding.
        bindUi()
        setUpObservers()
        attachClickListeners()
    }

    /**
     *  Binding and UI attachment calls happen from this method,
     */
    private fun bindUi() {
        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Links the picker to the mobile field, so the picker's full number and its validity check
        // read what is typed there. It must run before any of those reads.
        mBinding.countryCodePicker.registerCarrierNumberEditText(mBinding.editMobileNumber)
    }


    /**
     *  Setup [getMLoginActivityViewModel] Observers from this method
     */
    private fun setUpObservers() {
        // Observers are bound to this activity's lifecycle. LiveData hands the last value to a new
        // observer, so a recreated activity receives the last results again; a result already held
        // belongs to an earlier instance of this screen and is not acted on.
        val previousValidateLoginForm = getMLoginActivityViewModel().validateUserLoginFormLiveData.value
        getMLoginActivityViewModel().validateUserLoginFormLiveData.observe(this) {
            if (it !== previousValidateLoginForm) observeValidateLoginForm(it)
        }
        val previousValidateForgotPasswordForm =
            getMLoginActivityViewModel().validateForgotPasswordFormLiveData.value
        getMLoginActivityViewModel().validateForgotPasswordFormLiveData.observe(this) {
            if (it !== previousValidateForgotPasswordForm) observeValidateForgotPasswordForm(it)
        }
        val previousLoginResponse = getMLoginActivityViewModel().userLoginResponseLiveData.value
        getMLoginActivityViewModel().userLoginResponseLiveData.observe(this) {
            if (it !== previousLoginResponse) observeLoginUserRequest(it)
        }
    }

    /**
     *  Attaching click listeners from this method
     */
    private fun attachClickListeners() {
        mBinding.buttonLogin.setOnClickListener { processLoginForm() }
        mBinding.textCreateAnAccount.setOnClickListener { navigateToSignUpProcess() }
        mBinding.textForgotPassword.setOnClickListener { processForgetPasswordForm() }
    }


    /**
     *  Navigate to Forgot password screen using this method,
     *  passing the phone number without its first two digits.
     */
    private fun navigateToForgotPasswordView() {
        val intent = Intent(this, ForgotPasswordActivity::class.java)
        val phoneNo = mBinding.countryCodePicker.fullNumber
        // Drops the first two characters of the number without its plus, so "94771234567" is
        // passed on as "771234567". This only runs after the forgot password form passed
        // validation.
        intent.putExtra("BUNDLE_KEY_PHONE_NUMBER", phoneNo.substring(2))
        startActivity(intent)
    }

    /**
     *  Navigating to sign up process, first step of signing up a user,
     *  Basically first step is a verification of Phone number,
     *  So with this method, we navigate user to phone verification process.
     */
    private fun navigateToSignUpProcess() {
        startActivity(Intent(this, EnterPhoneNumberForVerificationActivity::class.java))
    }

    /**
     *  This method is calling [getMLoginActivityViewModel]->[ LoginActivityViewModel.validateLoginForm()],
     *  because first of all, login form is up for validate.
     *  Login form i.e phone number and password is sent to ViewModel for further special case validation.
     */
    private fun processLoginForm() {
        // The picker's own validity check is passed as a flag, and the ViewModel maps it, along
        // with empty fields, to a validation state.
        getMLoginActivityViewModel().validateLoginForm(
            mBinding.countryCodePicker.isValidFullNumber,
            getFullPhoneNumber(), getPassword()
        )
    }

    /**
     *  This method is calling [getMLoginActivityViewModel]->[ LoginActivityViewModel.validateForgotPasswordForm()],
     *  because first of all, forgot password form is up for validation.
     *  That form and specific business validation happen from this call.
     */
    private fun processForgetPasswordForm() {
        getMLoginActivityViewModel().validateForgotPasswordForm(
            mBinding.countryCodePicker.isValidFullNumber,
            getFullPhoneNumber()
        )
    }

    /**
     *  Observing [LoginActivityViewModel.validateUserLoginFormLiveData],
     *  the validation result of the login form.
     *  A received validation state is handled after a short delay
     *  by [handleLoginFormValidationState].
     */
    private fun observeValidateLoginForm(resource: Resource<ValidateLoginFormStates>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                // The progress dialog stays up on success. Each error state of the handler hides
                // it, and on a valid login form it stays visible through the request until
                // observeLoginUserRequest hides it.
                showProgressDialog()
                resource.data?.let {
                    // The state is handled 200 ms later. If data is null, nothing more happens for
                    // this result.
                    executeThisWithDelay({ handleLoginFormValidationState(it) }, 200)
                }
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(resource.message)
            }
        }
    }

    /**
     *  Observing [LoginActivityViewModel.validateForgotPasswordFormLiveData],
     *  the validation result of the forgot password form.
     *  A received validation state is handled after a short delay
     *  by [handleForgotPasswordFormValidationState].
     */
    private fun observeValidateForgotPasswordForm(resource: Resource<ValidateForgetPasswordFormStates>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                showProgressDialog()
                resource.data?.let {
                    executeThisWithDelay({ handleForgotPasswordFormValidationState(it) }, 200)
                }
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(resource.message)
            }
        }
    }

    /**
     *  Observing [LoginActivityViewModel.userLoginResponseLiveData],
     *  the result of the login request sent to the rest API.
     *  On success the user is sent to the splash screen, on error a message is shown.
     */
    private fun observeLoginUserRequest(resources: Resource<PLoginResponse>) {
        when (resources.state) {
            // Nothing to do here, because the progress dialog has been showing since form
            // validation.
            ResourceState.LOADING -> {

            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                navigateToSplashScreenWithFinish()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(resources.message)
            }
        }
    }

    /**
     *  This method handling the login screen Validation States,
     *  like an empty or invalid phone number or an empty password.
     *
     *  After that, after completing login form
     *  make login request to main Server.
     *
     */
    private fun handleLoginFormValidationState(loginFormValidationState: ValidateLoginFormStates) {
        when (loginFormValidationState) {
            ValidateLoginFormStates.STATE_EMPTY_USER_NAME -> {
                val message = getStringFromThisResourceId(R.string.msg_enter_mobile_number)
                hideProgressDialog()
                showMessageDialogWithOkAction(message)
            }
            ValidateLoginFormStates.STATE_INVALID_PHONE_NO -> {
                val message = getStringFromThisResourceId(R.string.msg_invalid_phone_number)
                hideProgressDialog()
                showMessageDialogWithOkAction(message)
            }
            ValidateLoginFormStates.STATE_EMPTY_PASSWORD -> {
                val message = getStringFromThisResourceId(R.string.msg_enter_password)
                hideProgressDialog()
                showMessageDialogWithOkAction(message)
            }
            else -> makeLoginUserRequest()
        }
    }

    /**
     *  This method handle validation of Forgot Password form,
     *    like empty phone number OR if inserted phone number is not valid as per country ISO.
     *
     *  After validation, navigate to the [ForgotPasswordActivity] along with the phone number.
     *
     */
    private fun handleForgotPasswordFormValidationState(forgotPasswordFormValidationState: ValidateForgetPasswordFormStates) {
        when (forgotPasswordFormValidationState) {
            ValidateForgetPasswordFormStates.STATE_EMPTY_PHONE_NO -> {
                val message = getStringFromThisResourceId(R.string.msg_enter_mobile_number)
                hideProgressDialog()
                showMessageDialogWithOkAction(message)
            }
            ValidateForgetPasswordFormStates.STATE_INVALID_PHONE_NO -> {
                val message = getStringFromThisResourceId(R.string.msg_invalid_phone_number)
                hideProgressDialog()
                showMessageDialogWithOkAction(message)
            }
            else -> {
                hideProgressDialog()
                navigateToForgotPasswordView()
            }
        }
    }

    /**
     *  This method navigate user to [SplashActivity] after successful user login from this screen,
     *  and finishes all activities of this task.
     */
    private fun navigateToSplashScreenWithFinish() {
        val intent = Intent(this, SplashActivity::class.java)
        // Tells SplashActivity that it was opened from the login page.
        intent.putExtra("BUNDLE_KEY_NAVIGATION_ORIGIN", NavigationOriginsEnum.NAVIGATION_LOGIN_PAGE.signal())
        startActivity(intent)
        // Finishes this activity and those below it in the task, so Back cannot return to the
        // login screen after logging in.
        finishAffinity()
    }

    /**
     *  This simply returns the entered phone number, with a leading plus,
     *  from the country code picker.
     */
    private fun getFullPhoneNumber(): String {
        // Includes the plus, for example "+94771234567", unlike the fullNumber used for forgot
        // password.
        return mBinding.countryCodePicker.fullNumberWithPlus
    }

    /**
     *  This simply returns the entered password, trimmed,
     *  from the password field.
     */
    private fun getPassword(): String {
        // Leading and trailing spaces are removed, so validation and the login request both see
        // the trimmed password.
        return mBinding.editPassword.getStringTrim()
    }


    /**
     * Checking internet status before making the login request to the Main server,
     * showing a message when there is no connection.
     */
    private fun makeLoginUserRequest() {
        // Runs in lifecycleScope, so the job is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            this@LoginActivity.withNetwork(
                {
                    // The fields are read again at request time, so text edited during the 200 ms
                    // delay is sent rather than the validated values.
                    getMLoginActivityViewModel().loginUser(getFullPhoneNumber(), getPassword())
                },
                {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                }
            )
        }
    }

}
