/*
 * Lets the user edit their name, email and profile picture, and change the app language. Pressing
 * update sends the form to EditProfileActivityViewModel for validation. On SUCCESS, each LiveData
 * observer starts the next network step: full name, then email, then profile picture, then
 * fetching user info, then the driver profile, after which stored user info is rebound and a
 * success dialog shown. An ERROR at any step hides the progress dialog, shows the message and
 * stops the chain. A language change is confirmed in a dialog, saved to shared preferences and
 * applied by restarting the app from SplashActivity.
 */
package com.bratetix.ui.edit_profile

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.bratetix.common.utill.LanguageSelection
import com.bratetix.common.utill.LanguageSelectionInNative
import com.bratetix.extensions.TAGG
import com.bratetix.extensions.getCurrentUserLanguageSelectionFromSp
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.saveCurrentUserLanguageSelectionOnSp
import com.bratetix.extensions.showAlert
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.toastShort
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityEditProfileBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.bank.add_bank.AddBankActivity
import com.bratetix.ui.change_password.ChangePasswordActivity
import com.bratetix.ui.commonVm.SharedDriverRelatedViewModel
import com.bratetix.ui.commonVm.SharedUserRelatedViewModel
import com.bratetix.ui.edit_profile.EditProfileActivityViewModel.ValidateEditProfileFormStates
import com.bratetix.ui.image_upload.ImageCaptureAndSelectionBottomSheetDialog
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui_models.response_models.PDriverProfileResponse
import com.bratetix.ui_models.response_models.PUserInoResponse
import com.bratetix.utill.executeThisWithDelay
import com.bratetix.utill.retrieveUserInfoFromSp
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern
import kotlin.system.exitProcess

/**
 * Network calls are launched on lifecycleScope with Dispatchers.IO, so they are tied to this
 * activity's lifecycle. Their results come back only through the LiveData observers registered in
 * setUpObservers, which is what drives each step of the update chain.
 */
class EditProfileActivity : BaseActivity() {

    private lateinit var mBinding: ActivityEditProfileBinding

    /**
     * Obtained through Koin's viewModel delegate, so it is scoped to this activity's
     * ViewModelStore like the two shared view models below.
     */
    private val mEditProfileActivityViewModel by viewModel<EditProfileActivityViewModel>()

    private val mSharedUserRelatedViewModel by viewModel<SharedUserRelatedViewModel>()
    private val mSharedDriverRelatedViewModel by viewModel<SharedDriverRelatedViewModel>()

    /**
     * The profile picture URL that validation checks and updateProfilePicture sends. It is set
     * from stored user info on bind and replaced by the URL returned from each successful upload
     * in the bottom sheet.
     */
    var mCurrentProfileImageUrl: String? = null

    /**
     * Holds the dialog returned by the last showAlert call for a language change; it is only
     * assigned in this class.
     */
    private var mChangeLanguageConfirmationAlertDialog: AlertDialog? = null

    val EMAIL_ADDRESS_PATTERN: Pattern = Pattern.compile(
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                "\\@" +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                ")+"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything is set up from init, so no state is restored from savedInstanceState here.
        init()
    }

    /**
     * bindUi must run first because every later step reads the lateinit mBinding, which would
     * throw UninitializedPropertyAccessException if accessed before inflation. Observers are
     * registered before any request can be started.
     */
    private fun init() {
        this.bindUi()
        this.setUpObservers()
        this.attachClickListeners()
        this.retrieveAndBindUserInfo()
        this.bindCurrentAppLanguageToUi()
    }

