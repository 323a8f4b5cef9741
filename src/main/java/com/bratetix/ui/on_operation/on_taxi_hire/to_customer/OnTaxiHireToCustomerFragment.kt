/*
 * Shows the screen for going to a trip's first waypoint: it loads the ongoing trip from local
 * storage through the shared entity view model, binds its number, passenger name and first
 * waypoint address, and pins that waypoint on the map. Its buttons lead to arrival, cancellation,
 * navigation and calling the passenger, and each asks for confirmation or permission first.
 * Network requests go through the shared hire view model, and their LOADING, SUCCESS and ERROR
 * states come back through LiveData observers bound to the view lifecycle. After a successful
 * status change the trip is reloaded. Any loaded status other than ENROUTE starts the
 * location-sync and taxi-meter services and replaces this fragment with the destination fragment.
 */
package com.bratetix.ui.on_operation.on_taxi_hire.to_customer

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.load
import com.bratetix.background_executions.SyncHireLocationService
import com.bratetix.background_executions.TaxiMeterCalculationService
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.core.BaseCoreMapFragment
import com.bratetix.core.gmap_core.GetMapFragment
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.getTAGG
import com.bratetix.extensions.replaceFragmentAllowStateLoss
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.FragmentOnTaxiHireToCustomerBinding
import com.bratetix.ui.MainActivity
import com.bratetix.ui.commonVm.SharedTaxiEntityRelatedViewModel
import com.bratetix.ui.commonVm.SharedTaxiHireRelatedViewModel
import com.bratetix.ui.on_operation.CommonHotlineNumberSupportBottomSheetDialog
import com.bratetix.ui.on_operation.on_taxi_hire.OnTaxiHireActivity
import com.bratetix.ui.on_operation.on_taxi_hire.drop_locations_list.TaxiDropLocationShowingBottomSheetDialog
import com.bratetix.ui.on_operation.on_taxi_hire.to_destination.OnTaxiHireToDestinationFragment
import com.bratetix.ui_models.entity_models.PTaxiEntity
import com.bratetix.utill.executeThisWithDelay
import com.bratetix.utill.navigateToDialer
import com.bratetix.utill.openGoogleMapFromCurrentLocationToGivenLocation
import com.bratetix.utill.zoomMapToShowAllMarkers
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnTaxiHireToCustomerFragment : BaseCoreMapFragment() {

    /**
     * Assigned in onCreateView, so any view access before that throws because the property is
     * lateinit.
     */
    private lateinit var mBinding: FragmentOnTaxiHireToCustomerBinding
    /**
     * Set only in makeACallToPassenger just before the permission request, and read in the
     * permission callback, so that order must hold.
     */
    private lateinit var mNumberToBeCalled: String

    /**
     * Both view models come from Koin's viewModel() delegate and are scoped to this fragment.
     */
    private val mSharedTaxiEntityRelatedViewModel: SharedTaxiEntityRelatedViewModel by viewModel()
    private val mSharedTaxiRelatedViewModel: SharedTaxiHireRelatedViewModel by viewModel()

    /**
     * Stays null until the first successful load. The actions that read it use safe calls and skip
     * their request while it is null.
     */
    private var mOnGoingRegularTrip: PTaxiEntity? = null

    companion object {
        const val TAG = "OnTaxiHireToCustomerFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here, because the fragment manager adds it.
        mBinding = FragmentOnTaxiHireToCustomerBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click listeners and observers are set up before the load is launched, and the observers
        // are bound to viewLifecycleOwner.
        init()
        attachClickListener()
        setupObservers()
        getOnGoingRegularTripFromLocalDb()
    }

    /**
     * Gives the base map fragment a map hosted in this layout's map container.
     */
    override fun setUpMapViewFragment() {
        setBaseCoreMapFragment(
            GetMapFragment(
                requireContext(),
                childFragmentManager,
                R.id.frame_map_container_taxi_hire_to_customer
            )
        )
    }

    /**
     * Re-adds the pin for the first waypoint after each location update. Before the trip has
     * loaded, all three coordinates passed are null, and a loaded trip with an empty waypoint list
     * would throw on get(0).
     */
    override fun afterCurrentLocationUpdate() {
        addCustomMarkerInMap(
            mOnGoingRegularTrip?.wayPoints?.get(0)?.latitude,
            mOnGoingRegularTrip?.wayPoints?.get(0)?.longitude,
            mOnGoingRegularTrip?.wayPoints?.get(0)?.bearing,
            R.drawable.ic_drop_pin
        )
    }

    private fun openDropLocationShowingBottomSheet() {
        val taxiDropLocationShowingBottomSheetDialog =
            TaxiDropLocationShowingBottomSheetDialog()

        // This sets showOnlyPickupLocation on the trip object this fragment holds, not on a copy
        // made for the dialog, so the flag stays set after the dialog closes.
        val bundle = Bundle().apply {
            mOnGoingRegularTrip?.showOnlyPickupLocation = true
            putParcelable(
                "BUNDLE_KEY_HIRE",
                mOnGoingRegularTrip
            )
        }
        taxiDropLocationShowingBottomSheetDialog.arguments = bundle
        taxiDropLocationShowingBottomSheetDialog.show(
            parentFragmentManager,
            getTAGG(taxiDropLocationShowingBottomSheetDialog)
        )
    }


    /**
     * Runs the view model's local query on the IO dispatcher, and the result arrives through
     * getOngoingRegularTripFromLocalDb, not as a return value. It is also called again after a
     * status change succeeds.
     */
    private fun getOnGoingRegularTripFromLocalDb() =
        lifecycleScope.launch(Dispatchers.IO) {
            mSharedTaxiEntityRelatedViewModel.getCurrentOnGoingRegularTripFromLocal()
        }

    private fun setupObservers() {
        mSharedTaxiEntityRelatedViewModel.getOngoingRegularTripFromLocalDb.observe(
            viewLifecycleOwner
        ) {
            observeGetOnGoingRegularTripFromLocalDb(it)
        }

        mSharedTaxiRelatedViewModel.makeChangeTripStatusUpdateRequestLiveData.observe(
            viewLifecycleOwner
        ) {
            observeTaxiStatusChange(it)
        }

        mSharedTaxiRelatedViewModel.makeChangeTripCancelRequestLiveData.observe(
            viewLifecycleOwner
        ) {
            observeCancelTrip(it)
        }
    }

    /**
     * Handles the arrival status request. LOADING shows the progress dialog, SUCCESS triggers a
     * reload, and ERROR shows the server message.
     */
    private fun observeTaxiStatusChange(unitResource: Resource<Unit>) {
        when (unitResource.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }

            ResourceState.SUCCESS -> {
                handleTaxiStatusChangeSuccess()
                hideProgressDialog()
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(message = unitResource.message)
            }

            else -> {}
        }
    }

    /**
     * On SUCCESS, a dialog confirms the cancellation, and only its OK action leaves for the home
     * screen.
     */
    private fun observeCancelTrip(unitResource: Resource<Unit>) {
        when (unitResource.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }

            ResourceState.SUCCESS -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(
                    message = "Your trip has been cancelled",
                    okAction = {
                        navigateToHomePage()
                    }
                )
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(message = unitResource.message)
            }

            else -> {}
        }
    }

    /**
     * The response carries only Unit, so the next screen is chosen from the reloaded trip's
     * status.
     */
    private fun handleTaxiStatusChangeSuccess() {
        getOnGoingRegularTripFromLocalDb()
    }

    private fun observeGetOnGoingRegularTripFromLocalDb(
        pTaxiEntityResource: Resource<PTaxiEntity>
    ) {
        when (pTaxiEntityResource.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }

            ResourceState.SUCCESS -> {
                hideProgressDialog()
                handleOnGoingRegularTrip(pTaxiEntityResource)
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(message = pTaxiEntityResource.message)
            }

            else -> {}
        }
    }

    /**
     * A SUCCESS with null data does nothing. The trip is stored first, so that later taps and
     * location updates see the same entity the UI was bound from.
     */
    private fun handleOnGoingRegularTrip(pTaxiEntityResource: Resource<PTaxiEntity>) {
        pTaxiEntityResource.data?.let { pTaxiEntity ->
            assignCurrentTaxiDataToVariable(pTaxiEntity)
            handleButtonShowingAccordingToStatus(pTaxiEntity)
            bindDataToUi(pTaxiEntity)
            addCustomMarkerInMap(
                pTaxiEntityResource.data?.wayPoints?.get(0)?.latitude,
                pTaxiEntityResource.data?.wayPoints?.get(0)?.longitude,
                pTaxiEntityResource.data?.wayPoints?.get(0)?.bearing,
                R.drawable.ic_drop_pin
            )
        }
    }

    /**
     * valueOf throws IllegalArgumentException when tripStatus is not the exact name of a
     * StatusForDriverOperation constant. For example, "ENROUTE" keeps this screen, while "ARRIVED"
     * starts both services and switches to the destination fragment.
     */
    private fun handleButtonShowingAccordingToStatus(pTaxiEntity: PTaxiEntity) {
        when (StatusForDriverOperation.valueOf(pTaxiEntity.tripStatus)) {
            StatusForDriverOperation.ENROUTE -> {

            }

            else -> {
                startTaxiCalculationRelatedServices()
                goToCustomerToDestinationFragment()
            }
        }
    }

    /**
     * Replaces this fragment inside frame_container_on_hire of the parent manager, so this
     * fragment's observers stop with its view.
     */
    private fun goToCustomerToDestinationFragment() {
        setFragment(
            fragment = OnTaxiHireToDestinationFragment(),
            tag = "OnTaxiHireToDestinationFragment"
        )
    }

    /**
     * With CLEAR_TOP, if MainActivity is already in the task, the activities above it are removed
     * instead of stacking a new home screen on top.
     */
    private fun navigateToHomePage() {
        Intent(activity, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(this)
        }
    }

    /**
     * Both services are started before the fragment switch that follows in
     * handleButtonShowingAccordingToStatus.
     */
    private fun startTaxiCalculationRelatedServices() {
        startTaxiHireLocationSyncingService()
        startTaxiMeterForegroundService()
    }

    private fun startTaxiHireLocationSyncingService() {
        SyncHireLocationService.startSyncHireLocationService()
    }

    private fun startTaxiMeterForegroundService() {
        TaxiMeterCalculationService.startTaxiMeterCalculationService()
    }

    /**
     * Allowing state loss lets the commit run even after the host has saved its state, at the cost
     * of that transaction possibly being lost on restore.
     */
    private fun setFragment(fragment: Fragment, tag: String) {
        parentFragmentManager
            .replaceFragmentAllowStateLoss(
                R.id.frame_container_on_hire,
                fragment,
                tag
            )
    }

    private fun assignCurrentTaxiDataToVariable(pTaxiEntity: PTaxiEntity?) {
        mOnGoingRegularTrip = pTaxiEntity
    }

    private fun bindDataToUi(pTaxiEntity: PTaxiEntity) {
        bindTripId(pTaxiEntity.tripNumber)
        bindCustomerData(pTaxiEntity)
    }

    private fun bindTripId(tripNumber: String?) {
        mBinding.textHireNo.text = tripNumber
    }

    /**
     * wayPoints[0] throws if the list is empty. The image is always the fixed person drawable, and
     * the placeholder shows only while Coil loads it.
     */
    private fun bindCustomerData(pTaxiEntity: PTaxiEntity) {
        mBinding.textPassengerName.text = pTaxiEntity.passengerName

        // bind address
        mBinding.textAddress.text = pTaxiEntity.wayPoints[0].locationName

        //bind image
        mBinding.imageCustomer.load(R.drawable.ic_login_person) {
            placeholder(R.drawable.ic_image)
        }
    }

    /**
     * The map-ready listener is attached by the base class before the view listeners are set up.
     */
    private fun attachClickListener() {
        attachGoogleMapReadyListener()

        mBinding.textSupport.setOnClickListener {
            openSupportHotlineNumberBottomSheet()
        }

        mBinding.imageCall.setOnClickListener {
            makeACallToPassenger()
        }

        mBinding.buttonArrived.setOnClickListener {
            handleArrivedButtonClick()
        }

        mBinding.buttonCancel.setOnClickListener {
            handleCancelButtonClick()
        }

        mBinding.buttonNavigate.setOnClickListener {
            showNavigateConfirmationDialog()
        }

        mBinding.imageMyLocation.setOnClickListener {
            handleMyLocationButtonClick()
        }
        mBinding.linearAddress.setOnClickListener {
            openDropLocationShowingBottomSheet()
        }
    }

    /**
     * A toggle timed by the zoom-out flag. The first tap fits all markers and blocks zoom-out for
     * 5000 ms. A tap within those 5 seconds recentres on the device location, and after the delay
     * the next tap fits the markers again. Fitting is skipped silently if the marker list, current
     * marker option or map is null.
     */
    private fun handleMyLocationButtonClick() {
        if (getIsUserCanStayWithZoomOut()) {
            isUserCanStayWithZoomOut(isUserCanStayWithZoomOut = false)
            //show all added markers
            getCustomMarkersList()?.let { listOfMarkers ->
                getCurrentMarkerOption()?.let { currentMarkerOption ->
                    getCurrentGoogleMap()?.let { googleMap ->
                        zoomMapToShowAllMarkers(
                            markers = listOfMarkers,
                            googleMap,
                            currentMarkerOption
                        )
                    }
                }
            }

            // allow staying zoomed out again after a short delay
            executeThisWithDelay(
                {
                    // Runs after the delay even if the user has left the screen, because it only
                    // resets the flag.
                    isUserCanStayWithZoomOut(isUserCanStayWithZoomOut = true)
                },
                5000
            )
        } else {
            // move the map back to the user's location
            bindDeviceLastKnowLocationToMapView()
        }
    }

    /**
     * Only the positive action cancels the trip, and the negative action does nothing.
     */
    private fun handleCancelButtonClick() {
        val message = getStringFromThisResourceId(R.string.msg_do_you_want_to_cancel_with_question_mark)
        val positiveText = getStringFromThisResourceId(R.string.action_yes)
        val negativeText = getStringFromThisResourceId(R.string.action_no)

        showMessageDialogWithPositiveAndNegativeAction(
            message = message,
            okAction = {
                cancelTrip()
            },
            okActionText = positiveText,
            false,
            negativeText = negativeText,
            negativeAction = {}
        )
    }

    private fun handleArrivedButtonClick() {
        val message = getStringFromThisResourceId(R.string.msg_do_you_want_to_arrive_with_question_mark)
        val positiveText = getStringFromThisResourceId(R.string.action_yes)
        val negativeText = getStringFromThisResourceId(R.string.action_no)

        showMessageDialogWithPositiveAndNegativeAction(
            message = message,
            okAction = {
                updateTaxiStatusAsArrived()
            },
            okActionText = positiveText,
            false,
            negativeText = negativeText,
            negativeAction = {}
        )
    }

    /**
     * The progress dialog is shown before the network check, and the no-network branch hides it
     * again. The request itself runs from the IO dispatcher, and its result reaches
     * observeTaxiStatusChange.
     */
    private fun updateTaxiStatusAsArrived() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            requireContext().withNetwork(
                available = {
                    mOnGoingRegularTrip?.let { pTaxiEntity ->
                        pTaxiEntity.tripId?.let { thisTripId ->
                            mSharedTaxiRelatedViewModel.makeUpdateTripStatusRequest(
                                tripId = thisTripId,
                                status = StatusForDriverOperation.ARRIVED.signal()
                            )
                        }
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
     * The cancel request always sends the fixed reason "no reason", and its result is handled in
     * observeCancelTrip.
     */
    private fun cancelTrip() {
        showProgressDialog()
        lifecycleScope.launch (Dispatchers.IO) {
            requireContext().withNetwork(
                available = {
                    mOnGoingRegularTrip?.let { pTaxiEntity ->
                        pTaxiEntity.tripId?.let { thisTripId ->
                            mSharedTaxiRelatedViewModel.makeCancelTripRequest(
                                tripId = thisTripId,
                                cancelReason = "no reason"
                            )
                        }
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
     * A null passengerContact shows the generic error message. Otherwise the number is stored
     * first, because the permission callback reads it later.
     */
    private fun makeACallToPassenger() {
        mOnGoingRegularTrip?.passengerContact?.let {
            mNumberToBeCalled = it
            makeACall()
        } ?: kotlin.run {
            showMessageDialogWithOkAction(
                message = getStringFromThisResourceId(R.string.msg_something_went_wrong)
            )
        }
    }

    private fun makeACall() {
        startRequestingRuntimePermissionForCall()
    }

    private fun startRequestingRuntimePermissionForCall() {
        requestCallPermissionLauncher.launch(arrayOf(Manifest.permission.CALL_PHONE))
    }

    // register a permission request result receiver
    private val requestCallPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val areAllGranted = !result.values.contains(false)

            if (areAllGranted) {
                callNavigateToDialer()
            } else {
                permissionDeniedExplanation()
            }
        }

    /**
     * Opens the dialer with the number stored before the permission request.
     */
    private fun callNavigateToDialer() {
        navigateToDialer(
            requireContext(),
            mNumberToBeCalled
        )
    }

    /**
     * Shown whenever CALL_PHONE is denied, including a permanent denial, and no retry is offered.
     */
    private fun permissionDeniedExplanation() {
        showMessageDialogWithOkAction(
            message = getString(R.string.msg_permissions_required)
        )
    }

    private fun openSupportHotlineNumberBottomSheet() {
        val supportBottomSheetDialog = CommonHotlineNumberSupportBottomSheetDialog()
        supportBottomSheetDialog.show(parentFragmentManager, getTAGG(supportBottomSheetDialog))
    }

    /**
     * On Yes, this opens external navigation to the first waypoint and starts the overlay service.
     */
    private fun showNavigateConfirmationDialog() {
        val message = getStringFromThisResourceId(R.string.msg_do_you_want_to_navigate_with_question_mark)
        val positiveText = getStringFromThisResourceId(R.string.action_yes)
        val negativeText = getStringFromThisResourceId(R.string.action_no)

        showMessageDialogWithPositiveAndNegativeAction(
            message = message,
            okAction = {
                navigateToPassengerLocationWithMap()
            },
            okActionText = positiveText,
            false,
            negativeText = negativeText,
            negativeAction = {}
        )
    }

    /**
     * The map intent needs a first waypoint. The overlay service starts only when the host
     * activity is OnTaxiHireActivity, and that check does not depend on a trip being loaded.
     */
    private fun navigateToPassengerLocationWithMap() {
        mOnGoingRegularTrip?.wayPoints?.get(0)?.let {
            openGoogleMapFromCurrentLocationToGivenLocation(
                lat =  it.latitude,
                lng = it.longitude,
                context =  requireContext()
            )
        }
        //for starting service
        if (requireActivity() is OnTaxiHireActivity) {
            (requireActivity() as OnTaxiHireActivity).startOnHireNavigationHelperOverlayService()
        }
    }

    /**
     * Markers other than the current-location marker are removed on every stop, and the waypoint
     * pin is added again by the next location update or trip reload.
     */
    override fun onStop() {
        clearMarkerListWithoutCurrentMarker()
        super.onStop()
    }
}
