/*
 * Lets a user enter or edit bank details (bank, branch, account name, account number and a
 * passbook image) and submit them through AddBankActivityViewModel. On start it inflates the
 * layout, subscribes to three view-model LiveData streams and requests the driver profile; if that
 * profile already holds bank info, the screen and the request model are prefilled and the button
 * offers an update. All inputs write into one shared PAddBankRequest: bank and branch picks come
 * back from search screens, the passbook URL comes from an upload bottom sheet, and the text
 * fields are copied in when the button is tapped. Tapping the button asks the view model to
 * validate, and a valid form then triggers the network submit. A successful submit ends in a
 * dialog that opens the main screen.
 */
package com.bratetix.ui.bank.add_bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.bratetix.extensions.TAGG
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityAddBankBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.MainActivity
import com.bratetix.ui.bank.add_bank.AddBankActivityViewModel.ValidateAddBankFormStates.STATE_EMPTY_ACCOUNT_NAME
import com.bratetix.ui.bank.add_bank.AddBankActivityViewModel.ValidateAddBankFormStates.STATE_EMPTY_ACCOUNT_NUMBER
import com.bratetix.ui.bank.add_bank.AddBankActivityViewModel.ValidateAddBankFormStates.STATE_EMPTY_BANK_NAME
import com.bratetix.ui.bank.add_bank.AddBankActivityViewModel.ValidateAddBankFormStates.STATE_EMPTY_BRANCH_NAME
import com.bratetix.ui.bank.add_bank.AddBankActivityViewModel.ValidateAddBankFormStates.STATE_EMPTY_PASSBOOK_IMAGE
import com.bratetix.ui.bank.search_bank.SearchBankActivity
import com.bratetix.ui.bank.search_branch.SearchBranchActivity
import com.bratetix.ui.image_upload.ImageCaptureAndSelectionBottomSheetDialog
import com.bratetix.ui_models.request_models.PAddBankRequest
import com.bratetix.ui_models.request_models.PBank
import com.bratetix.ui_models.request_models.PBranch
import com.bratetix.ui_models.response_models.PBankInfo
import com.bratetix.ui_models.response_models.PDriverProfileResponse
import com.bratetix.utill.executeThisWithDelay
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddBankActivity : BaseActivity() {
    private lateinit var mBinding: ActivityAddBankBinding
    private val mAddBankActivityViewModel: AddBankActivityViewModel by viewModel()
    /**
     * The single mutable request that every input path writes into and that is sent unchanged on
     * submit; fields never set stay at PAddBankRequest defaults.
     */
    private var mPAddBankRequest: PAddBankRequest = PAddBankRequest()
    /**
     * Registered in a field initializer so the launcher exists before the activity is created, as
     * registerForActivityResult requires.
     */
    private val mActivityResultsForBranchNameSelectActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResults ->
            if (activityResults.resultCode == Activity.RESULT_OK) {
                // Runs only on RESULT_OK, so a cancelled search leaves the current branch
                // untouched; missing extras arrive here as null and are stored as null.
                handleBranchNameActivityResult(
                    activityResults.data?.getStringExtra("BUNDLE_KEY_BRANCH_ID"),
                    activityResults.data?.getStringExtra(
                        "BUNDLE_KEY_BRANCH_NAME"
                    )
                )
            }
        }
    private val mActivityResultsForBankNameSelectActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResults ->
            if (activityResults.resultCode == Activity.RESULT_OK) {
                // Same handling as the branch launcher, but a changed bank id also clears the
                // chosen branch (see updateTheRequestModelWithBankDetails).
                handleBankNameActivityResult(
                    activityResults.data?.getStringExtra("BUNDLE_KEY_BANK_ID"),
                    activityResults.data?.getStringExtra(
                        "BUNDLE_KEY_BANK_NAME"
                    )
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * bindUi must run first because every later step reads the lateinit mBinding; observers are
     * attached before the profile fetch is started.
     */
    private fun init() {
        bindUi()
        bindPageTitle()
        setUpObservers()
        attachClickListeners()
        fetchBankDetails()
    }

    private fun fetchBankDetails() {
        showProgressDialog()
        // The profile request is made on the IO dispatcher; withNetwork runs either the available
        // or the error block.
        lifecycleScope.launch(Dispatchers.IO) {
            this@AddBankActivity.withNetwork(
                available = {
                    mAddBankActivityViewModel.makeFetchDriverProfile()
                },
                error = {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                }
            )
        }
    }

    private fun setUpObservers() {
        mAddBankActivityViewModel.driverProfileResponseLiveData.observe(this) {
            observeDriverProfile(it)
        }
        mAddBankActivityViewModel.addBankDetailsValidationFormLiveData.observe(this) {
            observeAddBankValidatedForm(it)
        }
        mAddBankActivityViewModel.addBankDetailsLiveData.observe(this) {
            observeAddBankResponse(it)
        }
    }

    /**
     * Result of the submit request: LOADING keeps the progress dialog up, SUCCESS opens the
     * success dialog, ERROR shows the server message, and any other state is ignored.
     */
    private fun observeAddBankResponse(addBankResponse: Resource<Unit>) {
        when (addBankResponse.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                addBankSuccessDialog()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(addBankResponse.message)
            }
            else -> {}
        }
    }

    private fun addBankSuccessDialog() {
        // Navigation home happens only when the user presses OK, not when the dialog appears.
        showMessageDialogWithOkAction(
            message = getStringFromThisResourceId(R.string.msg_successfully_updated_bank_details),
            okAction = {
                navigateToHomeScreen()
            }
        )
    }

    private fun observeAddBankValidatedForm(validatedForm: Resource<AddBankActivityViewModel.ValidateAddBankFormStates>) {
        when (validatedForm.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                // The progress dialog stays visible through the 200 ms delay;
                // handleAddBankFormValidationState either hides it to show a message or leaves it
                // up while the submit runs.
                showProgressDialog()
                validatedForm.data?.let { addBankFormValidationState ->
                    executeThisWithDelay({
                        handleAddBankFormValidationState(addBankFormValidationState)
                    }, 200L)
                }
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(validatedForm.message)
            }
            else -> {}
        }
    }

    /**
     * The when maps each empty-field state to a message string and any other state to null. For
     * STATE_EMPTY_BRANCH_NAME it yields the "select a branch" text, which the let below shows, and
     * no request is sent. For any other state it starts the submit and yields null, so the let is
     * skipped and the progress dialog stays open.
     */
    private fun handleAddBankFormValidationState(addBankFormValidationState: AddBankActivityViewModel.ValidateAddBankFormStates) {
        when (addBankFormValidationState) {
            STATE_EMPTY_BANK_NAME -> {
                getStringFromThisResourceId(R.string.msg_select_a_bank)
            }
            STATE_EMPTY_BRANCH_NAME -> {
                getStringFromThisResourceId(R.string.msg_select_a_branch)
            }
            STATE_EMPTY_PASSBOOK_IMAGE -> {
                getStringFromThisResourceId(R.string.msg_upload_a_passbook_image)
            }
            STATE_EMPTY_ACCOUNT_NAME -> {
                getStringFromThisResourceId(R.string.msg_enter_account_name)
            }
            STATE_EMPTY_ACCOUNT_NUMBER -> {
                getStringFromThisResourceId(R.string.msg_enter_account_number)
            }
            else -> {
                //Success case with the all the values
                addOrUpdateBankDetails()
                null
            }
        }?.let {
            hideProgressDialog()
            showMessageDialogWithOkAction(it)
        }
    }

    /**
     * Called just before validation, so typed text replaces values prefilled from the profile;
     * both fields always get a string, which is empty if nothing was entered.
     */
    private fun attachEnteredDataToModel() {
        mPAddBankRequest.accountNo = getAccountNumber()
        mPAddBankRequest.accountName = getAccountName()
    }

    private fun getAccountNumber(): String = mBinding.editAccountNumber.text.toString()

    private fun getAccountName(): String = mBinding.editAccountName.text.toString()

    /**
     * The outcome of the submit reaches the screen through addBankDetailsLiveData and
     * observeAddBankResponse, not through this call.
     */
    private fun addOrUpdateBankDetails() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            this@AddBankActivity.withNetwork(
                available = {
                    mAddBankActivityViewModel.addOrUpdateBankDetailsApiRequest(mPAddBankRequest)
                },
                error = {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                }
            )
        }
    }

    private fun observeDriverProfile(driverProfileResponse: Resource<PDriverProfileResponse>) {
        when (driverProfileResponse.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                handleDriverProfileSuccess(driverProfileResponse)
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(driverProfileResponse.message)
            }
            else -> {}
        }
    }

    /**
     * Existing bank info switches the button to "update details" and seeds both the UI and the
     * request model, so pressing the button without edits resubmits the stored values; without
     * bank info the button reads "add bank".
     */
    private fun handleDriverProfileSuccess(driverProfileResponse: Resource<PDriverProfileResponse>) {
        driverProfileResponse.data?.bankInfo?.let {
            showActionButtonsAccordingToData(false)
            bindProfileDataToUi(it)
            mapResponseModelWithRequestModel(it)
        } ?: kotlin.run {
            showActionButtonsAccordingToData(true)
        }
    }

    private fun mapResponseModelWithRequestModel(bankInfo: PBankInfo) {
        // New PBank and PBranch objects are always created, even when the response has no bank or
        // branch; they then hold a null name and id.
        mPAddBankRequest.bank = PBank(bankInfo.bank?.name, bankInfo.bank?.id)
        mPAddBankRequest.branch = PBranch(bankInfo.branch?.name, bankInfo.branch?.id)
        mPAddBankRequest.passbook = bankInfo.passbook
        mPAddBankRequest.accountNo = bankInfo.accountNo
        mPAddBankRequest.accountName = bankInfo.accountName
    }

    private fun bindProfileDataToUi(bankInfo: PBankInfo) {
        mBinding.textBank.setText(bankInfo.bank?.name)
        mBinding.textBranch.setText(bankInfo.branch?.name)
        mBinding.editAccountNumber.setText(bankInfo.accountNo)
        mBinding.editAccountName.setText(bankInfo.accountName)
        // Coil loads the stored passbook URL asynchronously into the image view; a null URL leaves
        // the view unchanged.
        bankInfo.passbook?.let { imageUrl ->
            val imageView = mBinding.imageUploadPassbook
            Coil.imageLoader(imageView.context)
                .enqueue(ImageRequest.Builder(imageView.context).data(imageUrl).target(imageView).build())
        }
    }

    private fun showActionButtonsAccordingToData(isAllowUserToAddNewDetails: Boolean) {
        if (isAllowUserToAddNewDetails) {
            mBinding.buttonAddOrUpdate.text =
                getStringFromThisResourceId(R.string.action_add_bank)
        } else {
            mBinding.buttonAddOrUpdate.text =
                getStringFromThisResourceId(R.string.action_update_details)
        }
    }

    private fun bindUi() {
        mBinding = ActivityAddBankBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text =
            getStringFromThisResourceId(R.string.label_bank_details)
    }

    private fun attachClickListeners() {
        mBinding.buttonAddOrUpdate.setOnClickListener {
            validateAddBankForm()
        }
        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            finish()
        }
        // The bank and branch fields are tapped to open a search screen rather than typed into.
        mBinding.textBank.setOnClickListener {
            navigateToBankNameSelectionScreen()
        }
        mBinding.textBranch.setOnClickListener {
            navigateToBranchNameSelectionScreen()
        }
        mBinding.imageUploadPassbook.setOnClickListener {
            val passbookLabelName = getStringFromThisResourceId(R.string.label_bank_passbook_image)
            val passbookHint = getStringFromThisResourceId(R.string.msg_upload_a_passbook_image)
            // The same string resource serves as the upload hint here and as the empty-passbook
            // validation message.
            showSelectImagesForUploadBottomSheetDialog(
                passbookLabelName,
                passbookHint,
                mBinding.imageUploadPassbook
            )
        }
    }

    private fun showSelectImagesForUploadBottomSheetDialog(
        title: String,
        description: String,
        imageView: ImageView
    ) {
        // The title, description and tag reach the bottom sheet only through its arguments bundle,
        // which is set before show.
        val dialog = ImageCaptureAndSelectionBottomSheetDialog()
        val args = Bundle()
        args.putString("BUNDLE_KEY_TITLE", title)
        args.putString("BUNDLE_KEY_DESCRIPTION", description)
        args.putString("BUNDLE_KEY_TAG", dialog.TAGG)
        dialog.setArguments(args)
        // On a successful upload the returned URL is shown in the image view and stored as the
        // passbook in the request, and then the sheet is dismissed.
        dialog.setImageUploadSuccess { imageUrl, _ ->
            updateUiWithUploadedImage(imageUrl, imageView)
            updateAddBankRequestModelClass(imageUrl)
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, dialog.TAGG)
        dialog.activity
    }

    private fun updateAddBankRequestModelClass(imageUrl: String?) {
        mPAddBankRequest.passbook = imageUrl
    }

    private fun navigateToBranchNameSelectionScreen() {
        val intent = Intent(this, SearchBranchActivity::class.java)
        // Passes the currently selected bank id to the branch search; this is null if no bank has
        // been chosen yet.
        intent.putExtra("BUNDLE_KEY_BANK_ID", mPAddBankRequest.bank?.id)
        mActivityResultsForBranchNameSelectActivity.launch(intent)
    }

    /**
     * Validation is asynchronous: its result comes back through
     * addBankDetailsValidationFormLiveData.
     */
    private fun validateAddBankForm() {
        attachEnteredDataToModel()
        mAddBankActivityViewModel.validateAddBankDetailsForm(mPAddBankRequest)
    }

    private fun navigateToBankNameSelectionScreen() {
        val intent = Intent(this, SearchBankActivity::class.java)
        mActivityResultsForBankNameSelectActivity.launch(intent)
    }

    private fun navigateToHomeScreen() {
        // finish() is called before startActivity, so this screen is not left on the back stack
        // beneath the main screen.
        val intent = Intent(this, MainActivity::class.java)
        finish()
        startActivity(intent)
    }

    /**
     * Despite its name, extras holds the branch id read from the result intent.
     */
    private fun handleBranchNameActivityResult(extras: String?, branchName: String?) {
        updateTheRequestModelWithBranchDetails(extras, branchName)
        bindSelectedBranchNameWithUi(branchName)
    }

    private fun bindSelectedBranchNameWithUi(branchName: String?) {
        mBinding.textBranch.setText(branchName)
    }

    private fun updateTheRequestModelWithBranchDetails(
        branchId: String?,
        branchName: String?
    ) {
        mPAddBankRequest.branch = PBranch(branchName, branchId)
    }

    private fun handleBankNameActivityResult(extras: String?, bankName: String?) {
        updateTheRequestModelWithBankDetails(extras, bankName)
        bindSelectedBankNameWithUi(bankName)
    }

    private fun bindSelectedBankNameWithUi(bankName: String?) {
        mBinding.textBank.setText(bankName)
    }

    /**
     * The bank is replaced here; a branch chosen earlier is cleared when the bank changes.
     */
    private fun updateTheRequestModelWithBankDetails(bankId: String?, bankName: String?) {
        // The comparison is made before the bank is overwritten, and null counts as a value. If
        // the old id is "1" and the new one is "2", the branch is cleared. Picking bank "1" again
        // keeps it. A first pick where the old bank is null also clears it.
        if (mPAddBankRequest.bank?.id != bankId) {
            mPAddBankRequest.branch = null
            bindSelectedBranchNameWithUi(null)
        }
        mPAddBankRequest.bank = PBank(bankName, bankId)
    }

    /**
     * Uses the same asynchronous Coil request as the profile prefill, so the image view shows the
     * uploaded URL once it loads.
     */
    private fun updateUiWithUploadedImage(imageUrl: String, imageView: ImageView) {
        Coil.imageLoader(imageView.context)
            .enqueue(ImageRequest.Builder(imageView.context).data(imageUrl).target(imageView).build())
    }
}