    private fun bindCurrentAppLanguageToUi() {
        // The listener is detached so that the programmatic check below does not fire the language
        // confirmation dialog; it is re-attached once the saved selection is shown.
        this.removeLanguageSelectionRadioGroupListener()

        val currentUserLanguageSelectionFromSp = getCurrentUserLanguageSelectionFromSp()

        // ENGLISH from shared preferences checks radio_english, for example; a value not listed
        // leaves the group's checked state as it was.
        when (currentUserLanguageSelectionFromSp) {
            LanguageSelection.SINHALA -> mBinding.radioGroupLanguage.check(R.id.radio_sinhala)
            LanguageSelection.ENGLISH -> mBinding.radioGroupLanguage.check(R.id.radio_english)
            LanguageSelection.CHINESE -> mBinding.radioGroupLanguage.check(R.id.radio_chinese)
            LanguageSelection.TAMIL -> mBinding.radioGroupLanguage.check(R.id.radio_tamil)
            else -> {
                // * ignored
            }
        }

        this.attachLanguageSelectionRadioGroupListener()
    }

    /**
     * Reads user info from shared preferences, not the network. It runs again after the driver
     * profile step succeeds, so the fields then show whatever is stored at that point.
     */
    private fun retrieveAndBindUserInfo() {
        val userInfoFromSp = retrieveUserInfoFromSp()
        this.handleUserInfoSuccess(userInfoFromSp)
    }

    /**
     * With null data all three values are null, so both text fields are cleared and the held image
     * URL is reset to null.
     */
    private fun handleUserInfoSuccess(data: PUserInoResponse?) {
        val profilePictureUrl = data?.profilePicture
        val fullName = data?.name
        val emailAddress = data?.email

        this.bindImageToUi(profilePictureUrl)
        // This overwrites any URL from an upload that has not yet been saved.
        this.assignImageUrlToVariable(profilePictureUrl)
        this.bindNameAndEmailToUi(fullName, emailAddress)
    }

    private fun bindNameAndEmailToUi(name: String?, email: String?) {
        mBinding.editFullName.setText(name)
        mBinding.editEmail.setText(email)
    }

    private fun assignImageUrlToVariable(imageUrl: String?) {
        this.mCurrentProfileImageUrl = imageUrl

    }

    /**
     * Coil loads the image asynchronously into the view, showing ic_image until the request
     * completes.
     */
    private fun bindImageToUi(imageUrl: String?) {
        val imageProfilePicture = mBinding.imageProfilePicture
        val imageLoader = Coil.imageLoader(imageProfilePicture.context)

        val request =
            ImageRequest.Builder(imageProfilePicture.context)
                .data(imageUrl)
                .target(imageProfilePicture)
                .apply {
                    placeholder(R.drawable.ic_image)
                }
                .build()

        imageLoader.enqueue(request)
    }

    /**
     * Read from the field each time it is called, so every step of the update chain sends the text
     * present when that step runs.
     */
    fun getFullName(): String {
        return mBinding.editFullName.text.toString()
    }

    fun getEmail(): String {
        return mBinding.editEmail.text.toString()
    }

    /**
     * Every observer is bound to this activity as LifecycleOwner. Together they form the chain
     * validation, name, email, picture, user info, driver profile, each SUCCESS triggering the
     * next call.
     */
    private fun setUpObservers() {
        val editProfileRequestValidateFormLiveData =
            mEditProfileActivityViewModel.editProfileRequestValidateFormLiveData
        editProfileRequestValidateFormLiveData.observe(this) { resource ->
            this.observeUpdateValidationForm(resource)
        }

        val updateFirstNameAndLastNameResponseLiveData =
            mEditProfileActivityViewModel.updateFirstNameAndLastNameResponseLiveData
        updateFirstNameAndLastNameResponseLiveData.observe(this) { resource ->
            this.observeUpdateFullName(resource)
        }
        val updateEmailResponseLiveData = mEditProfileActivityViewModel.updateEmailResponseLiveData
        updateEmailResponseLiveData.observe(this) { resource ->
            this.observeUpdateEmail(resource)
        }
        val updateProfilePictureResponseLiveData =
            mEditProfileActivityViewModel.updateProfilePictureResponseLiveData
        updateProfilePictureResponseLiveData.observe(this) { resource ->
            this.observeUpdateProfilePicture(resource)
        }
        val userInfoResponseLiveData =
            mSharedUserRelatedViewModel.userInfoResponseLiveData
        userInfoResponseLiveData.observe(this) { resource ->
            this.observeUserInfoRequest(resource)
        }

        val driverProfileResponseLiveData =
            mSharedDriverRelatedViewModel.driverProfileResponseLiveData
        driverProfileResponseLiveData.observe(this) { resource ->
            this.observeDriverProfileRequest(resource)
        }

    }

