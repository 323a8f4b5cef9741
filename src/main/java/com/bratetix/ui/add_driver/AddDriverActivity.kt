/*
 * Collects a driver's NIC, driving licence, emergency phone, address and HRIS number, checks them
 * in two stages, and then opens the personal document upload screen with them. Tapping Next sends
 * four form fields to the view model's form validation. Its observer shows a progress dialog and,
 * after a short delay, turns each listed failure state into a message dialog. Any other state
 * starts a network-guarded remote NIC or licence check on an IO coroutine. When that check
 * succeeds, the shared request object is filled and passed to the next activity.
 */
package com.bratetix.ui.add_driver

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.invisible
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityAddDriverBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.add_driver.AddDriverActivityViewModel.ValidateAddDriverFormStates
import com.bratetix.ui.personal_document.PersonalDocumentActivity
import com.bratetix.ui_models.request_models.PAddDriverRequest
import com.bratetix.utill.executeThisWithDelay
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddDriverActivity : BaseActivity() {
    private lateinit var mBinding: ActivityAddDriverBinding
    private val mAddDriverActivityViewModel by viewModel<AddDriverActivityViewModel>()
    /**
     * Created once per activity instance and filled only after the remote check succeeds, so a
     * later successful pass overwrites the earlier values.
     */
    private val mPAddDriverRequest = PAddDriverRequest()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * bindUi must run first, because every later step reads the lateinit mBinding, and reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    private fun init() {
        bindUi()
        bindPageTitle()
        hideBackButton()
        setUpObservers()
        attachClickListeners()
    }

    private fun hideBackButton() {
        mBinding.partialIncludedHeader.imageBack.invisible()
    }

    private fun bindPageTitle() {
        with(mBinding.partialIncludedHeader.textHeader) {
            text = getStringFromThisResourceId(R.string.label_add_driver)
        }
    }

    private fun attachClickListeners() {
        mBinding.buttonNext.setOnClickListener { validateDriverDetails() }
    }

    /**
     * The HRIS number is not part of form validation; it is only sent in the remote check and
     * copied into the request.
     */
    private fun validateDriverDetails() {
        mAddDriverActivityViewModel.validateAddDriverForm(
            nic = getNic(),
            license = getDrivingLicenseNumber(),
            phone = getPhoneNumber(),
            address = getAddress()
        )
    }

    private fun getNic() = mBinding.editNationalIdentityCard.text.toString()

    private fun getDrivingLicenseNumber() = mBinding.editDrivingLicenseNumber.text.toString()

    private fun getPhoneNumber() = mBinding.editEmergencyPhoneNumber.text.toString()

    private fun getAddress() = mBinding.editAddress.text.toString()

    private fun getHrisNo() = mBinding.editHrisNo.text.toString()

    private fun setUpObservers() {
        with(mAddDriverActivityViewModel) {
            addDriverValidateFormLiveData.observe(this@AddDriverActivity) {
                observeAddDriverFormValidation(
                    addDriverFormValidation = it
                )
            }
            // Delivers the result of the remote check that validateNicAndLicence starts.
            validateNicOrLicenseResponseLiveData.observe(this@AddDriverActivity) {
                observeNicOrLicenseValidation(it)
            }
        }
    }

    private fun observeNicOrLicenseValidation(validateNicOrLicense: Resource<Unit>) {
        when (validateNicOrLicense.state) {
            // Nothing is done here, so the progress dialog shown during form validation stays
            // visible until SUCCESS or ERROR hides it.
            ResourceState.LOADING -> {

            }

            ResourceState.SUCCESS -> {
                handleNicValidationSuccess()
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(validateNicOrLicense.message)
            }
        }
    }

    /**
     * Order matters: the request must be filled before it is attached to the intent.
     */
    private fun handleNicValidationSuccess() {
        hideProgressDialog()
        generateAddDriverRequestModel()
        navigatePersonalDocumentUploadScreen()
    }

    /**
     * The fields are read again here rather than reused from the validation call, so text edited
     * while the remote check runs is what gets sent.
     */
    private fun generateAddDriverRequestModel() {
        with(mPAddDriverRequest) {
            nic = getNic()
            licence = getDrivingLicenseNumber()
            emergencyPhone = getPhoneNumber()
            address = getAddress()
            hrisNo = getHrisNo()
        }
    }

    private fun navigatePersonalDocumentUploadScreen() {
        val intentPersonalDocumentUpload =
            Intent(this, PersonalDocumentActivity::class.java).apply {
                // The receiving screen must read this same key, and putExtra with an object
                // compiles only if the request type is Parcelable or Serializable.
                putExtra("extras_add_driver", mPAddDriverRequest)
            }
        startActivity(intentPersonalDocumentUpload)
    }

    private fun observeAddDriverFormValidation(
        addDriverFormValidation: Resource<ValidateAddDriverFormStates>
    ) {
        when (addDriverFormValidation.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }

            ResourceState.SUCCESS -> {
                // The dialog is shown again because a passing form continues into the network
                // check. If data is null, nothing follows and the dialog stays up.
                showProgressDialog()
                addDriverFormValidation.data?.let {
                    // The 200 ms pause runs before the state is handled, so the progress dialog is
                    // on screen before any error dialog or network call.
                    executeThisWithDelay(
                        function = { handleLoginFormValidationState(addDriverFormValidationState = it) },
                        delayingMillis = 200
                    )
                }
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(message = addDriverFormValidation.message)
            }
        }
    }

    private fun handleLoginFormValidationState(
        addDriverFormValidationState: ValidateAddDriverFormStates
    ) {
        // For example, STATE_EMPTY_NIC yields the NIC prompt, hides the dialog and shows that
        // message. Every state not matched above goes to the else branch, which starts the remote
        // check and leaves the dialog up.
        val errorMessage = when (addDriverFormValidationState) {
            ValidateAddDriverFormStates.STATE_EMPTY_NIC -> getStringFromThisResourceId(R.string.msg_enter_national_identity_card_number)
            ValidateAddDriverFormStates.STATE_INVALID_NIC -> getStringFromThisResourceId(R.string.msg_enter_valid_nic_number)
            ValidateAddDriverFormStates.STATE_EMPTY_DRIVING_LICENSE -> getStringFromThisResourceId(R.string.msg_enter_driving_license_number)
            ValidateAddDriverFormStates.STATE_INVALID_DRIVING_LICENSE -> getStringFromThisResourceId(
                R.string.msg_enter_valid_driving_license_number
            )

            ValidateAddDriverFormStates.STATE_EMPTY_PHONE_NUMBER -> getStringFromThisResourceId(R.string.msg_enter_emergency_phone_number)
            ValidateAddDriverFormStates.STATE_INVALID_PHONE_NUMBER -> getStringFromThisResourceId(R.string.msg_enter_valid_phone_number)
            ValidateAddDriverFormStates.STATE_EMPTY_ADDRESS -> getStringFromThisResourceId(R.string.msg_enter_address)
            else -> {
                validateNicAndLicence()
                null
            }
        }
        errorMessage?.let {
            hideProgressDialog()
            showMessageDialogWithOkAction(message = errorMessage)
        }
    }

    private fun validateNicAndLicence() {
        // Runs on Dispatchers.IO inside lifecycleScope, so the work is cancelled when the activity
        // is destroyed. The available lambda asks the view model for the check, and the error
        // lambda hides the dialog and shows the no-internet message.
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                context = this@AddDriverActivity,
                available = {
                    mAddDriverActivityViewModel.validateNicOrDrivingLicense(
                        nic = getNic(), license = getDrivingLicenseNumber(), hrisNo = getHrisNo()
                    )
                },
                error = {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(message = getString(R.string.msg_no_internet))
                }
            )
        }

    }

    /**
     * Inflates the view binding and makes its root the content view; all other field access
     * depends on this.
     */
    private fun bindUi() {
        mBinding = ActivityAddDriverBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {

    }


}
