/*
 * Collects the details and document photos for a new vehicle into one PAddVehicleRequest, has
 * AddVehicleActivityViewModel validate it, then submits it. Startup reads the intent flags, then
 * loads fuel types and, once they arrive, insurers into their spinners. Brand and model come back
 * from two selection screens, and images come from a bottom sheet whose callback fills the
 * matching photo field. Typed fields are copied into the request only when Register is tapped.
 * Validation, creation and logout results arrive through LiveData observers that drive the
 * progress and message dialogs; after a successful create, a first vehicle leads to logout and the
 * splash screen, any other to the home screen.
 */
package com.bratetix.ui.add_vehicle

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.bratetix.common.utill.AddVehicleImageUploadIdentifier
import com.bratetix.extensions.TAGG
import com.bratetix.extensions.getBooleanData
import com.bratetix.extensions.getStringData
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.invisible
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityAddVehicleBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.MainActivity
import com.bratetix.ui.MainActivityViewModel
import com.bratetix.ui.image_upload.ImageCaptureAndSelectionBottomSheetDialog
import com.bratetix.ui.login.LoginActivityViewModel
import com.bratetix.ui.select_vehicle_brand.SelectVehicleBrandActivity
import com.bratetix.ui.select_vehicle_model.SelectVehicleModelActivity
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui_models.request_models.PAddVehicleRequest
import com.bratetix.ui_models.request_models.PFuelType
import com.bratetix.ui_models.request_models.PInsurer
import com.bratetix.ui_models.request_models.PMake
import com.bratetix.ui_models.request_models.PModel
import com.bratetix.ui_models.request_models.PVehicleClass
import com.bratetix.ui_models.response_models.PFuelTypesResponse
import com.bratetix.ui_models.response_models.PInsurerResponse
import com.bratetix.ui_models.response_models.PLoginResponse
import com.bratetix.utill.executeThisWithDelay
import com.bratetix.utill.getPreviousFiftyYearsListFromCurrentYear
import com.google.gson.Gson
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddVehicleActivity : BaseActivity() {


    /**
     * Set in bindUi, which init runs first; every later step reaches views through it, so nothing
     * may read it before that call.
     */
    private lateinit var mBinding: ActivityAddVehicleBinding
    /**
     * Read from the intent in getBundleDataFromArgument; when true, isPrimary is forced on, and
     * after a successful create the user is logged out instead of being sent home.
     */
    private var mIsDriverAddingFirstVehicle = false
    internal val mAddVehicleActivityViewModel: AddVehicleActivityViewModel by viewModel()
    internal val mMainActivityViewModel: MainActivityViewModel by viewModel()
    private val mLoginActivityViewModel: LoginActivityViewModel by viewModel()
    /**
     * Starts true and is then overwritten from the intent; it governs both the header back icon
     * and the system back key.
     */
    private var mIsUserAllowToNavigateBack = true
    /**
     * Single mutable request that every picker, spinner, image callback and text field writes
     * into; validation and the create call both read this same instance.
     */
    internal var mPAddVehicleRequest = PAddVehicleRequest()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
    /**
     * Order matters here. The binding must exist before any view is touched, and the intent flags
     * must be read before controlIsPrimaryButtonVisibility and setupBackButtonVisibility, which
     * branch on them.
     */
    private fun init() {
        bindUi()
        bindPageTitle()
        getBundleDataFromArgument()
        bindManufacturerYearsToSpinner()
        controlIsPrimaryButtonVisibility()
        setupBackButtonVisibility()
        attachClickListeners()
        setUpObservers()
        // After setUpObservers, so the view model is made here on the main thread and not a second
        // one by the fetch's IO coroutine, whose result the observers would then miss.
        fetchFuelTypes()
    }

    /**
     * For a first vehicle the request is marked primary and the checkbox is hidden, so the user
     * cannot unset it. Otherwise isPrimary changes only through the checkbox listener and keeps
     * whatever PAddVehicleRequest starts with until the box is toggled.
     */
    private fun controlIsPrimaryButtonVisibility() {
        if (mIsDriverAddingFirstVehicle) {
            mPAddVehicleRequest.isPrimary = mIsDriverAddingFirstVehicle
            mBinding.linearIsPrimary.makeGone()
        } else {
            mBinding.linearIsPrimary.makeVisible()
        }
    }

    /**
     * Called only from handleLoginFormValidationState for a state it does not map to a message.
     * The outcome is not returned here; it arrives in handleCreateVehicleResponse through
     * createVehicleResponseLiveData.
     */
    private fun makeAddNewVehicleRequest() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                { mAddVehicleActivityViewModel.createVehicleApiRequest(mPAddVehicleRequest) },
                { hideProgressDialog() }
            )
        }
    }

    /**
     * Called from handleFuelTypesResponse after fuel types load, so the two lookups run one after
     * the other; results land in handleInsurerResponse.
     */
    private fun fetchInsurer() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                { mAddVehicleActivityViewModel.fetchInsurersApiRequest() },
                { hideProgressDialog() }
            )
        }
    }

    /**
     * First link of the startup chain: its SUCCESS handler fills the fuel spinner and then calls
     * fetchInsurer.
     */
    private fun fetchFuelTypes() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                { mAddVehicleActivityViewModel.fetchFuelTypesApiRequest() },
                { hideProgressDialog() }
            )
        }
    }

    /**
     * The spinner items are whatever getPreviousFiftyYearsListFromCurrentYear returns; the chosen
     * entry reaches the request only through the selection listener set in attachClickListeners.
     */
    private fun bindManufacturerYearsToSpinner() {
        val spinnerLength = ArrayAdapter(
            this, android.R.layout.simple_spinner_item,
            getPreviousFiftyYearsListFromCurrentYear()
        )
        spinnerLength.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.spinnerManufacturerYear.adapter = spinnerLength
    }


    private fun bindUi() {
        mBinding = ActivityAddVehicleBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text =
            getStringFromThisResourceId(R.string.label_add_vehicle)
    }
    /**
     * Wires every input to mPAddVehicleRequest. Only the Register button triggers validation, and
     * edit-text values are copied in at that moment rather than on each keystroke.
     */
    private fun attachClickListeners() {
        // The five image cards differ only in texts, target ImageView and identifier. The
        // identifier travels through the bottom sheet and back, so updateAddVehicleModelClass
        // knows which photo field to fill.
        mBinding.cardRevenueLicense.setOnClickListener {
            val title = getStringFromThisResourceId(R.string.label_revenue_license)
            val description = getStringFromThisResourceId(R.string.label_a_revenue_license_is_needed_with_dots)
            showSelectImagesForUploadBottomSheetDialog(
                title, description, mBinding.imageRevenueLicense,
                AddVehicleImageUploadIdentifier.REVENUE_LICENSE.signal()
            )
        }
        mBinding.cardInsurance.setOnClickListener {
            val title = getStringFromThisResourceId(R.string.label_insurance)
            val description = getStringFromThisResourceId(R.string.label_a_vehicle_insurance_is_needed_with_dots)
            showSelectImagesForUploadBottomSheetDialog(
                title, description, mBinding.imageVehicleInsurance,
                AddVehicleImageUploadIdentifier.VEHICLE_INSURANCE.signal()
            )
        }

        mBinding.cardFrontImage.setOnClickListener {
            val title = getStringFromThisResourceId(R.string.label_vehicle_front_image)
            val description = getStringFromThisResourceId(R.string.label_a_vehicle_image_is_needed)
            showSelectImagesForUploadBottomSheetDialog(
                title, description, mBinding.imageFrontImage,
                AddVehicleImageUploadIdentifier.VEHICLE_FRONT_IMAGE.signal()
            )
        }

        mBinding.cardBackImage.setOnClickListener {
            val title = getStringFromThisResourceId(R.string.label_vehicle_back_image)
            val description = getStringFromThisResourceId(R.string.label_a_vehicle_image_is_needed)
            showSelectImagesForUploadBottomSheetDialog(
                title, description, mBinding.imageBackImage,
                AddVehicleImageUploadIdentifier.VEHICLE_BACK_IMAGE.signal()
            )
        }
        mBinding.cardInsideImage.setOnClickListener {
            val title = getStringFromThisResourceId(R.string.label_vehicle_inside_image)
            val description = getStringFromThisResourceId(R.string.label_a_vehicle_image_is_needed)
            showSelectImagesForUploadBottomSheetDialog(
                title, description, mBinding.imageInsideImage,
                AddVehicleImageUploadIdentifier.VEHICLE_INSIDE_IMAGE.signal()
            )
        }
        // Copies the text fields first so validation sees the current plate and capacities; the
        // outcome arrives in handleAddVehicleValidationForm.
        mBinding.buttonRegister.setOnClickListener {
            assignEditTextFieldDataToModel()
            mAddVehicleActivityViewModel.validateCreateVehicleForm(mPAddVehicleRequest)
        }
        // Fires only when the checked state changes. For a first vehicle the checkbox is hidden,
        // so the user cannot reach it to clear the forced primary flag.
        mBinding.checkIsPrimary.setOnCheckedChangeListener { _, isChecked ->
            mPAddVehicleRequest.isPrimary = isChecked
        }
        // Ends the screen directly without going through onBackPressed; setupBackButtonVisibility
        // hides this icon when back navigation is not allowed.
        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            finish()
        }
        mBinding.textBrand.setOnClickListener {
            navigateToVehicleBrandSelectionScreen()
        }
        mBinding.textModel.setOnClickListener {
            navigateToVehicleModelSelectionScreen()
        }
        // Android also reports the first item as selected once the adapter is laid out, so
        // manufactureYear is filled even if the user never touches this spinner.
        mBinding.spinnerManufacturerYear.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                i: Int,
                l: Long,
            ) {
                mPAddVehicleRequest.manufactureYear = adapterView.selectedItem.toString()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        // Like the year spinner, this fires for the first item as soon as addInsurerDataToSpinner
        // sets an adapter, so an insurer is stored without any user action.
        mBinding.spinnerInsurance.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // The adapter holds PInsurerResponse items, but selectedItem is typed Any. A Gson
                // round trip through JSON turns it back into a PInsurerResponse, and the result is
                // null only when nothing is selected.
                val selectedItem = parent?.selectedItem
                val response: PInsurerResponse? = selectedItem?.let {
                    Gson().run {
                        fromJson<PInsurerResponse>(
                            toJson(it),
                            object : com.google.gson.reflect.TypeToken<PInsurerResponse>() {}.type
                        )
                    }
                }
                response?.let {
                    // Only the name and id are carried into the request.
                    mPAddVehicleRequest.insurer = PInsurer(it.name, response.id)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        mBinding.spinnerFuelType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Same JSON round trip as the insurer spinner, here producing a PFuelTypesResponse
                // from the adapter's item.
                val selectedItem = parent?.selectedItem
                val response: PFuelTypesResponse? = selectedItem?.let {
                    Gson().run {
                        fromJson<PFuelTypesResponse>(
                            toJson(it),
                            object : com.google.gson.reflect.TypeToken<PFuelTypesResponse>() {}.type
                        )
                    }
                }
                response?.let {
                    mPAddVehicleRequest.fuelType = PFuelType(it.name, response.id)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    }

    /**
     * Only these three fields come from free text. Everything else in the request is set by
     * listeners and result callbacks as the user goes.
     */
    private fun assignEditTextFieldDataToModel() {
        assignNumberPlateData()
        assignPassengerCapacity()
        assignLuggageCapacity()
    }

    private fun assignLuggageCapacity() {
        mPAddVehicleRequest.luggageCapacity = getLuggageCapacity()
    }

    /**
     * An empty field becomes -1 so the view model's validation can report it. Text that is not a
     * valid Int, for example "12a" or anything above 2147483647, also becomes -1.
     */
    private fun getLuggageCapacity() =
        if (mBinding.editLuggageCapacity.text.toString().isNotEmpty())
            mBinding.editLuggageCapacity.text.toString().toIntOrNull() ?: -1
        else -1

    private fun assignPassengerCapacity() {
        mPAddVehicleRequest.passengerCapacity = getPassengerCapacity()
    }

    /**
     * Follows the same -1 rule as getLuggageCapacity. Any parsable Int, including 0 or a negative
     * number, is kept as typed and left for the view model to judge.
     */
    private fun getPassengerCapacity() =
        if (mBinding.editPassengerCapacity.text.toString().isNotEmpty())
            mBinding.editPassengerCapacity.text.toString().toIntOrNull() ?: -1
        else -1

    private fun assignNumberPlateData() {
        mPAddVehicleRequest.registrationNumber = getNumberPlate()
    }

    /**
     * Taken as typed, without trimming, so an empty or blank plate still reaches the view model's
     * validation.
     */
    private fun getNumberPlate() = mBinding.editNumberPlateNumber.text.toString()


    private fun navigateToVehicleModelSelectionScreen() {
        // The model screen needs the chosen brand's id as an extra. Without a stored brand, the
        // user gets a message dialog instead.
        if(isUserAllowToNavigateModelScreen()) {
            val intent = Intent(this, SelectVehicleModelActivity::class.java)
            intent.putExtra("BUNDLE_KEY_VEHICLE_BRAND_ID", mPAddVehicleRequest.make?.id)
            mActivityResultsForSelectVehicleModelActivity.launch(intent)
        } else {
            showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_select_vehicle_brand_first))
        }
    }

    private fun isUserAllowToNavigateModelScreen(): Boolean {
      // True only after a brand result carrying both an id and a name has been stored by
      // updateTheAddVehicleRequestModelBrand.
      return mPAddVehicleRequest.make?.id != null
    }

    private fun navigateToVehicleBrandSelectionScreen() {
        mActivityResultsForSelectVehicleBrandActivity.launch(
            Intent(
                this,
                SelectVehicleBrandActivity::class.java
            )
        )
    }
    /**
     * Registered as property initializers so that both launchers exist before the activity is
     * started, as the Activity Result API requires.
     */
    private val mActivityResultsForSelectVehicleBrandActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val brandId =
                    result.data?.getStringExtra("BUNDLE_KEY_VEHICLE_BRAND_ID")
                val brandName =
                    result.data?.getStringExtra("BUNDLE_KEY_VEHICLE_BRAND_NAME")
                // The label is set even when the name extra is missing, while the request changes
                // only if both the id and the name are present.
                bindBrandDataToUi(brandName)
                updateTheAddVehicleRequestModelBrand(brandId, brandName)

            }
        }
    private val mActivityResultsForSelectVehicleModelActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val modelId =
                    result.data?.getStringExtra("BUNDLE_KEY_VEHICLE_MODEL_ID")
                val modelName =
                    result.data?.getStringExtra("BUNDLE_KEY_VEHICLE_MODEL_NAME")
                // As with the brand, the label shows modelName even without an id, and in that
                // case the request keeps its previous model.
                bindModelDataToUi(modelName)
                updateTheAddVehicleRequestVehicleModel(modelId, modelName)

            }
        }

    private fun updateTheAddVehicleRequestVehicleModel(
        modelId: String?, modelName: String?
    ) {
        if (modelId != null && modelName != null) {
            mPAddVehicleRequest.model = PModel(
                name = modelName,
                id = modelId
            )
        }
    }

    private fun bindModelDataToUi(modelName: String?) {
       mBinding.textModel.text = modelName
    }

    private fun updateTheAddVehicleRequestModelBrand(
        brandId: String?, brandName: String?
    ) {
        if (brandId != null && brandName != null) {
            // A different brand id invalidates the chosen model. Pick brand A and model X, then
            // brand B: model becomes null and its label is cleared. Picking brand A again keeps X.
            // On the first pick make is null, so this clearing runs then too, with nothing to
            // clear.
            if (mPAddVehicleRequest.make?.id != brandId) {
                mPAddVehicleRequest.model = null
                bindModelDataToUi(null)
            }
            mPAddVehicleRequest.make = PMake(
                name = brandName,
                id = brandId
            )
        }
    }

    private fun bindBrandDataToUi(brandName: String?) {
        mBinding.textBrand.text = brandName
    }

    /**
     * Observers follow this activity's lifecycle, so their callbacks run on the main thread while
     * it is active, even though the requests are launched on Dispatchers.IO.
     */
    private fun setUpObservers() {
        mAddVehicleActivityViewModel.fuelTypesMakeResponseLiveData.observe(
            this
        ){ handleFuelTypesResponse(it) }
        mAddVehicleActivityViewModel.insurerResponseLiveData.observe(
            this
        ){ handleInsurerResponse(it) }
        mAddVehicleActivityViewModel.createVehicleRequestValidateFormLiveData.observe(
            this
        ){ handleAddVehicleValidationForm(it) }
        mAddVehicleActivityViewModel.createVehicleResponseLiveData.observe(
            this
        ){ handleCreateVehicleResponse(it) }
        // Logout is requested only from handleVehicleAddSuccessNavigation, for a first vehicle.
        mMainActivityViewModel.userLogoutRequestLiveData.observe(
            this
        ){ observeUserLogoutRequest(it) }
    }

    private fun observeUserLogoutRequest(resource: Resource<Boolean>?) {
        // The resource is nullable here; a null value falls to else and does nothing.
        when(resource?.state){
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                navigateToSplashScreen()
            }
            // On failure the user stays on this screen and sees the error message.
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(resource.message)
            }
            else -> {}
        }
    }

    private fun handleCreateVehicleResponse(createVehicleResponse: Resource<Unit>) {
        when(createVehicleResponse.state){
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            // Success does not navigate at once. Navigation waits until the user confirms the
            // success dialog through its callback.
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                showVehicleAddedSuccessMessage()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(createVehicleResponse.message)
            }
            else -> {}
        }
    }

    private fun showVehicleAddedSuccessMessage() {
        showMessageDialogWithOkAction(
            getStringFromThisResourceId(R.string.msg_successfully_added_new_vehicle),
            {
                handleVehicleAddSuccessNavigation()
            }
        )
    }

    private fun makeUserLogoutRequest() {
        showProgressDialog()

        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                { mMainActivityViewModel.logoutUserApiRequest() },
                { hideProgressDialog() }
            )
        }
    }

    private fun observeLoginUserRequest(resources: Resource<PLoginResponse>) {
        when (resources.state) {
            ResourceState.LOADING -> {}
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                navigateToSplashScreen()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                navigateToSplashScreen()
            }
            else -> {}
        }
    }

    /**
     * A driver adding the first vehicle is logged out and restarted from the splash screen; any
     * other user returns to the home screen.
     */
    private fun handleVehicleAddSuccessNavigation() {
        if(mIsDriverAddingFirstVehicle){
            makeUserLogoutRequest()
        } else {
            navigateToHomeScreen()
        }
    }
    private fun navigateToSplashScreen(){
        startActivity(Intent(this, SplashActivity::class.java))
        // finishAffinity removes this activity and those below it in the task, so back cannot
        // return to the form.
        finishAffinity()
    }

    private fun navigateToHomeScreen(){
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }

    /**
     * SUCCESS only means the view model produced a state, not that the form is valid. The progress
     * dialog stays up and the state is handled by handleLoginFormValidationState after
     * executeThisWithDelay with a delay of 200.
     */
    private fun handleAddVehicleValidationForm(validatedResponse: Resource<out AddVehicleActivityViewModel.ValidateAddVehicleFormStates>) {
        when (validatedResponse.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }

            ResourceState.SUCCESS -> {
               showProgressDialog()
               validatedResponse.data?.let {
                   executeThisWithDelay(
                       { handleLoginFormValidationState(it) }, 200
                   )
               }
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(validatedResponse.message)
            }

            else -> {}
        }
    }

    private fun handleLoginFormValidationState(
        addVehicleFormValidationState: AddVehicleActivityViewModel.ValidateAddVehicleFormStates,
    ) {
        // Each listed state maps to its message. Any state not listed falls to else, which starts
        // the create request and yields null, so no message dialog follows and the progress dialog
        // stays up for the request.
        val message = when (addVehicleFormValidationState) {
            AddVehicleActivityViewModel.ValidateAddVehicleFormStates.STATE_EMPTY_VEHICLE_BRAND -> {
                getStringFromThisResourceId(R.string.msg_select_vehicle_brand)
            }
            AddVehicleActivityViewModel.ValidateAddVehicleFormStates.STATE_EMPTY_VEHICLE_MODEL -> {
                getStringFromThisResourceId(R.string.msg_select_vehicle_model)
            }
            AddVehicleActivityViewModel.ValidateAddVehicleFormStates.STATE_EMPTY_REGISTRATION_NUMBER -> {
                getStringFromThisResourceId(R.string.msg_enter_registration_number)
            }
            AddVehicleActivityViewModel.ValidateAddVehicleFormStates.STATE_INVALID_PASSENGER_CAPACITY -> {
                getStringFromThisResourceId(R.string.msg_enter_valid_passenger_capacity)
            }
            AddVehicleActivityViewModel.ValidateAddVehicleFormStates.STATE_INVALID_LUGGAGE_CAPACITY -> {
                getStringFromThisResourceId(R.string.msg_enter_valid_luggage_capacity)
            }
            AddVehicleActivityViewModel.ValidateAddVehicleFormStates.STATE_EMPTY_REVENUE_LICENSE_IMAGE -> {
                getStringFromThisResourceId(R.string.msg_upload_revenue_license_image)
            }
            AddVehicleActivityViewModel.ValidateAddVehicleFormStates.STATE_EMPTY_INSURANCE_IMAGE -> {
                getStringFromThisResourceId(R.string.msg_upload_vehicle_insurance_image)
            }
            AddVehicleActivityViewModel.ValidateAddVehicleFormStates.STATE_EMPTY_FRONT_IMAGE -> {
                getStringFromThisResourceId(R.string.msg_upload_vehicle_front_image)
            }
            AddVehicleActivityViewModel.ValidateAddVehicleFormStates.STATE_EMPTY_BACK_IMAGE -> {
                getStringFromThisResourceId(R.string.msg_upload_vehicle_back_image)
            }
            AddVehicleActivityViewModel.ValidateAddVehicleFormStates.STATE_EMPTY_INSIDE_IMAGE -> {
                getStringFromThisResourceId(R.string.msg_upload_vehicle_inside_image)
            }
            else -> {
                makeAddNewVehicleRequest()
                null
            }
        }
        // Only the message states reach here. The progress dialog is hidden first so the message
        // is not left under a spinner.
        message?.let {
            hideProgressDialog()
            showMessageDialogWithOkAction(it)
        }
    }

    private fun handleInsurerResponse(pInsurerResponse: Resource<out List<PInsurerResponse>>) {
        when (pInsurerResponse.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }

            // This is the last step of the startup chain, so the progress dialog shown for fuel
            // types is finally hidden here.
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                addInsurerDataToSpinner(pInsurerResponse)
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(pInsurerResponse.message)
            }

            else -> {}
        }
    }

    private fun addInsurerDataToSpinner(pInsurerResponse: Resource<out List<PInsurerResponse>>) {
        // When data is null the spinner gets a null adapter and shows nothing; items are displayed
        // through their toString().
        val insurerResponse = pInsurerResponse.data?.let {
            ArrayAdapter(this, android.R.layout.simple_spinner_item, it)
        }
        insurerResponse?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.spinnerInsurance.adapter = insurerResponse
    }


    private fun handleFuelTypesResponse(pFuelTypeResponse: Resource<out List<PFuelTypesResponse>>) {
        when (pFuelTypeResponse.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }

            // The progress dialog is not hidden here. fetchInsurer shows it again, and
            // handleInsurerResponse hides it when insurers arrive.
            ResourceState.SUCCESS -> {
                addFuelTypeDataToSpinner(pFuelTypeResponse)
                fetchInsurer()
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(pFuelTypeResponse.message)
            }

            else -> {}
        }
    }

    private fun addFuelTypeDataToSpinner(pFuelTypeResponse: Resource<out List<PFuelTypesResponse>>) {
        val fuelType = pFuelTypeResponse.data?.let {
            ArrayAdapter(this, android.R.layout.simple_spinner_item, it)
        }
        fuelType?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.spinnerFuelType.adapter = fuelType
    }

    /**
     * Reads mIsUserAllowToNavigateBack, so init must run it after getBundleDataFromArgument.
     */
    private fun setupBackButtonVisibility() {
        mBinding.partialIncludedHeader.imageBack.apply {
            if (mIsUserAllowToNavigateBack) {
                makeVisible()
            } else {
                invisible()
            }
        }
    }

    override fun onBackPressed() {
        // When back navigation is not allowed, the system back key does nothing on this screen.
        if (mIsUserAllowToNavigateBack) {
            super.onBackPressed()
        }
    }

    /**
     * The vehicle class is not picked on this screen; it comes only from the launching intent.
     */
    private fun getBundleDataFromArgument() {
        getUserAllowBackNavigationData()
        getUserIsAddingFirstVehicleData()
        getVehicleClassData()
    }

    private fun getVehicleClassData() {
        val classId = intent.getStringData("BUNDLE_KEY_VEHICLE_CLASS_ID")
        val className = intent.getStringData("BUNDLE_KEY_VEHICLE_CLASS_NAME")
        updateTheAddVehicleRequestModelVehicleClass(classId, className)
    }
    private fun updateTheAddVehicleRequestModelVehicleClass(
        classId: String?, className: String?
    ) {
        // Both extras must be present; otherwise vehicleClass keeps the value PAddVehicleRequest
        // was created with.
        if (classId != null && className != null) {
            mPAddVehicleRequest.vehicleClass = PVehicleClass(
                id = classId,
                name = className
            )
        }
    }
    private fun getUserAllowBackNavigationData() {
        mIsUserAllowToNavigateBack = intent.getBooleanData("BUNDLE_KEY_CAN_GO_BACK")
    }

    private fun getUserIsAddingFirstVehicleData() {
        mIsDriverAddingFirstVehicle = intent.getBooleanData("BUNDLE_KEY_IS_DRIVER_ADDING_FIRST_VEHICLE")
    }

    private fun showSelectImagesForUploadBottomSheetDialog(
        title: String,
        description: String,
        imageView: ImageView,
        tag: String
    ) {
        // Each call builds a new sheet. The tag passed in the arguments comes back as caller in
        // the success callback, which updates the preview and the matching request field and then
        // dismisses the sheet.
        val dialog = ImageCaptureAndSelectionBottomSheetDialog()
        val bundle = Bundle().apply {
            putString("BUNDLE_KEY_TITLE", title)
            putString("BUNDLE_KEY_DESCRIPTION", description)
            putString("BUNDLE_KEY_TAG", tag)
        }
        dialog.arguments = bundle
        dialog.setImageUploadSuccess { uri: String, caller: String ->
            updateUiWithUploadedImage(uri, imageView)
            updateAddVehicleModelClass(uri, caller)
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, dialog.TAGG)
        dialog.activity
    }

    private fun updateAddVehicleModelClass(
        uri: String, caller: String
    ) {
        // A caller matching none of the five identifiers changes no field, although the preview
        // image has already been updated by then.
        when (caller) {
            AddVehicleImageUploadIdentifier.REVENUE_LICENSE.signal() -> {
                mPAddVehicleRequest.vehicleRegPhoto = uri
            }

            AddVehicleImageUploadIdentifier.VEHICLE_INSURANCE.signal() -> {
                mPAddVehicleRequest.insurerPhoto = uri
            }

            AddVehicleImageUploadIdentifier.VEHICLE_FRONT_IMAGE.signal() -> {
                mPAddVehicleRequest.vehicleFrontImage = uri
            }

            AddVehicleImageUploadIdentifier.VEHICLE_BACK_IMAGE.signal() -> {
                mPAddVehicleRequest.vehicleBackImage = uri
            }

            AddVehicleImageUploadIdentifier.VEHICLE_INSIDE_IMAGE.signal() -> {
                mPAddVehicleRequest.vehicleInsideImage = uri
            }
        }
    }

    /**
     * Coil loads asynchronously: enqueue returns at once and the placeholder shows until the image
     * arrives. The request field is set from uri whether or not this load succeeds.
     */
    private fun updateUiWithUploadedImage(uri: String, imageView: ImageView) {
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(uri)
            .target(imageView)
        request.placeholder(R.drawable.ic_attach_file)
        imageLoader.enqueue(request.build())
    }


}