    /**
     * Last step of the update chain: on success the fields are rebound from stored user info, the
     * progress dialog is hidden and a success message is shown.
     */
    private fun observeDriverProfileRequest(resource: Resource<PDriverProfileResponse>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                // * ignore
            }
            ResourceState.SUCCESS -> {
                this.retrieveAndBindUserInfo()

                this.hideProgressDialog()
                this.showSuccessMessage()

            }
            ResourceState.ERROR -> {
                this.hideProgressDialog()
                this.showMessageDialogWithOkAction(resource.message)
            }
        }
    }

    /**
     * A successful user info fetch continues the chain with the driver profile fetch.
     */
    private fun observeUserInfoRequest(resource: Resource<PUserInoResponse>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                // * ignore
            }
            ResourceState.SUCCESS -> {
                this.makeFetchDriverProfile()
            }
            ResourceState.ERROR -> {
                this.hideProgressDialog()
                this.showMessageDialogWithOkAction(resource.message)
            }
        }
    }

    private fun navigateToBankView() {
        startActivity(Intent(this, AddBankActivity::class.java))
    }

    private fun navigateToChangePasswordView() {
        startActivity(Intent(this, ChangePasswordActivity::class.java))
    }

    /**
     * Once the picture update succeeds, fresh user info is requested.
     */
    private fun observeUpdateProfilePicture(resource: Resource<Unit>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                // * ignore
            }
            ResourceState.SUCCESS -> {
                this.makeFetchUserInfoRequest()
            }
            ResourceState.ERROR -> {
                this.hideProgressDialog()
                this.showMessageDialogWithOkAction(resource.message)
            }
        }
    }

    private fun showSuccessMessage() {
        this.showMessageDialogWithOkAction(
            getStringFromThisResourceId(
                R.string.msg_successfully_updated
            )
        )
    }

    /**
     * Once the email update succeeds, the picture update follows.
     */
    private fun observeUpdateEmail(resource: Resource<Unit>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                // * ignore
            }
            ResourceState.SUCCESS -> {
                this.updateProfilePicture()
            }
            ResourceState.ERROR -> {
                this.hideProgressDialog()
                this.showMessageDialogWithOkAction(resource.message)
            }
        }
    }

    /**
     * Shows the progress dialog again before the request. If the no-network branch runs, it hides
     * the dialog and shows the no-internet message instead of calling the view model.
     */
    private fun makeFetchUserInfoRequest() {
        this.showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                context = this@EditProfileActivity,
                available = {
                    mSharedUserRelatedViewModel.makeFetchUserInfo()
                },
                error = {
                    this@EditProfileActivity.hideProgressDialog()
                    this@EditProfileActivity.showMessageDialogWithOkAction(this@EditProfileActivity.getString(R.string.msg_no_internet))
                }
            )
        }
    }

    /**
     * Same pattern as makeFetchUserInfoRequest, but calls the driver view model, whose result
     * reaches observeDriverProfileRequest.
     */
    private fun makeFetchDriverProfile() {
        this.showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                context = this@EditProfileActivity,
                available = {
                    mSharedDriverRelatedViewModel.makeFetchDriverProfile()
                },
                error = {
                    this@EditProfileActivity.hideProgressDialog()
                    this@EditProfileActivity.showMessageDialogWithOkAction(this@EditProfileActivity.getString(R.string.msg_no_internet))
                }
            )
        }
    }

    /**
     * Does not show the progress dialog itself; it relies on the one shown earlier in the chain.
     * When mCurrentProfileImageUrl is null, no request is made, response stays null and a
     * something-went-wrong message is shown.
     */
    private fun updateProfilePicture() {
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                context = this@EditProfileActivity,
                available = {
                    val response = this@EditProfileActivity.mCurrentProfileImageUrl?.let {
                        mEditProfileActivityViewModel.updateProfilePictureApiRequest(
                            imageUrl = it
                        )
                    }
                    if (response == null) {
                        this@EditProfileActivity.showMessageDialogWithOkAction(
                            getStringFromThisResourceId(
                                R.string.msg_something_went_wrong
                            )
                        )
                    }
                },
                error = {
                    this@EditProfileActivity.hideProgressDialog()
                    this@EditProfileActivity.showMessageDialogWithOkAction(this@EditProfileActivity.getString(R.string.msg_no_internet))
                }
            )
        }
    }

    /**
     * Once the name update succeeds, the email update follows.
     */
    private fun observeUpdateFullName(resource: Resource<Unit>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                // * ignore
            }
            ResourceState.SUCCESS -> {
                this.updateEmail()
            }
            ResourceState.ERROR -> {
                this.hideProgressDialog()
                this.showMessageDialogWithOkAction(resource.message)
            }
        }
    }

    /**
     * The email is checked again against EMAIL_ADDRESS_PATTERN at the time of the call. When it
     * does not match, no request is made, so updateEmailResponseLiveData emits nothing and the
     * chain does not continue.
     */
    private fun updateEmail() {
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                context = this@EditProfileActivity,
                available = {
                    val emailMatcher = EMAIL_ADDRESS_PATTERN.matcher(this@EditProfileActivity.getEmail())
                    val isValidEmail = emailMatcher.matches()
                    if (isValidEmail) {
                        mEditProfileActivityViewModel.updateEmailApiRequest(
                            email = this@EditProfileActivity.getEmail()
                        )
                    }
                },
                error = {
                    this@EditProfileActivity.hideProgressDialog()
                    this@EditProfileActivity.showMessageDialogWithOkAction(this@EditProfileActivity.getString(R.string.msg_no_internet))
                }
            )
        }
    }

    /**
     * LOADING and SUCCESS both show the progress dialog. On SUCCESS the state is handled after a
     * 200 ms delay. When resource.data is null, no further step is scheduled.
     */
    private fun observeUpdateValidationForm(resource: Resource<ValidateEditProfileFormStates>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                this.showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                this.showProgressDialog()
                val editProfileFormValidationState = resource.data

                if (editProfileFormValidationState != null) {
                    executeThisWithDelay(
                        function = {
                            this.handleEditProfileFormValidationState(
                                editProfileFormValidationState = editProfileFormValidationState
                            )
                        },
                        delayingMillis = 200
                    )
                }
            }
            ResourceState.ERROR -> {
                this.hideProgressDialog()
                this.showMessageDialogWithOkAction(resource.message)
            }
        }
    }

    private fun handleEditProfileFormValidationState(editProfileFormValidationState: ValidateEditProfileFormStates) {
        // Each invalid state maps to a message resource. Any other state falls into the else
        // branch, which starts the name update and yields null, so no message dialog is shown.
        val invalidMessage = when (editProfileFormValidationState) {
            ValidateEditProfileFormStates.STATE_EMPTY_NAME -> {
                getStringFromThisResourceId(R.string.msg_enter_name)
            }
            ValidateEditProfileFormStates.STATE_EMPTY_EMAIL -> {
                getStringFromThisResourceId(R.string.msg_enter_email)
            }
            ValidateEditProfileFormStates.STATE_INVALID_EMAIL -> {
                getStringFromThisResourceId(R.string.msg_enter_valid_email)
            }
            ValidateEditProfileFormStates.STATE_EMPTY_EMPTY_PROFILE_PICTURE -> {
                getStringFromThisResourceId(R.string.msg_upload_a_profile_image)
            }
            else -> {
                // * Allow process to continue with further steps
                this.updateFullName()
                null
            }
        }

        // A non-null message means validation failed, so the progress dialog is hidden and the
        // chain stops here.
        if (invalidMessage != null) {
            this.hideProgressDialog()
            this.showMessageDialogWithOkAction(invalidMessage)
        }
    }


    /**
     * First network step of the chain. Its result arrives in observeUpdateFullName through
     * updateFirstNameAndLastNameResponseLiveData.
     */
    private fun updateFullName() {
        this.showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                context = this@EditProfileActivity,
                available = {
                    mEditProfileActivityViewModel.updateFirstNameAndLastNameApiRequest(
                        fullName = this@EditProfileActivity.getFullName()
                    )
                },
                error = {
                    this@EditProfileActivity.hideProgressDialog()
                    this@EditProfileActivity.showMessageDialogWithOkAction(this@EditProfileActivity.getString(R.string.msg_no_internet))
                }
            )
        }
    }

    /**
     * Inflates the view binding and sets its root as the content view; mBinding is usable only
     * after this.
     */
    private fun bindUi() {
        mBinding = ActivityEditProfileBinding.inflate(this.layoutInflater)
        this.setContentView(mBinding.root)
    }

    /**
     * The back arrow finishes the activity. Both the edit icon and the picture itself open the
     * upload sheet, and update starts validation.
     */
    private fun attachClickListeners() {
        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            this.finish()
        }

        mBinding.imageEditPicture.setOnClickListener {
            this.openImageUploadDialog()
        }

        mBinding.imageProfilePicture.setOnClickListener {
            this.openImageUploadDialog()
        }

        mBinding.buttonUpdate.setOnClickListener {
            this.handleUpdateProcess()
        }

        mBinding.cardBankDetails.setOnClickListener {
            this.navigateToBankView()
        }
        mBinding.cardChangePassword.setOnClickListener {
            this.navigateToChangePasswordView()
        }
    }

    /**
     * Maps the checked radio id to a LanguageSelection and asks for confirmation; any other id is
     * ignored. It is attached only while bindCurrentAppLanguageToUi is not updating the group.
     */
    private val mLanguageRadioButtonGroupChangeListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_chinese -> {
                    this.changeLanguageDialogConfirmation(LanguageSelection.CHINESE)
                }
                R.id.radio_english -> {
                    this.changeLanguageDialogConfirmation(LanguageSelection.ENGLISH)
                }
                R.id.radio_sinhala -> {
                    this.changeLanguageDialogConfirmation(LanguageSelection.SINHALA)
                }
                R.id.radio_tamil -> {
                    this.changeLanguageDialogConfirmation(LanguageSelection.TAMIL)
                }
            }
        }

    private fun attachLanguageSelectionRadioGroupListener() {
        mBinding.radioGroupLanguage
            .setOnCheckedChangeListener(mLanguageRadioButtonGroupChangeListener)
    }

    private fun removeLanguageSelectionRadioGroupListener() {
        mBinding.radioGroupLanguage
            .setOnCheckedChangeListener(null)
    }

    /**
     * The dialog is not cancellable, so the user must pick OK or Cancel. Cancel re-runs
     * bindCurrentAppLanguageToUi, which puts the radio group back on the saved language without
     * firing the listener again.
     */
    private fun changeLanguageDialogConfirmation(languageSelection: LanguageSelection) {
        val languageSelectionString =
            this.getLanguageSelectionInNative(languageSelection = languageSelection).languageSelectionString

        val confirmationMessage =
            this.getString(R.string.msg_confirm_language_change, languageSelectionString)
        val positiveButtonText = this.getString(R.string.action_ok)
        val negativeButtonText = this.getString(R.string.action_cancel)

        mChangeLanguageConfirmationAlertDialog = this@EditProfileActivity.showAlert(
            message = confirmationMessage,
            okActionLabel = positiveButtonText,
            okClickListener = {
                this.applyChangedAppLanguage(languageSelection = languageSelection)
            },
            leaveActionLabel = negativeButtonText,
            leaveClickListener = {
                this.bindCurrentAppLanguageToUi()
            },
            cancellable = false
        )
    }

    /**
     * The selection is saved before the restart so the new process reads the chosen language; the
     * toast shows its native name.
     */
    private fun applyChangedAppLanguage(languageSelection: LanguageSelection) {
        saveCurrentUserLanguageSelectionOnSp(languageSelection = languageSelection)
        val selectionInNative = this.getLanguageSelectionInNative(languageSelection = languageSelection)
        this.toastShort(selectionInNative.languageSelectionString)
        this.selfRestartAppAfterFakeDelay()
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK starts SplashActivity in a fresh task
     * with the back stack cleared. exitProcess(0) then ends this process, so the app starts again
     * under the saved language.
     */
    private fun selfRestartAppAfterFakeDelay() {
        executeThisWithDelay(
            function = {
                val mainActivityIntent = Intent(this, SplashActivity::class.java)
                mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                startActivity(mainActivityIntent)
                exitProcess(0)
            }
        )
    }

    /**
     * Matches by constant name with valueOf, so LanguageSelectionInNative must declare a constant
     * for every LanguageSelection name; otherwise valueOf throws IllegalArgumentException.
     */
    private fun getLanguageSelectionInNative(languageSelection: LanguageSelection): LanguageSelectionInNative {
        return LanguageSelectionInNative.valueOf(
            languageSelection.name
        )
    }

    /**
     * Only starts validation with the current field values and held URL; the rest of the chain is
     * driven by observeUpdateValidationForm.
     */
    private fun handleUpdateProcess() {
        mEditProfileActivityViewModel.validateEditProfileForm(
            name = this.getFullName(),
            email = this.getEmail(),
            imageUrl = this.mCurrentProfileImageUrl
        )
    }

    /**
     * The profile picture view is passed along so the uploaded image can be shown in it right
     * away.
     */
    private fun openImageUploadDialog() {
        val title = getStringFromThisResourceId(R.string.label_profile_picture)
        val description = getStringFromThisResourceId(R.string.label_upload_profile_picture)
        val imageView = mBinding.imageProfilePicture

        this.showSelectImagesForUploadBottomSheetDialog(
            title = title,
            description = description,
            imageView = imageView
        )
    }


    /**
     * Title, description and tag are passed to the sheet as Bundle arguments under string keys,
     * and the tag is also used as the fragment tag when showing it.
     */
    private fun showSelectImagesForUploadBottomSheetDialog(
        title: String,
        description: String,
        imageView: ImageView
    ) {
        val imageCaptureAndSelectionBottomSheetDialog = ImageCaptureAndSelectionBottomSheetDialog()
        val arguments = Bundle()

        arguments.putString("BUNDLE_KEY_TITLE", title)
        arguments.putString(
            "BUNDLE_KEY_DESCRIPTION",
            description
        )
        arguments.putString(
            "BUNDLE_KEY_TAG",
            imageCaptureAndSelectionBottomSheetDialog.TAGG
        )

        imageCaptureAndSelectionBottomSheetDialog.arguments = arguments

        // On a successful upload, the returned URL is loaded into the image view and stored as
        // mCurrentProfileImageUrl, so the next update sends it; then the sheet is dismissed. The
        // second callback value is not used.
        imageCaptureAndSelectionBottomSheetDialog.setImageUploadSuccess { downloadableUrl, _ ->
            this.updateUiWithUploadedImage(
                downloadableUrl = downloadableUrl,
                imageView = imageView
            )

            this.assignImageUrlToVariable(
 imageUrl = downloadableUrl
            )

            imageCaptureAndSelectionBottomSheetDialog.dismiss()
        }

        // Shown through supportFragmentManager under the dialog's TAGG value.
        imageCaptureAndSelectionBottomSheetDialog.show(
            supportFragmentManager,
            imageCaptureAndSelectionBottomSheetDialog.TAGG
        )
        imageCaptureAndSelectionBottomSheetDialog.activity

    }

    /**
     * Loads the uploaded URL into the given view with Coil, using ic_image as the placeholder
     * while loading, just as bindImageToUi does.
     */
    private fun updateUiWithUploadedImage(downloadableUrl: String, imageView: ImageView) {
        val imageLoader = Coil.imageLoader(imageView.context)
        val request =
            ImageRequest.Builder(imageView.context).data(downloadableUrl).target(imageView)
                .apply {
                    placeholder(R.drawable.ic_image)
                }
                .build()
        imageLoader.enqueue(
            request
        )
    }

}
