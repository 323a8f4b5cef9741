/*
 * Collects five uploaded document images (profile picture, identity card front and back, driving
 * licence front and back) into a driver request, validates it through the view model, and submits
 * it when it passes. Each card opens an upload bottom sheet with its own tag. The upload callback
 * shows the image in that card and writes the URL into the request field chosen by the tag. The
 * add button asks the view model to validate. The validation observer either shows a message for a
 * missing image or starts the network submit, whose result observer then restarts the app at the
 * splash screen or shows the error.
 */
package com.bratetix.ui.personal_document

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.bratetix.common.utill.AddPersonalDocumentImageUploadIdentifier
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.getTAGG
import com.bratetix.extensions.withNetwork
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.kotlinboilerplate.databinding.ActivityPersonalDocumentBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.image_upload.ImageCaptureAndSelectionBottomSheetDialog
import com.bratetix.ui.personal_document.PersonalDocumentActivityViewModel.ValidateAddPersonalDocumentFormStates
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui_models.request_models.PAddDriverRequest
import com.bratetix.utill.executeThisWithDelay
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalDocumentActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPersonalDocumentBinding
    private val mPersonalDocumentActivityViewModel by viewModel<PersonalDocumentActivityViewModel>()
    /**
     * Starts as an empty request and is replaced by the launching intent's extra when one is
     * present. Uploads later write their URLs into whichever object is held here, and both
     * validation and submission read it.
     */
    var mPAddDriverRequest = PAddDriverRequest()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    private fun init() {
        // Must run first: every later step reads the lateinit mBinding, which throws if it is read
        // before inflation.
        bindUi()
        bindPageTitle()
        setUpObservers()
        attachClickListeners()
        // Runs last, but it still comes before any upload can finish, because uploads need a user
        // click. Image URLs therefore land on the object taken from the intent, not on the default
        // one.
        getBundleData()
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text =
            getStringFromThisResourceId(R.string.label_personal_document)
    }


    private fun getBundleData() {
        // If the extra is absent, the default empty request is kept, so validation will report the
        // first image it finds missing.
        intent.getParcelableExtra<PAddDriverRequest?>(
            "extras_add_driver"
        )?.let {
            mPAddDriverRequest = it
        }
    }

    private fun attachClickListeners() {
        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            finish()
        }

        mBinding.buttonAddVehicle.setOnClickListener {
            validateAddVehicleForm()
        }
        mBinding.cardProfilePicture.setOnClickListener {
            showSelectImagesForUploadBottomSheetDialog(
                title = getStringFromThisResourceId(R.string.label_profile_picture),
                description = getStringFromThisResourceId(R.string.label_upload_profile_picture),
                imageView = mBinding.imageProfilePicture,
                tag = AddPersonalDocumentImageUploadIdentifier.PROFILE_PICTURE.signal()
            )
        }
        mBinding.cardNicFront.setOnClickListener {
            showSelectImagesForUploadBottomSheetDialog(
                title = getStringFromThisResourceId(R.string.label_national_identity_card_front_side),
                description = getStringFromThisResourceId(R.string.label_upload_national_identity_card_front_side),
                imageView = mBinding.imageNicFront,
                tag = AddPersonalDocumentImageUploadIdentifier.NIC_FRONT.signal()
            )
        }
        mBinding.cardNicBack.setOnClickListener {
            showSelectImagesForUploadBottomSheetDialog(
                title = getStringFromThisResourceId(R.string.label_national_identity_card_back_side),
                description = getStringFromThisResourceId(R.string.label_upload_national_identity_card_back_side),
                imageView = mBinding.imageNicBack,
                tag = AddPersonalDocumentImageUploadIdentifier.NIC_BACK.signal()
            )
        }
        mBinding.cardLicenseFront.setOnClickListener {
            showSelectImagesForUploadBottomSheetDialog(
                title = getStringFromThisResourceId(R.string.label_driving_licence_front_side),
                description = getStringFromThisResourceId(R.string.label_upload_driving_licence_front_side),
                imageView = mBinding.imageLicenseFront,
                tag = AddPersonalDocumentImageUploadIdentifier.LICENSE_FRONT.signal()
            )
        }
        mBinding.cardLicenseBack.setOnClickListener {
            showSelectImagesForUploadBottomSheetDialog(
                title = getStringFromThisResourceId(R.string.label_driving_licence_back_side),
                description = getStringFromThisResourceId(R.string.label_upload_driving_licence_back_side),
                imageView = mBinding.imageLicenseBack,
                tag = AddPersonalDocumentImageUploadIdentifier.LICENSE_BACK.signal()
            )
        }
    }

    private fun validateAddVehicleForm() {
        mPersonalDocumentActivityViewModel.validateAddPersonalDocumentForm(
            mPAddDriverRequest = mPAddDriverRequest
        )
    }


    private fun setUpObservers() {
        // Both observers use the activity as lifecycle owner, so results are delivered only while
        // it is at least started and are dropped when it is destroyed.
        mPersonalDocumentActivityViewModel.addDriverPersonalDocumentsValidateFormLiveData.observe(
            this
        ) { observeAddDriverValidation(it) }

        mPersonalDocumentActivityViewModel.addDriverResponseLiveData.observe(
            this
        ) { observeAddDriverSuccess(it) }
    }

    private fun observeAddDriverSuccess(resource: Resource<Unit>) {
        when (resource.state) {
            // Nothing is shown on loading. The progress dialog is managed by the validation and
            // submit paths instead.
            ResourceState.LOADING -> {

            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                navigateToSplashScreen()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(
                    message = resource.message
                )
            }
        }
    }

    private fun navigateToSplashScreen() {
        startActivity(
            Intent(
                this,
                SplashActivity::class.java
            )
        )
        // Finishes this activity and the ones below it in the task, so Back from the splash screen
        // cannot return to this form.
        finishAffinity()
    }

    private fun observeAddDriverValidation(resource: Resource<ValidateAddPersonalDocumentFormStates>) {
        when (resource.state) {
            ResourceState.LOADING -> {

            }
            ResourceState.SUCCESS -> {
                // The progress dialog is shown before the 200 ms delay. It is hidden later, either
                // by the message branch of the state handler or by the submit result observer.
                showProgressDialog()
                resource.data?.let { validationState ->
                    executeThisWithDelay(
                        function = {
                            handlePersonalDocumentsFormValidationState(validationState)
                        },
                        delayingMillis = 200
                    )
                }
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(
                    message = resource.message
                )
            }
        }
    }

    private fun handlePersonalDocumentsFormValidationState(
        addPersonalDocumentsFormValidationState: ValidateAddPersonalDocumentFormStates
    ) {
        // The when expression yields a message string for each empty-image state. For example,
        // STATE_EMPTY_NIC_BACK yields the identity card back-side message, which the let below
        // shows after hiding progress.
        when (addPersonalDocumentsFormValidationState) {

            ValidateAddPersonalDocumentFormStates.STATE_EMPTY_PROFILE_PICTURE -> {
                getStringFromThisResourceId(R.string.msg_upload_a_profile_image)
            }
            ValidateAddPersonalDocumentFormStates.STATE_EMPTY_NIC_FRONT -> {
                getStringFromThisResourceId(R.string.msg_upload_national_identity_card_front_side)
            }
            ValidateAddPersonalDocumentFormStates.STATE_EMPTY_NIC_BACK -> {
                getStringFromThisResourceId(R.string.msg_upload_national_identity_card_back_side)
            }
            ValidateAddPersonalDocumentFormStates.STATE_EMPTY_LICENSE_FRONT -> {
                getStringFromThisResourceId(R.string.msg_upload_driving_licence_front_side)
            }
            ValidateAddPersonalDocumentFormStates.STATE_EMPTY_LICENSE_BACK -> {
                getStringFromThisResourceId(R.string.msg_upload_driving_licence_back_side)
            }

            else -> {
                // Any other state counts as a valid form. The submit starts here, and null skips
                // the let, so the progress dialog stays up until the submit observer reacts.
                addVehicleApiRequest()
                null
            }
        }?.let {
            hideProgressDialog()
            showMessageDialogWithOkAction(
                message = it
            )
        }
    }

    private fun addVehicleApiRequest() {
        showProgressDialog()
        // The connectivity check and the view model call run on the IO dispatcher. The available
        // callback sends the request object as it is at the moment the check passes.
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                this@PersonalDocumentActivity,
                available = {
                    mPersonalDocumentActivityViewModel.addDriverApiRequest(
                        mPAddDriverRequest
                    )
                },
                error = {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(
                        message = getString(R.string.msg_no_internet)
                    )
                }
            )
        }
    }

    private fun bindUi() {
        mBinding = ActivityPersonalDocumentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun showSelectImagesForUploadBottomSheetDialog(
        title: String,
        description: String,
        imageView: ImageView,
        tag: String
    ) {
        // A new dialog is built on each card click, so every sheet gets fresh arguments and its
        // own success callback bound to the clicked card's image view.
        val imageCaptureAndSelectionBottomSheetDialog =
            ImageCaptureAndSelectionBottomSheetDialog()
        val bundle = Bundle()
        bundle.putString(
            "BUNDLE_KEY_TITLE",
            title
        )
        bundle.putString(
            "BUNDLE_KEY_DESCRIPTION",
            description
        )
        // The tag travels into the sheet and comes back as uploadTag in the success callback. That
        // is how one shared callback knows which request field to fill.
        bundle.putString(
            "BUNDLE_KEY_TAG",
            tag
        )
        imageCaptureAndSelectionBottomSheetDialog.arguments = bundle
        // On a successful upload, the preview is updated first, then the request field is set, and
        // then the sheet is closed by this activity rather than by itself.
        imageCaptureAndSelectionBottomSheetDialog.setImageUploadSuccess { uploadedImageUrl, uploadTag ->
            updateUiWithUploadedImage(
                uploadedImageUrl,
                imageView
            )
            updateModelClass(
                uploadedImageUrl,
                uploadTag
            )
            imageCaptureAndSelectionBottomSheetDialog.dismiss()
        }
        imageCaptureAndSelectionBottomSheetDialog.show(
            supportFragmentManager,
            getTAGG(imageCaptureAndSelectionBottomSheetDialog)
        )
        imageCaptureAndSelectionBottomSheetDialog.activity
    }

    private fun updateUiWithUploadedImage(
        uploadedImageUrl: String,
        imageView: ImageView
    ) {
        // Uses Coil's shared loader for the view's context. The attach-file placeholder stays
        // visible until the remote image loads, and enqueue returns without waiting.
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(uploadedImageUrl)
            .target(imageView)
            .placeholder(R.drawable.ic_attach_file)
            .build()
        imageLoader.enqueue(request)
    }

    private fun updateModelClass(
        uploadedImageUrl: String,
        uploadTag: String
    ) {
        // The tag is matched against the same signal() strings used when opening each sheet.
        // Uploading the same card again overwrites its field, and a tag that matches none of the
        // five leaves the request unchanged.
        when (uploadTag) {
            AddPersonalDocumentImageUploadIdentifier.PROFILE_PICTURE.signal() -> {
                mPAddDriverRequest.profilePicture = uploadedImageUrl
            }
            AddPersonalDocumentImageUploadIdentifier.NIC_FRONT.signal() -> {
                mPAddDriverRequest.nicImgFront = uploadedImageUrl
            }
            AddPersonalDocumentImageUploadIdentifier.NIC_BACK.signal() -> {
                mPAddDriverRequest.nicImgBack = uploadedImageUrl
            }
            AddPersonalDocumentImageUploadIdentifier.LICENSE_FRONT.signal() -> {
                mPAddDriverRequest.licenceImgFront = uploadedImageUrl
            }
            AddPersonalDocumentImageUploadIdentifier.LICENSE_BACK.signal() -> {
                mPAddDriverRequest.licenceImgBack = uploadedImageUrl
            }
        }
    }

}
