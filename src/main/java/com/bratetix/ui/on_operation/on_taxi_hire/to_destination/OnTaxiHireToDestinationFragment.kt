/*
 * Runs the driver's screen for a taxi hire on its way to the drop points. It loads the ongoing
 * trip from local storage, shows the start or end controls that match its status and pins its
 * waypoints on the map. Each user action goes through a confirmation dialog or a permission
 * prompt, then calls a view-model method on the IO dispatcher. The result comes back through a
 * LiveData observer, which toggles the progress dialog and moves the flow on. Starting sends a POB
 * status update and then reloads the trip; ending marks the trip complete locally, then sends the
 * completion request, then opens the finish screen. Most steps read mOnGoingRegularTrip, which is
 * filled only once the local load succeeds.
 */
package com.bratetix.ui.on_operation.on_taxi_hire.to_destination

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.load
import com.bratetix.common.utill.DriverOperationEventTypes
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.core.BaseCoreMapFragment
import com.bratetix.core.gmap_core.GetMapFragment
import com.bratetix.extensions.TAGG
import com.bratetix.extensions.addFragmentAllowingLoss
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.FragmentOnTaxiHireToDestinationBinding
import com.bratetix.ui.commonVm.SharedTaxiEntityRelatedViewModel
import com.bratetix.ui.commonVm.SharedTaxiHireRelatedViewModel
import com.bratetix.ui.hire_finish.HireFinishActivity
import com.bratetix.ui.on_operation.CommonHotlineNumberSupportBottomSheetDialog
import com.bratetix.ui.on_operation.on_taxi_hire.OnTaxiHireActivity
import com.bratetix.ui.on_operation.on_taxi_hire.drop_locations_list.TaxiDropLocationShowingBottomSheetDialog
import com.bratetix.ui.on_operation.on_taxi_hire.meeter_dialog.TaxiMeeterBottomSheetDialog
import com.bratetix.ui_models.entity_models.PTaxiEntity
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.bratetix.ui_models.response_models.PViewTripResponseModel
import com.bratetix.utill.executeThisWithDelay
import com.bratetix.utill.navigateToDialer
import com.bratetix.utill.openGoogleMapFromCurrentLocationToGivenLocation
import com.bratetix.utill.zoomMapToShowAllMarkers
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Its two overrides let the base map fragment mount its map into this layout and react to location
 * updates; onStop clears the custom markers, and they are re-added on the next location update.
 */
