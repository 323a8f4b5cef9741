/*
 * Gathers the old, new and confirm passwords from this screen, has the view model validate them,
 * and sends a change request only when validation passes. Two LiveData streams drive the screen.
 * The validation stream shows the progress dialog on LOADING; on SUCCESS it hands the state to a
 * delayed handler that either shows an error message or starts updatePassword. The response stream
 * hides the dialog and then either clears the fields and shows a success message or shows the
 * error text.
 */
package com.bratetix.ui.change_password

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityChangePasswordBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.utill.executeThisWithDelay
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordActivity : BaseActivity() {
    private lateinit var mBinding: ActivityChangePasswordBinding
    /**
     * Koin supplies this view model through the viewModel() delegate, tied to this activity's
     * lifecycle.
     */
    private val mChangePasswordActivityViewModel: ChangePasswordActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * bindUi must run first: mBinding is lateinit, and the click listeners and any observer
     * callback that clears fields read it.
     */
    private fun init() {
        bindUi()
        setUpObservers()
        attachClickListeners()
    }

    private fun attachClickListeners() {
        mBinding.apply {
            buttonUpdate.setOnClickListener {
                validatePasswordForm()
            }


            partialIncludedHeader.imageBack.setOnClickListener {
                finish()
            }
        }
    }

    private fun validatePasswordForm() {
        mChangePasswordActivityViewModel.validateChangePasswordForm(
            oldPassword = oldPassword,
            newPassword = newPassword,
            confirmPassword = confirmPassword
        )
    }

    /**
     * These getters read the EditText each time they are called, so updatePassword sends whatever
     * the fields hold when the request starts.
     */
    private val oldPassword: String
        get() = mBinding.editOldPassword.text.toString()

    private val newPassword: String
        get() = mBinding.editNewPassword.text.toString()

    private val confirmPassword: String
        get() = mBinding.editConfirmPassword.text.toString()


    private fun setUpObservers() {
        mChangePasswordActivityViewModel.changePasswordValidateFormLiveData.observe(this) {
            observePasswordValidationForm(resource = it)
        }

        // Delivers the result of changePasswordApiRequest, which updatePassword triggers after
        // validation passes.
        mChangePasswordActivityViewModel.changePasswordResponseLiveData.observe(this) {
            observeChangePasswordResponse(resource = it)
        }
    }

    private fun observeChangePasswordResponse(resource: Resource<Unit>) {
        when (resource.state) {
            // No action is needed here, because updatePassword already showed the progress dialog
            // before launching the request.
            ResourceState.LOADING -> {}
            ResourceState.SUCCESS -> {
                handleChangePasswordSuccess()
            }

            // The fields are left as they are, so the user can correct them and retry.
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(message = resource.message)
            }

        }
    }

    private fun handleChangePasswordSuccess() {
        hideProgressDialog()

        // Fields are cleared only on success, after the dialog is hidden and before the
        // confirmation message appears.
        clearFields()

        showSuccessMessage()
    }

    private fun clearFields() {
        clearOldPassword()
        clearNewPassword()
        clearConfirmPassword()
    }

    private fun clearOldPassword() {
        mBinding.editOldPassword.setText("")
    }

    private fun clearNewPassword() {
        mBinding.editNewPassword.setText("")
    }

    private fun clearConfirmPassword() {
        mBinding.editConfirmPassword.setText("")
    }

    private  fun showSuccessMessage(){
        showMessageDialogWithOkAction(message = getStringFromThisResourceId(R.string.msg_successfully_changed_password))
    }


    private fun observePasswordValidationForm(resource: Resource<ChangePasswordActivityViewModel.ValidateChangePasswordFormState>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }

            ResourceState.SUCCESS -> {
                // A SUCCESS with null data does nothing further.
                resource.data?.let { changePasswordFormValidationState ->

                    executeThisWithDelay({
                        handleChangePasswordFormValidationState(changePasswordFormValidationState)
                    }, 200L)

                }
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(message = resource.message)
            }
        }

    }

    private fun handleChangePasswordFormValidationState(changePasswordFormValidationState: ChangePasswordActivityViewModel.ValidateChangePasswordFormState) {
        // Each named failure state maps to its own string resource. Any other state counts as a
        // passing form: the request starts and message stays null.
        val message: String? = when (changePasswordFormValidationState) {
            ChangePasswordActivityViewModel.ValidateChangePasswordFormState.STATE_EMPTY_OLD_PASSWORD -> {
                getStringFromThisResourceId(R.string.msg_enter_old_password)
            }

            ChangePasswordActivityViewModel.ValidateChangePasswordFormState.STATE_EMPTY_NEW_PASSWORD -> {
                getStringFromThisResourceId(R.string.msg_enter_new_password)
            }

            ChangePasswordActivityViewModel.ValidateChangePasswordFormState.STATE_EMPTY_CONFIRM_PASSWORD -> {
                getStringFromThisResourceId(R.string.msg_enter_confirm_password)
            }

            ChangePasswordActivityViewModel.ValidateChangePasswordFormState.STATE_PASSWORD_LESS_THAN_SIX_CHARACTERS -> {
                getStringFromThisResourceId(R.string.msg_the_password_must_6_character_long)
            }

            ChangePasswordActivityViewModel.ValidateChangePasswordFormState.STATE_PASSWORDS_NOT_MATCH -> {
                getStringFromThisResourceId(R.string.msg_passwords_do_not_match)
            }

            else -> {
                updatePassword()
                null
            }
        }

        // The progress dialog is hidden only when there is a message to show. In the passing case
        // it stays up until the response observer hides it.
        message?.let {
            hideProgressDialog()
            showMessageDialogWithOkAction(message = it)
        }
    }

    private fun updatePassword() {
        showProgressDialog()

        // lifecycleScope ties the request to this activity's lifecycle, and Dispatchers.IO moves
        // the call off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // The first block sends the request through the view model. The trailing block hides
            // the dialog and shows the no-internet message.
            withNetwork({
                mChangePasswordActivityViewModel.changePasswordApiRequest(
                    oldPassword = oldPassword,
                    newPassword = newPassword,
                    confirmPassword = confirmPassword
                )
            }) {
                hideProgressDialog()
                showMessageDialogWithOkAction(message = getString(R.string.msg_no_internet))
            }

        }
    }


    private fun bindUi() {
        // The layout is inflated from the generated binding and its root becomes the content view,
        // giving typed access to the fields and the included header.
        mBinding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }
}
