/*
 * Runs a password-reset screen in three server-backed steps: the view model checks the form, then
 * the one-time code is verified as a token, and only after that succeeds is the new password sent.
 * Each step's result comes back on its own LiveData stream observed in setUpObservers, and each
 * SUCCESS handler starts the next step, ending in a success dialog that leads to the login screen.
 * The code is held in mEnteredPin, while both passwords are read from their fields each time a
 * request is built. Both requests also need the phone or email passed in the launching intent.
 */
package com.bratetix.ui.reset_password

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bratetix.extensions.getStringData
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityResetPasswordBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.login.LoginActivity
import com.bratetix.ui.reset_password.ResetPasswordActivityViewModel.ValidateResetPasswordFormStates
import com.bratetix.utill.executeThisWithDelay
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordActivity : BaseActivity() {

    private lateinit var mBinding: ActivityResetPasswordBinding
    private val mResetPasswordActivityViewModel:ResetPasswordActivityViewModel by viewModel()
    /**
     * Stays "" until the pin-entered listener fires, and getOtp returns this value rather than
     * reading the pin view.
     */
    private var mEnteredPin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the binding must exist before the observers and click handlers, because
        // they touch mBinding.
        init()
    }

    private fun init(){
        bindUi()
        setUpObservers()
        attachClickListeners()
    }

    private fun bindUi(){
        mBinding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * Returns null when the intent has no such extra; both request methods check for this and show
     * the generic error instead of calling the view model.
     */
    private fun getPhoneOrEmailDataFromArgument(): String? {
        return intent.getStringData("BUNDLE_KEY_PHONE_OR_EMAIL")
    }

    private fun setUpObservers(){
        mResetPasswordActivityViewModel.run {
            //this observes the result of the reset password form validation
            resetPasswordValidateFormLiveData.observe(this@ResetPasswordActivity){
                observeValidateResetPasswordForm(it)
            }
            //this observes the result of the reset password api call
            resetPasswordResponseLiveData.observe(this@ResetPasswordActivity){
                observeResetPasswordResponse(it)
            }
            //this observe result of token validation api call to validate change password
            resetPasswordTokenValidationResponseLiveData.observe(this@ResetPasswordActivity){
                observeTokenValidation(it)
            }
        }
    }

    /**
     * The progress dialog shown during form validation stays up through SUCCESS, because
     * requestResetPassword starts straight away and the dialog is hidden only when the reset
     * result arrives.
     */
    private fun observeTokenValidation(resource: Resource<Unit>){
        when(resource.state){
            ResourceState.LOADING -> {

            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(resource.message)
            }
            ResourceState.SUCCESS -> {
                requestResetPassword()
            }
        }
    }

    /**
     * Ends the chain: the dialog is hidden on both ERROR and SUCCESS, and only SUCCESS clears the
     * form.
     */
    private fun observeResetPasswordResponse(resource: Resource<Unit>){
        when(resource.state){
            ResourceState.LOADING -> {

            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(resource.message)
            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                handleResetPasswordSuccess()
            }
        }
    }

    /**
     * Fields are cleared before the dialog appears, so they are already empty while the message is
     * on screen.
     */
    private fun handleResetPasswordSuccess(){
        clearFields()
        showSuccessMessage()
    }

    private  fun clearFields(){
        clearOtpField()
        clearPasswordField()
        clearConfirmPasswordField()
    }

    private  fun clearConfirmPasswordField(){
        mBinding.editConfirmPassword.setText("")
    }

    private  fun clearPasswordField(){
        mBinding.editPassword.setText("")
    }

    private  fun clearOtpField(){
        mBinding.pinEnterOtp.setText("")
    }

    private  fun showSuccessMessage(){
        showMessageDialogWithOkAction(
            message = getStringFromThisResourceId(R.string.msg_successfully_changed_password),
            okAction = {
                navigateToLoginScreen()
            }
        )
    }

    /**
     * finishAffinity closes this screen and the ones beneath it in the task, so Back from login
     * can't return to the reset flow.
     */
    private  fun navigateToLoginScreen(){
        startActivity(Intent(this,LoginActivity::class.java))
        finishAffinity()
    }


    /**
     * SUCCESS with null data leaves the progress dialog showing and does nothing else. Non-null
     * data is handled after a 200 ms delay through executeThisWithDelay.
     */
    private fun observeValidateResetPasswordForm(validatedData: Resource<out ValidateResetPasswordFormStates?>){
        when (validatedData.state) {

            ResourceState.LOADING -> {
                showProgressDialog()
            }

            ResourceState.SUCCESS -> {
                showProgressDialog()
                validatedData.data?.let {
                    executeThisWithDelay({
                        handleResetPasswordFormValidationState(it)
                    }, 200)
                }
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(validatedData.message)
            }
        }
    }

    /**
     * Each of the five named failure states only sets a message; any other state is treated as a
     * passing form and starts token validation. For example, STATE_PASSWORDS_NOT_MATCH sets the
     * mismatch text, so the check below hides progress and shows it. In the else branch the
     * message stays null and the progress dialog stays up.
     */
    private fun handleResetPasswordFormValidationState(resetPasswordFormValidationState : ValidateResetPasswordFormStates){
        var failedValidationMsg : String? = null
        when(resetPasswordFormValidationState){

            ValidateResetPasswordFormStates.STATE_EMPTY_OTP -> {
                failedValidationMsg = getStringFromThisResourceId(R.string.msg_enter_otp)
            }

            ValidateResetPasswordFormStates.STATE_EMPTY_PASSWORD -> {
                failedValidationMsg = getStringFromThisResourceId(R.string.msg_enter_new_password)
            }

            ValidateResetPasswordFormStates.STATE_EMPTY_CONFIRM_PASSWORD -> {
                failedValidationMsg = getStringFromThisResourceId(R.string.msg_enter_confirm_password)

            }

            ValidateResetPasswordFormStates.STATE_PASSWORD_LESS_THAN_SIX_CHARACTERS -> {
                failedValidationMsg = getStringFromThisResourceId(R.string.msg_the_password_must_6_character_long)
            }

            ValidateResetPasswordFormStates.STATE_PASSWORDS_NOT_MATCH -> {
                failedValidationMsg = getStringFromThisResourceId(R.string.msg_passwords_do_not_match)
            }

            else -> {
                requestTokenValidation()
            }
        }

        // Only reached with a message when validation failed.
        if (failedValidationMsg!=null) {
            hideProgressDialog()
            showMessageDialogWithOkAction(message = failedValidationMsg)
        }
    }

    /**
     * Runs on the IO dispatcher; withNetwork picks either the available block or the error block.
     * A non-null return from validateTokenApiRequest means the call was handed over and its result
     * will come through resetPasswordTokenValidationResponseLiveData. A missing phone/email or a
     * null return shows the generic error.
     */
    private fun requestTokenValidation(){
        lifecycleScope.launch(Dispatchers.IO){
            withNetwork(this@ResetPasswordActivity,
                available = {
                    val otp = getOtp()
                    val phoneNumber = getPhoneOrEmailDataFromArgument()
                    if (phoneNumber != null && mResetPasswordActivityViewModel.validateTokenApiRequest(token = otp, emailOrPhone = phoneNumber) != null){
                        //Token validation request has been handed over to the view model
                    }else{
                        showMessageDialogWithOkAction(message = getStringFromThisResourceId(R.string.msg_something_went_wrong))
                    }
                },
                error = {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(message = getString(R.string.msg_no_internet))
                }
            )
        }
    }

    /**
     * Same pattern as requestTokenValidation, but it sends the code, the phone/email and both
     * passwords, read again from the fields at this point. A non-null return from resetPassword
     * means the result will arrive in observeResetPasswordResponse.
     */
    private fun requestResetPassword(){
        lifecycleScope.launch(Dispatchers.IO){
            withNetwork(this@ResetPasswordActivity,
                available = {
                    val otp = getOtp()
                    val phoneNumber = getPhoneOrEmailDataFromArgument()
                    val password = getPassword()
                    val confirmPassword = getConfirmPassword()
                    if (phoneNumber != null && mResetPasswordActivityViewModel.resetPassword(otp = otp, emailOrPhone = phoneNumber, newPassword = password, confirmPassword =  confirmPassword) != null){
                        //Reset password request has been handed over to the view model
                    }else{
                        showMessageDialogWithOkAction(message = getStringFromThisResourceId(R.string.msg_something_went_wrong))
                    }
                },
                error = {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(message = getString(R.string.msg_no_internet))
                }
            )
        }
    }

    private fun attachClickListeners(){
        // Back just finishes this screen and sends no request.
        mBinding.incIncludedHeader.imageBack.setOnClickListener { finish() }
        mBinding.buttonDone.setOnClickListener { validateRestPasswordForm() }
        // Only this listener updates mEnteredPin.
        mBinding.pinEnterOtp.setOnPinEnteredListener {
            mEnteredPin = it.toString()
        }
    }

    /**
     * Sends the current field values to the view model; its verdict comes back through
     * resetPasswordValidateFormLiveData.
     */
    private fun validateRestPasswordForm(){
        with(mBinding){
            mResetPasswordActivityViewModel.resetPasswordValidationForm(otp = getOtp(), password = getPassword(), confirmPassword = getConfirmPassword())
        }
    }

    private fun getOtp(): String{
        return mEnteredPin
    }

    /**
     * Returns "" for an empty field, and the form validation step decides whether that counts as
     * empty.
     */
    private fun getConfirmPassword(): String{
        return mBinding.editConfirmPassword.text.toString()
    }

    private fun getPassword(): String{
        return mBinding.editPassword.text.toString()
    }
}
