/*
 * Turns a camera snapshot or a picked gallery file into bytes, then drives a three-step upload
 * chain through the view model. uploadImage stores the bytes, shows the progress dialog and starts
 * the first request. Each LiveData observer starts the next request on SUCCESS: the content-path
 * reply leads to the upload-URL request, and that reply leads to the PUT of the stored bytes. The
 * document-upload reply closes the dialog and invokes the success callback. An ERROR at any step
 * closes the dialog and shows the server message, which ends the chain.
 */
package com.bratetix.ui.image_upload

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bratetix.core.BaseCoreBottomSheetDialogFragment
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.BottomImageCaptureAndSelectionDialogBinding
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.ByteArrayOutputStream

/**
 * Takes a picture with the camera or picks one from the gallery, uploads it (upload path, upload
 * URL, PUT) and hands the downloadable URL and the caller's BUNDLE_KEY_TAG to setImageUploadSuccess.
 */
class ImageCaptureAndSelectionBottomSheetDialog : BaseCoreBottomSheetDialogFragment() {

    private lateinit var mBinding: BottomImageCaptureAndSelectionDialogBinding
    private val mImageCaptureAndSelectionViewModel: ImageCaptureAndSelectionViewModel by viewModel()

    /**
     * Receives the downloadable URL and the upload tag. If it is never set, a finished upload is
     * reported to no one.
     */
    private var mOnImageUploadSuccess: ((String, String) -> Unit)? = null
    /**
     * Becomes empty when the arguments carry no tag.
     */
    private var mUploadTag: String = ""
    /**
     * Held between steps because the bytes are sent only once the upload URL arrives. A new pick
     * overwrites them.
     */
    private var mImageBytes: ByteArray? = null
    /**
     * Set from the first reply's returnUrl and read only when the last step succeeds.
     */
    private var mDownloadableUrl: String? = null

    /**
     * Launchers are registered as field initialisers, so they exist before the fragment is
     * created, as the Activity Result API requires.
     */
    private val mTakePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            bitmap?.let {
                // A null bitmap from a cancelled capture skips this block, so nothing is uploaded.
                val outputStream = ByteArrayOutputStream()
                // Re-encodes the preview bitmap as JPEG at quality 90 before upload.
                it.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                uploadImage(outputStream.toByteArray())
            }
        }

    /**
     * The camera opens only once permission is granted. A refusal does nothing.
     */
    private val mCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) mTakePictureLauncher.launch(null)
        }

    private val mSelectImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                // Reads the whole picked file into memory. A null stream from the resolver skips
                // the upload.
                requireContext().contentResolver.openInputStream(it)?.use { inputStream ->
                    uploadImage(inputStream.readBytes())
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BottomImageCaptureAndSelectionDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // init runs before super.onViewCreated, so observers and click listeners are in place
        // first.
        init()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun init() {
        // Arguments are read first, so mUploadTag is set before any upload can be started.
        rearArguments()
        setupObservers()
        attachClickListeners()
    }

    private fun rearArguments() {
        mBinding.textTitle.text = arguments?.getString("BUNDLE_KEY_TITLE")
        mBinding.textDescription.text = arguments?.getString("BUNDLE_KEY_DESCRIPTION")
        mUploadTag = arguments?.getString("BUNDLE_KEY_TAG") ?: ""
    }

    private fun attachClickListeners() {
        mBinding.imageOpenCamera.setOnClickListener {
            mCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        mBinding.imageAttachImages.setOnClickListener {
            mSelectImageLauncher.launch("image/*")
        }
    }

    fun setImageUploadSuccess(onImageUploadSuccess: (String, String) -> Unit) {
        mOnImageUploadSuccess = onImageUploadSuccess
    }

    private fun setupObservers() {
        // Step one keeps the public returnUrl for the final callback and requests an upload URL
        // for the returned path. A null uploadPath throws here.
        mImageCaptureAndSelectionViewModel.uploadContentPathResponseLiveData.observe(viewLifecycleOwner) { resource ->
            onResource(resource) {
                mDownloadableUrl = it.returnUrl
                mImageCaptureAndSelectionViewModel.fetchUploadUrlApiRequest(it.uploadPath!!)
            }
        }
        // Step two wraps the stored bytes as an image/jpeg body and sends them to the returned
        // upload URL.
        mImageCaptureAndSelectionViewModel.uploadUrlResponseLiveData.observe(viewLifecycleOwner) { resource ->
            onResource(resource) {
                mImageCaptureAndSelectionViewModel.uploadDocumentsApiRequest(
                    it.uploadURL!!, mImageBytes!!.toRequestBody("image/jpeg".toMediaType())
                )
            }
        }
        // Step three closes the progress dialog and reports the URL kept in step one together with
        // the tag.
        mImageCaptureAndSelectionViewModel.documentUploadResponseLiveData.observe(viewLifecycleOwner) { resource ->
            onResource(resource) {
                hideProgressDialog()
                mOnImageUploadSuccess?.invoke(mDownloadableUrl!!, mUploadTag)
            }
        }
    }

    /**
     * LOADING does nothing because the progress dialog is already showing from uploadImage. On
     * SUCCESS the step runs only when data is non-null. On ERROR the dialog is closed and the
     * message shown.
     */
    private fun <T> onResource(resource: Resource<T>, onSuccess: (T) -> Unit) {
        when (resource.state) {
            ResourceState.LOADING -> {}
            ResourceState.SUCCESS -> resource.data?.let(onSuccess)
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(resource.message)
            }
        }
    }

    private fun uploadImage(imageBytes: ByteArray) {
        mImageBytes = imageBytes
        showProgressDialog()
        // Starts the first request on the IO dispatcher. The second lambda passed to withNetwork
        // closes the dialog and shows the no-internet text.
        lifecycleScope.launch(Dispatchers.IO) {
            requireContext().withNetwork({
                mImageCaptureAndSelectionViewModel.fetchUploadContentPathApiRequest()
            }, {
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }
}
