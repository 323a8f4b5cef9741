/*
 * Runs the screen where a driver records a payment: it loads payment methods into a spinner, lets
 * the driver attach a receipt image through a bottom sheet, and submits the amount, the method id
 * and the image URL. The spinner listener, the image callback and the upload button each write
 * into the shared mPAddDriverPaymentRequest. Each network call runs in a coroutine on
 * Dispatchers.IO inside withNetwork, and the results come back through three LiveData streams that
 * setupObservers registers. Submitting takes two steps: the view model first validates the
 * request, and only a state other than the three error states leads to addDriverPaymentApiRequest.
 */
package com.bratetix.ui.driver_payment_receipt.receipt_add

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.bratetix.core.BaseCoreFragment
import com.bratetix.extensions.TAGG
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.withNetwork
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.kotlinboilerplate.databinding.FragmentDriverPaymentAddBinding
import com.bratetix.ui.MainActivity
import com.bratetix.ui.image_upload.ImageCaptureAndSelectionBottomSheetDialog
import com.bratetix.ui_models.request_models.PAddDriverPaymentRequest
import com.bratetix.ui_models.response_models.PDriverPaymentMethodResponse
import com.bratetix.utill.executeThisWithDelay
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DriverPaymentAddFragment : BaseCoreFragment() {
    private lateinit var mBinding: FragmentDriverPaymentAddBinding
    val mDriverPaymentAddFragmentViewModel: DriverPaymentAddFragmentViewModel by viewModel()
    /**
     * Holds the form's values between user actions. setDefaultValueForFields replaces it with a
     * new instance instead of clearing the fields one by one.
     */
    var mPAddDriverPaymentRequest = PAddDriverPaymentRequest()

    companion object {
        fun newInstance() = DriverPaymentAddFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDriverPaymentAddBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The observers are registered before the payment-method request is launched. The image view
     * is then drawn from whatever image URL the request currently holds.
     */
    private fun init() {
        setupObservers()
        fetchDriverPaymentMethods()
        attachClickListeners()
        showImageViewPlaceHolderAccordingToUploadedImage()
    }

    /**
     * A null or blank URL shows the camera icon at a fixed width of 200 pixels. Any other value is
     * loaded through Coil at full width. Both branches show ic_image as the placeholder while
     * loading.
     */
    private fun showImageViewPlaceHolderAccordingToUploadedImage(){
        val imageUrl = mPAddDriverPaymentRequest.imageUrl
        val binding = mBinding
        if(imageUrl.isNullOrBlank()){ // Image default place holder
            binding.imageAdd.apply {
                layoutParams.width = 200
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(R.drawable.ic_open_camera)
                        .placeholder(R.drawable.ic_image)
                        .target(this)
                        .build()
                )

            }
        } else { // Image is uploaded, show it at full width
            binding.imageAdd.apply {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .placeholder(R.drawable.ic_image)
                        .target(this)
                        .build()
                )

            }
        }
    }

    private fun attachClickListeners() {
        val binding = mBinding
        // The amount is copied from the text field first, because validation reads the request
        // object and not the view.
        binding.buttonUpload.setOnClickListener {
            assignAmountDataToRequestModel()
            validateDriverPaymentForm()
        }

        binding.imageAdd.setOnClickListener {
            showImageUploadBottomSheet(
                getStringFromThisResourceId(R.string.label_payment_receipt),
                getStringFromThisResourceId(R.string.label_select_or_capture_your_image)
            )
        }

        binding.spinnerPaymentType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    position: Int,
                    rowId: Long
                ) {
                    // The selected row is turned into a PDriverPaymentMethodResponse by
                    // serialising it to JSON with Gson and parsing it back. Only its id is kept in
                    // the request.
                    val item = adapterView.selectedItem
                    val itemToObject = Gson()
                        .run {
                            val jsonValue = toJson(item)
                            fromJson<PDriverPaymentMethodResponse>(
                                jsonValue,
                                object :
                                    TypeToken<PDriverPaymentMethodResponse>() {}.type
                            )
                        }
                    mPAddDriverPaymentRequest.id = itemToObject.id
                }

                // Leaves the request's id unchanged, so the last selected method stays in place.
                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }

            }
    }

    private fun navigateToHomeScreen(){
        Intent(requireContext(), MainActivity::class.java).also {
            activity?.startActivity(it)
        }
    }

    /**
     * Passes the title, the description and TAGG to the dialog through a Bundle. When the dialog
     * reports a successful upload, the callback stores the URL, redraws the image view and closes
     * the dialog.
     */
    private fun showImageUploadBottomSheet(title: String, description: String) {

        ImageCaptureAndSelectionBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putString("BUNDLE_KEY_TITLE", title)
                putString("BUNDLE_KEY_DESCRIPTION", description)
                putString("BUNDLE_KEY_TAG", TAGG)
            }
            setImageUploadSuccess { imageUrl, _ ->
                updateRequestModel(imageUrl)
                dismiss()
            }
        }.run {
            show(this@DriverPaymentAddFragment.parentFragmentManager, TAGG)
            activity
        }

    }

    private fun updateRequestModel(url: String) {
        mPAddDriverPaymentRequest.imageUrl = url
        showImageViewPlaceHolderAccordingToUploadedImage()
    }

    /**
     * The progress dialog is shown on the calling thread before the coroutine starts. The result
     * arrives later on validateDriverPaymentFormLiveData, not as a return value.
     */
    private fun validateDriverPaymentForm() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(requireContext(),
                available = {
                    mDriverPaymentAddFragmentViewModel.validateDriverPaymentForm(
                        mPAddDriverPaymentRequest
                    )
                },
                error = {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                }
            )
        }


    }

    private fun assignAmountDataToRequestModel() {
        val binding = mBinding
        mPAddDriverPaymentRequest.amount =
            binding.editAmount.text.toString().formatAmountToTwoDecimal().toDouble()
    }


    /**
     * Each stream is tied to viewLifecycleOwner, so its callbacks stop once the fragment's view is
     * destroyed.
     */
    private fun setupObservers() {
        mDriverPaymentAddFragmentViewModel.driverPaymentMethodsLiveData.observe(viewLifecycleOwner) {
            observeDriverPaymentMethods(it)
        }
        mDriverPaymentAddFragmentViewModel.validateDriverPaymentFormLiveData.observe(
            viewLifecycleOwner
        ) {
            observeDriverPaymentFormValidation(it)
        }
        mDriverPaymentAddFragmentViewModel.addDriverPaymentLiveData.observe(viewLifecycleOwner) {
            observeDriverPaymentSuccess(it)
        }
    }

    /**
     * On success, the fields are reset and MainActivity is started only after the user presses OK.
     * An error shows the message carried by the Resource.
     */
    private fun observeDriverPaymentSuccess(driverPaymentSuccess: Resource<Unit>) {
        when (driverPaymentSuccess.state) {
            ResourceState.LOADING -> showProgressDialog()
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(
                    getString(R.string.msg_successfully_added_driver_payment),
                    {
                        setDefaultValueForFields()
                        navigateToHomeScreen()
                    }
                )
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(driverPaymentSuccess.message)
            }
            else -> Unit
        }
    }

    private fun setDefaultValueForFields(){
        // The spinner is not reset here, so the request's id is set again only when onItemSelected
        // next fires.
        mPAddDriverPaymentRequest = PAddDriverPaymentRequest()
        val binding = mBinding
        binding.editAmount.setText("")
        showImageViewPlaceHolderAccordingToUploadedImage()
    }

    private fun observeDriverPaymentFormValidation(driverPaymentForm: Resource<DriverPaymentAddFragmentViewModel.ValidateAddDriverPaymentFormStates>) {
        when (driverPaymentForm.state) {
            ResourceState.LOADING -> showProgressDialog()
            ResourceState.SUCCESS -> {
                // The progress dialog stays up on success. After a 200 ms delay, the handler
                // either hides it with an error message or keeps it up while the upload starts.
                showProgressDialog()
                driverPaymentForm.data?.let { validationState ->
                    executeThisWithDelay({
                        handleAddDriverPaymentFormValidationState(validationState)
                    }, 200)
                }
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(driverPaymentForm.message)
            }
            else -> Unit
        }
    }

    private fun handleAddDriverPaymentFormValidationState(addDriverPaymentFormValidationState: DriverPaymentAddFragmentViewModel.ValidateAddDriverPaymentFormStates) {
        // Each of the three error states maps to a user message. Any other state starts the upload
        // and yields null, so no dialog is shown and the progress dialog stays up.
        val message = when (addDriverPaymentFormValidationState) {
            DriverPaymentAddFragmentViewModel.ValidateAddDriverPaymentFormStates.STATE_EMPTY_RECEIPT_IMAGE -> {
                getStringFromThisResourceId(R.string.msg_select_receipt_image)
            }

            DriverPaymentAddFragmentViewModel.ValidateAddDriverPaymentFormStates.STATE_INVALID_AMOUNT -> {
                getStringFromThisResourceId(R.string.msg_enter_valid_amount)
            }

            DriverPaymentAddFragmentViewModel.ValidateAddDriverPaymentFormStates.STATE_EMPTY_PAYMENT_TYPE -> {
                getStringFromThisResourceId(R.string.msg_select_payment_type)
            }

            else -> {
                uploadPaymentDetails()
                null
            }
        }

        // The progress dialog is hidden only when a validation message is about to be shown.
        message?.let {
            hideProgressDialog()
            showMessageDialogWithOkAction(it)
        }
    }

    /**
     * Sends the current request object as it stands. The outcome is delivered to
     * observeDriverPaymentSuccess through addDriverPaymentLiveData.
     */
    private fun uploadPaymentDetails() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(requireContext(),
                available = {
                    mDriverPaymentAddFragmentViewModel.addDriverPaymentApiRequest(
                        mPAddDriverPaymentRequest
                    )
                },
                error = {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                }
            )
        }
    }

    /**
     * On success, the list is handed to addPaymentDataToSpinner. LOADING and ERROR drive the
     * progress dialog and the message dialog in the same way as the other two observers.
     */
    private fun observeDriverPaymentMethods(driverPaymentMethods: Resource<List<PDriverPaymentMethodResponse>>) {
        when (driverPaymentMethods.state) {
            ResourceState.LOADING -> showProgressDialog()
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                addPaymentDataToSpinner(driverPaymentMethods)
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(driverPaymentMethods.message)
            }
            else -> Unit
        }
    }

    private fun addPaymentDataToSpinner(driverPaymentMethods: Resource<List<PDriverPaymentMethodResponse>>) {

        // If the Resource carries no data, the adapter is null and the spinner is given no rows.
        // Otherwise ArrayAdapter shows each item using its toString.
        val adapterSpinner =
            driverPaymentMethods.data?.let {
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    it
                )
            }
        adapterSpinner?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val binding = mBinding
        binding.spinnerPaymentType.adapter = adapterSpinner

    }

    /**
     * Called once from init. The list reaches the spinner through driverPaymentMethodsLiveData, so
     * the spinner stays empty until that data arrives.
     */
    private fun fetchDriverPaymentMethods() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(requireContext(),
                available = {
                    mDriverPaymentAddFragmentViewModel.fetchDriverPaymentMethodApiRequest()
                },
                error = {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                })
        }
    }

}