class OnTaxiHireToDestinationFragment :
    BaseCoreMapFragment() {
    companion object {
        const val TAG = "OnTaxiHireToDestinationFragment"
    }

    /**
     * Assigned in onCreateView, so it may only be touched from onViewCreated onward.
     */
    private lateinit var mBinding: FragmentOnTaxiHireToDestinationBinding
    /**
     * This property and mSharedTaxiHireRelatedViewModel below are declared with the same
     * view-model type. This one carries the status-update and completion requests; the other
     * carries the local completion and the trip-summary fetch.
     */
    val mSharedTaxiRelatedViewModel by viewModel<SharedTaxiHireRelatedViewModel>()

    val mSharedTaxiHireRelatedViewModel by viewModel<SharedTaxiHireRelatedViewModel>()

    private val mSharedTaxiEntityRelatedViewModel by viewModel<SharedTaxiEntityRelatedViewModel>()
    /**
     * The trip most actions work on, replaced on each successful local load and again when the
     * local completion returns an entity. While it is null, the markers, the drop-location sheet
     * and the local completion do nothing, but start, navigate and the remote completion
     * dereference it with !!.
     */
    var mOnGoingRegularTrip: PTaxiEntity? = null

    /**
     * Reacts only to the action string it is registered for, and only when the intent carries a
     * PNewDriverOperation under the expected extra key; otherwise the intent is ignored.
     */
    private val driverOperationEventsBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "driver_operation_event" -> {
                    val receivedNewDriverOperation: PNewDriverOperation? =
                        intent.getParcelableExtra("driver_new_operation_broadcast")
                    receivedNewDriverOperation?.let {
                        consumeDriverOperationEvent(it)
                    }
                }
            }
        }

    }

    private fun consumeDriverOperationEvent(pNewDriverOperation: PNewDriverOperation) {
        // The type must be non-null and must match an enum constant name exactly, since valueOf
        // throws for any other string. Only ROUTE_CHANGED triggers a reload of the trip from local
        // storage.
        when (DriverOperationEventTypes.valueOf(pNewDriverOperation.type!!)) {
            DriverOperationEventTypes.ROUTE_CHANGED -> {
                getOnGoingRegularTripFromLocalDb()
            }

            else -> {

            }
        }
    }

    private fun subscribeForDriverOperationEvents() {
        registerLocalBroadcast(
            driverOperationEventsBroadCastReceiver,
            "driver_operation_event"
        )
    }

    private fun unSubscribeForDriverOperationEvents() {
        unRegisterLocalBroadcast(driverOperationEventsBroadCastReceiver)
    }

    override fun onResume() {
        // Paired with the unregister in onPause, so events arrive only while the fragment is
        // resumed; events sent while it is paused are missed.
        subscribeForDriverOperationEvents()
        super.onResume()
    }

    override fun onPause() {
        unSubscribeForDriverOperationEvents()
        super.onPause()
    }

    /**
     * Set by makeACallToPassenger before the permission request starts, and read by
     * callNavigateToDialer once the request returns; reading it before any call attempt would
     * throw.
     */
    private lateinit var mNumberToBeCalled: String

    /**
     * Registered as a property initialiser so it exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val requestCallPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            when {
                // Any denied permission in the result map shows the explanation. An empty map
                // contains no false, so it falls through to the dialer.
                isGranted.values.contains(
                    false
                ) -> permissionDeniedExplanation()

                else -> callNavigateToDialer()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentOnTaxiHireToDestinationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        attachClickListener()
        setupObservers()
        // The observers are attached before the first load is requested, so the loaded trip is
        // handled here.
        getOnGoingRegularTripFromLocalDb()
    }

    override fun setUpMapViewFragment() {
        setBaseCoreMapFragment(
            GetMapFragment(
                requireContext(),
                childFragmentManager,
                R.id.frame_map_container_taxi_hire_to_destination
            )
        )
    }

    override fun afterCurrentLocationUpdate() {
        addDropLocationsOnMap()
    }

    /**
     * Fire-and-forget work on the IO dispatcher; the outcome reaches
     * observeGetOnGoingRegularTripFromLocalDb through LiveData, not through this call's return
     * value.
     */
    private fun getOnGoingRegularTripFromLocalDb() = lifecycleScope.launch(Dispatchers.IO) {
        mSharedTaxiEntityRelatedViewModel.getCurrentOnGoingRegularTripFromLocal()
    }

    private fun setupObservers() {
        mSharedTaxiEntityRelatedViewModel.getOngoingRegularTripFromLocalDb.observe(
            viewLifecycleOwner
        ) { resource ->
            observeGetOnGoingRegularTripFromLocalDb(resource)
        }

        mSharedTaxiRelatedViewModel.makeChangeTripStatusUpdateRequestLiveData.observe(
            viewLifecycleOwner
        ) { resource ->
            observeTaxiStatusChange(resource)
        }

        mSharedTaxiRelatedViewModel.markTaxiHireAsCompleteRequestLiveData.observe(
            viewLifecycleOwner
        ) { resource ->
            observeMarkOnGoingTripAsCompleteRequest(resource)
        }
        mSharedTaxiHireRelatedViewModel.markTaxiHireAsCompleteOnLocalDbLiveData.observe(
            viewLifecycleOwner
        ) { resource ->
            observeMarkOnGoingTripAsCompleteOnLocalDb(resource)
        }
        // Observed with the activity as lifecycle owner, unlike the others, so this observer stays
        // registered for as long as the activity, not just the fragment's view.
        mSharedTaxiHireRelatedViewModel.makeFetchTripSummaryRequestLiveData.observe(
            requireActivity()
        ) { resource ->
            observeFetchViewSummary(resource)
        }
    }

    private fun observeFetchViewSummary(viewTripResponse: Resource<PViewTripResponseModel>) {
        when (viewTripResponse.state) {
            // The progress dialog was already shown by fetchTripSummaryDataFromApi, so LOADING has
            // nothing left to do.
            ResourceState.LOADING -> {}

            ResourceState.SUCCESS -> {
                viewTripResponse.data?.let {
                    navigateToLastUncompletedLocation(it)
                }
                hideProgressDialog()
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(
                    message = viewTripResponse.message,
                )
            }
        }
    }

    // The first way point is the pickup; points are stored as [longitude, latitude].
    private fun navigateToLastUncompletedLocation(viewTripResponse: PViewTripResponseModel) {
        // Picks the first waypoint after the pickup that is not completed. For example, with
        // [pickup, A done, B open, C open] it opens the maps app toward B and stops. If every drop
        // is completed, nothing opens and the overlay service is not started. The overlay starts
        // only when the host activity is an OnTaxiHireActivity.
        for (wayPoint in viewTripResponse.wayPoints!!.drop(1)) {
            if (wayPoint.isCompleted.not()) {
                val destinationLatitude = wayPoint.point[1].toDouble()
                val destinationLongitude = wayPoint.point[0].toDouble()
                openGoogleMapFromCurrentLocationToGivenLocation(
                    destinationLatitude,
                    destinationLongitude,
                    requireContext()
                )
                (requireActivity() as? OnTaxiHireActivity)?.startOnHireNavigationHelperOverlayService()
                break
            }
        }
    }

    private fun navigateToRegularTripSummaryPage() {
        requireContext().startActivity(Intent(requireContext(), HireFinishActivity::class.java).apply {
            putExtra("BUNDLE_KEY_HIRE_ID", mOnGoingRegularTrip?.tripId)
            putExtra("BUNDLE_KEY_PASSENGER_ID", mOnGoingRegularTrip?.passengerId)
        })
        // Finishing the host activity means Back from the finish screen does not return to this
        // hire.
        requireActivity().finish()
    }

    private fun observeTaxiStatusChange(unitResource: Resource<Unit>) {
        when (unitResource.state) {
            ResourceState.LOADING -> showProgressDialog()
            ResourceState.SUCCESS -> {
                // The status change is not applied on screen directly; the trip is reloaded so the
                // buttons are chosen again from the stored status.
                handleTaxiStatusChangeSuccess()
                hideProgressDialog()
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(
                    message = unitResource.message,
                )
            }
        }
    }

    private fun observeMarkOnGoingTripAsCompleteOnLocalDb(completeRoadTripState: Resource<PTaxiEntity>?) {
        when (completeRoadTripState?.state) {
            ResourceState.LOADING -> showProgressDialog()
            ResourceState.SUCCESS -> {
                // The progress dialog is left showing on purpose, because the remote completion
                // request follows at once and its observer hides the dialog. data must be non-null
                // on SUCCESS.
                mOnGoingRegularTrip = completeRoadTripState?.data!!
                makeCompleteRegularTripRequest()
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(
                    message = completeRoadTripState?.message,
                )
            }

            else -> {}
        }
    }

    private fun handleTaxiStatusChangeSuccess() {
        getOnGoingRegularTripFromLocalDb()
    }

    private fun observeGetOnGoingRegularTripFromLocalDb(pTaxiEntityResource: Resource<PTaxiEntity>) {
        when (pTaxiEntityResource.state) {
            ResourceState.LOADING -> showProgressDialog()
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                handleOnGoingRegularTrip(pTaxiEntityResource)
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(
                    message = pTaxiEntityResource.message,
                )
            }
        }
    }

    private fun observeMarkOnGoingTripAsCompleteRequest(completeRoadTripState: Resource<PTaxiEntity>?) {
        when (completeRoadTripState?.state) {
            ResourceState.LOADING -> showProgressDialog()
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                // Last step of the end flow: this alert's OK action opens the summary screen and
                // closes the activity.
                showRegularTripHireCompleteSuccessAlert()
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(
                    message = completeRoadTripState?.message,
                )
            }

            else -> {}
        }
    }

    private fun showRegularTripHireCompleteSuccessAlert() {
        showMessageDialogWithOkAction(
            message = getString(R.string.msg_trip_successfully_completed),
            {
                navigateToRegularTripSummaryPage()
            }
        )
    }

    private fun handleOnGoingRegularTrip(pTaxiEntityResource: Resource<PTaxiEntity>) {
        // A SUCCESS with null data changes nothing on screen. The trip is stored before the
        // markers are drawn, because addDropLocationsOnMap reads the stored field rather than the
        // argument.
        pTaxiEntityResource.data?.let { pTaxiEntity ->
            assignCurrentTaxiDataToVariable(pTaxiEntity)
            handleButtonShowingAccordingToStatus(pTaxiEntity)
            bindDataToUi(
                pTaxiEntity = pTaxiEntity,
            )
            // Each waypoint, including the pickup, gets a drop pin at its stored latitude,
            // longitude and bearing.
            addDropLocationsOnMap()
        }
    }

    private fun addDropLocationsOnMap() {
        mOnGoingRegularTrip?.wayPoints?.forEach { pWayPointEntity ->
            addCustomMarkerInMap(
                latitude = pWayPointEntity.latitude,
                longitude = pWayPointEntity.longitude,
                bearing = pWayPointEntity.bearing,
                markerIconResId = R.drawable.ic_drop_pin
            )
        }
    }

    private fun handleButtonShowingAccordingToStatus(pTaxiEntity: PTaxiEntity) {
        // A status that is null or not an enum name throws. ARRIVED shows only Start. POB shows
        // End, meter and Navigate. Any other status leaves the visibility as it already was.
        when (StatusForDriverOperation.valueOf(pTaxiEntity.tripStatus!!)) {
            StatusForDriverOperation.ARRIVED -> showingArrivedUi()
            StatusForDriverOperation.POB -> showingPobUi()
            else -> {

            }
        }
    }

    private fun showingPobUi() {
        mBinding.buttonEnd.makeVisible()
        mBinding.imageMeter.makeVisible()
        mBinding.buttonStart.makeGone()
        mBinding.buttonNavigate.makeVisible()
    }

    private fun showingArrivedUi() {
        mBinding.buttonEnd.makeGone()
        mBinding.buttonStart.makeVisible()
        mBinding.imageMeter.makeGone()
        mBinding.buttonNavigate.makeGone()

    }

    private fun assignCurrentTaxiDataToVariable(pTaxiEntity: PTaxiEntity) {
        mOnGoingRegularTrip = pTaxiEntity
    }

    private fun bindDataToUi(
        pTaxiEntity: PTaxiEntity,
    ) {
        bindTripId(pTaxiEntity.tripNumber!!)
        bindCustomerData(
            pTaxiEntity = pTaxiEntity
        )
    }

    private fun bindTripId(tripNumber: String) {
        mBinding.textHireNo.text = tripNumber
    }

    private fun bindCustomerData(pTaxiEntity: PTaxiEntity) {
        mBinding.textPassengerName.text = pTaxiEntity.passengerName
        // Index 1 is the first drop after the pickup, so the trip must hold at least two waypoints
        // or this throws.
        mBinding.textAddress.text = pTaxiEntity.wayPoints!![1].locationName

        // Always loads a bundled drawable, not a per-passenger image; the placeholder is shown
        // while it loads.
        mBinding.imagePassenger.load(R.drawable.ic_login_person) {
            placeholder(R.drawable.ic_image)
        }
    }

    private fun attachClickListener() {
        attachGoogleMapReadyListener()

        mBinding.textSupport.setOnClickListener {
            openSupportHotlineNumberBottomSheet()
        }

        mBinding.imageCall.setOnClickListener {
            makeACallToPassenger()
        }

        mBinding.buttonStart.setOnClickListener {
            handleStartButtonClick()
        }

        mBinding.buttonEnd.setOnClickListener {
            handleEndButtonClick()
        }

        mBinding.buttonNavigate.setOnClickListener {
            showNavigateConfirmationDialog()
        }

        mBinding.imageMyLocation.setOnClickListener {
            handleMyLocationButtonClick()
        }

        mBinding.imageMeter.setOnClickListener {
            showTaxiMeeterCalculationBottomSheetDialog()
        }

        mBinding.linearAddress.setOnClickListener {
            openDropLocationShowingBottomSheet()
        }
    }

    private fun handleMyLocationButtonClick() {
        // While the flag is set, a tap clears it and fits every custom marker plus the current
        // location into view. This happens only when the marker list, current marker and map all
        // exist.
        if (getIsUserCanStayWithZoomOut()) {
            isUserCanStayWithZoomOut(false)
            getCustomMarkersList()?.let { customMarkerList ->
                getCurrentMarkerOption()?.let { currentMarkerOption ->
                    getCurrentGoogleMap()?.let { googleMap ->
                        zoomMapToShowAllMarkers(
                            markers = customMarkerList,
                            googleMap = googleMap,
                            currentLocation = currentMarkerOption
                        )
                    }
                }
            }
            // The flag is set again after 5000 ms. Until then, further taps take the else branch
            // and recenter on the last known location.
            executeThisWithDelay(
                {
                    isUserCanStayWithZoomOut(true)
                }, 5000
            )
        } else {
            bindDeviceLastKnowLocationToMapView()
        }
    }

    private fun openDropLocationShowingBottomSheet() {
        TaxiDropLocationShowingBottomSheetDialog().apply {
            arguments = Bundle().apply {
                // This changes the shared trip object itself, not a copy, before it is parcelled
                // into the sheet's arguments.
                mOnGoingRegularTrip?.showOnlyPickupLocation = false
                putParcelable(
                    "BUNDLE_KEY_HIRE",
                    mOnGoingRegularTrip
                )
            }
        }.let { dialog ->
            dialog.show(parentFragmentManager, dialog.TAGG)
        }
    }

    private fun showTaxiMeeterCalculationBottomSheetDialog() {
        TaxiMeeterBottomSheetDialog().also {
            // Added with state loss allowed, so the transaction still goes through if the
            // fragment's state was already saved; no arguments are passed.
            childFragmentManager.addFragmentAllowingLoss(it, TaxiMeeterBottomSheetDialog.TAG)
        }
    }

    private fun handleEndButtonClick() {
        showMessageDialogWithPositiveAndNegativeAction(
            message = getStringFromThisResourceId(R.string.msg_do_you_want_to_end_with_question_mark),
            okAction = {
                markOnGoingRegularTripAsCompletedOnLocalDb()
            },
            okActionText = getStringFromThisResourceId(R.string.action_yes),
            false,
            negativeAction = {},
            negativeText = getStringFromThisResourceId(R.string.action_no),
        )
    }

    private fun markOnGoingRegularTripAsCompletedOnLocalDb() =
        lifecycleScope.launch(Dispatchers.IO) {
            // With no trip loaded, nothing is launched, so neither a progress dialog nor any
            // result appears.
            mOnGoingRegularTrip?.let { trip ->
                mSharedTaxiHireRelatedViewModel.updateLocalTaxiHireStatusAsCompletedOnLocalDb(
                    trip
                )
            }
        }

    private fun makeCompleteRegularTripRequest() {
        // The progress dialog shown here is hidden by observeMarkOnGoingTripAsCompleteRequest, or
        // by the error branch below when no network is available.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                context = requireContext(),
                available = {
                    mSharedTaxiRelatedViewModel.makeTaxiHireCompleteRequest(mOnGoingRegularTrip!!)
                },
                error = {
                    hideProgressDialog()
                    showInternetFailedDialogToTryAgain()
                }
            )
        }
    }

    private fun handleStartButtonClick() {
        showMessageDialogWithPositiveAndNegativeAction(
            message = getStringFromThisResourceId(R.string.msg_do_you_want_to_start_with_question_mark),
            okAction = {
                updateTaxiStatusAsStarted()
            },
            okActionText = getStringFromThisResourceId(R.string.action_yes),
            false,
            negativeAction = {},
            negativeText = getStringFromThisResourceId(R.string.action_no),
        )
    }

    /**
     * Moves the trip to POB on the server; the resulting status change comes back through
     * observeTaxiStatusChange. Requires a loaded trip, since tripId is read through !!.
     */
    private fun updateTaxiStatusAsStarted() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                context = requireContext(),
                available = {
                    mSharedTaxiRelatedViewModel.makeUpdateTripStatusRequest(mOnGoingRegularTrip!!.tripId, StatusForDriverOperation.POB.signal())
                },
                error = {
                    hideProgressDialog()
                    showInternetFailedDialogToTryAgain()
                }
            )
        }
    }

    private fun makeACallToPassenger() {
        // The number is stored before the permission prompt because the prompt's callback has no
        // other way to reach it; a trip or contact that is null shows a generic error instead.
        mOnGoingRegularTrip?.passengerContact?.let { passengerContact ->
            mNumberToBeCalled = passengerContact
            makeACall()
        } ?: run {
            showMessageDialogWithOkAction(
                message = getStringFromThisResourceId(
                    R.string.msg_something_went_wrong
                )
            )
        }
    }

    private fun makeACall() {
        startRequestingRuntimePermissionForCall()
    }

    private fun startRequestingRuntimePermissionForCall() {
        requestCallPermissionLauncher.launch(arrayOf(Manifest.permission.CALL_PHONE))
    }

    private fun callNavigateToDialer() {
        // Reached only after every requested permission was granted.
        requireContext().navigateToDialer(mNumberToBeCalled)
    }

    private fun permissionDeniedExplanation() {
        showMessageDialogWithOkAction(
            message = getString(R.string.msg_permissions_required),
        )
    }

    private fun openSupportHotlineNumberBottomSheet() {
        val dialog = CommonHotlineNumberSupportBottomSheetDialog()
        dialog.show(parentFragmentManager, dialog.TAGG)
    }

    private fun showNavigateConfirmationDialog() {
        showMessageDialogWithPositiveAndNegativeAction(
            message = getStringFromThisResourceId(R.string.msg_do_you_want_to_navigate_with_question_mark),
            okAction = {
                fetchViewSummeryToGetLastCompletedLocation()
            },
            okActionText = getStringFromThisResourceId(R.string.action_yes),
            false,
            negativeAction = {},
            negativeText = getStringFromThisResourceId(R.string.action_no),
        )
    }

    private fun fetchViewSummeryToGetLastCompletedLocation() {
        fetchTripSummaryDataFromApi()
    }

    private fun fetchTripSummaryDataFromApi() {
        // Shown before the network check; on success it is hidden in observeFetchViewSummary after
        // navigation is started.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                context = requireContext(),
                available = {
                    mSharedTaxiHireRelatedViewModel.makeFetchTripSummaryRequest(mOnGoingRegularTrip!!.tripId)
                },
                error = {
                    hideProgressDialog()
                    showInternetFailedDialogToTryAgain()
                }
            )
        }
    }

    private fun showInternetFailedDialogToTryAgain() {
        showMessageDialogWithOkAction(message = getString(R.string.msg_no_internet))
    }

    override fun onStop() {
        // Custom markers are cleared before the base onStop runs, and afterCurrentLocationUpdate
        // puts the drop pins back later.
        clearMarkerListWithoutCurrentMarker()
        super.onStop()
    }
}
