/*
 * Shows the store leg of a delivery: it reads the primary order from local storage, fills in the
 * order number and store details, pins the pickup point on the map, and shows the Waiting and
 * Pickup buttons according to the order status. Tapping Waiting or Pickup asks
 * SharedOrderRelatedViewModel whether the driver is within a set radius of the pickup location.
 * Inside that radius, a confirmation dialog sends a status update. A successful update re-reads
 * the order, and the new status decides which buttons show or whether the fragment switches to the
 * customer leg. mPrimaryOrderEntity is set on each successful fetch and is read by every later
 * click, the map marker, the receipt sheet and the call action, so those only work once an order
 * has loaded.
 */
package com.bratetix.ui.on_operation.on_delivery.to_store

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.load
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.core.BaseCoreMapFragment
import com.bratetix.core.gmap_core.GetMapFragment
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.getTAGG
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.replaceFragmentAllowStateLoss
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.FragmentOnDeliveryToStoreBinding
import com.bratetix.ui.commonVm.SharedOrderEntityRelatedViewModel
import com.bratetix.ui.commonVm.SharedOrderRelatedViewModel
import com.bratetix.ui.on_operation.CommonHotlineNumberSupportBottomSheetDialog
import com.bratetix.ui.on_operation.DeliveryReceiptViewBottomSheetDialog
import com.bratetix.ui.on_operation.on_delivery.OnDeliveryActivity
import com.bratetix.ui.on_operation.on_delivery.to_customer.OnDeliveryToCustomerFragment
import com.bratetix.ui_models.entity_models.POrderEntity
import com.bratetix.ui_models.response_models.PIsDriverInDefinedRadius
import com.bratetix.utill.executeThisWithDelay
import com.bratetix.utill.navigateToDialer
import com.bratetix.utill.openGoogleMapFromCurrentLocationToGivenLocation
import com.bratetix.utill.zoomMapToShowAllMarkers
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Extends BaseCoreMapFragment and supplies its map hooks: setUpMapViewFragment places the map, and
 * afterCurrentLocationUpdate re-adds the pickup pin after each location update.
 */
class OnDeliveryToStoreFragment : BaseCoreMapFragment() {

    private lateinit var mBinding: FragmentOnDeliveryToStoreBinding
    /**
     * Stays null until a fetch succeeds with non-null data. Until then, clicks pass null
     * coordinates and the status updates and store call send nothing.
     */
    private var mPrimaryOrderEntity: POrderEntity? = null
    /**
     * Set in makeACallToStore just before the permission request, so callNavigateToDialer reads it
     * only after a number has been assigned.
     */
    private lateinit var mNumberToBeCalled: String
    private val mSharedOrderEntityRelatedViewModel by viewModel<SharedOrderEntityRelatedViewModel>()
    internal val mSharedOrderRelatedViewModel by viewModel<SharedOrderRelatedViewModel>()

    companion object {
        const val TAG = "OnDeliveryToStoreFragment"
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created. One denied entry in the result map shows the explanation dialog;
     * only a fully granted result opens the dialer.
     */
    private val requestCallPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.containsValue(false)) {
                permissionDeniedExplanation()
            } else {
                callNavigateToDialer()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = FragmentOnDeliveryToStoreBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Observers are attached before the first fetch is started, and the click listeners are in
     * place before any order data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        attachClickListener()
        setupObservers()
        getCurrentPrimaryOrder()
    }

    /**
     * Runs the local read on the IO dispatcher; the result comes back through
     * getCurrentPrimaryOrderFromLocalDb, which setupObservers handles. It is called on view
     * creation and again after each successful status update.
     */
    private fun getCurrentPrimaryOrder() =
        lifecycleScope.launch(Dispatchers.IO) {
            mSharedOrderEntityRelatedViewModel.getCurrentPrimaryOrderFromLocal()
        }

    /**
     * All three observers use viewLifecycleOwner, so they stop delivering when the fragment's view
     * is destroyed.
     */
    private fun setupObservers() {
        mSharedOrderEntityRelatedViewModel.getCurrentPrimaryOrderFromLocalDb.observe(
            viewLifecycleOwner
        ) {
            observeCurrentPrimaryOrder(it)
        }
        mSharedOrderRelatedViewModel.orderStatusUpdateResponseLiveData.observe(
            viewLifecycleOwner
        ) {
            observeOrderStatusChange(it)
        }
        mSharedOrderRelatedViewModel.isDriverInDefinedRadiusLiveData.observe(
            viewLifecycleOwner
        ) {
            observeIsDriverInDefinedRadius(it)
        }
    }

    /**
     * Receives the radius check that both action buttons start. A progress dialog covers the
     * LOADING state, and errors show the server message in an OK dialog.
     */
    private fun observeIsDriverInDefinedRadius(isInRadius: Resource<PIsDriverInDefinedRadius>) {
        when (isInRadius.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                handleButtonClicksWithRadius(isInRadius)
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(isInRadius.message)
            }
        }
    }

    /**
     * The actionType echoed back in the result selects the dialog. For example, WAITING with
     * isInDefinedRadius true opens the waiting dialog, while false or null shows the too-far
     * warning. Action types other than WAITING and POB are ignored.
     */
    private fun handleButtonClicksWithRadius(isInRadius: Resource<PIsDriverInDefinedRadius>) {
        if (isInRadius.data?.actionType == StatusForDriverOperation.WAITING.signal()) {
            if (isInRadius.data?.isInDefinedRadius == true)
                showWaitingConfirmationDialog()
            else
                showSnackBarForWarning(getStringFromThisResourceId(R.string.msg_you_are_far_away_from_store_to_continue))
        } else if (isInRadius.data?.actionType == StatusForDriverOperation.POB.signal()) {
            if (isInRadius.data?.isInDefinedRadius == true)
                showPickupConfirmationDialog()
            else
                showSnackBarForWarning(getStringFromThisResourceId(R.string.msg_you_are_far_away_from_store_to_continue))
        }
    }

    private fun observeOrderStatusChange(orderStatusResponse: Resource<Unit>) {
        when (orderStatusResponse.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                // Success does not change the UI directly; it reloads the order so the stored
                // status drives the next screen state.
                handleOrderStatusChangeSuccess()
                hideProgressDialog()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(orderStatusResponse.message)
            }
        }
    }

    private fun handleOrderStatusChangeSuccess() {
        getCurrentPrimaryOrder()
    }

    private fun observeCurrentPrimaryOrder(
        orderEntity: Resource<POrderEntity?>
    ) {
        when (orderEntity.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                handlePrimaryOrderFetchSuccess(orderEntity)
                hideProgressDialog()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(orderEntity.message)
            }
        }
    }

    /**
     * A SUCCESS with null data changes nothing. The marker reads mPrimaryOrderEntity, which has
     * just been assigned from the same entity.
     */
    private fun handlePrimaryOrderFetchSuccess(orderEntity: Resource<POrderEntity?>) {
        orderEntity.data?.let {
            assignCurrentOrderDataToVariable(it)
            bindDataToUi(it)
            handleButtonShowingAccordingToStatus(it)
            addCustomMarkerInMap(
                mPrimaryOrderEntity?.pickupLocation?.latitude,
                mPrimaryOrderEntity?.pickupLocation?.longitude,
                mPrimaryOrderEntity?.pickupLocation?.bearing,
                R.drawable.ic_drop_pin
            )
        }
    }

    /**
     * ENROUTE shows both buttons, and WAITING hides only the Waiting button. Every other status
     * replaces this fragment, so after a confirmed pickup sets POB, the reload falls into the else
     * branch and opens the customer leg.
     */
    private fun handleButtonShowingAccordingToStatus(orderEntity: POrderEntity) {
        if (orderEntity.orderStatus == StatusForDriverOperation.ENROUTE.signal()) {
            mBinding.buttonWaiting.makeVisible()
            mBinding.buttonPickup.makeVisible()
        } else if (orderEntity.orderStatus == StatusForDriverOperation.WAITING.signal()) {
            mBinding.buttonWaiting.makeGone()
            mBinding.buttonPickup.makeVisible()
        } else
            goToStoreToCustomerFragment()
    }

    private fun goToStoreToCustomerFragment() =
        setFragment(
            OnDeliveryToCustomerFragment(),
            "OnDeliveryToCustomerFragment"
        )

    /**
     * Replaces the content of frame_container_on_delivery without adding to the back stack, so
     * Back does not return to the store screen.
     */
    private fun setFragment(fragment: Fragment, tag: String) {
        parentFragmentManager.replaceFragmentAllowStateLoss(
            R.id.frame_container_on_delivery, fragment, tag, addToBackStack = false
        )
    }

    private fun assignCurrentOrderDataToVariable(orderEntity: POrderEntity) {
        mPrimaryOrderEntity = orderEntity
    }

    private fun bindDataToUi(orderEntity: POrderEntity) {
        bindOrderNo(orderEntity.orderNumber)
        bindStoreData(orderEntity)
    }

    private fun bindOrderNo(orderNo: String?) {
        // setText receives the nullable order number as given.
        mBinding.textOrderNo.setText(orderNo)
    }

    private fun bindStoreData(orderEntity: POrderEntity) {
        mBinding.textStoreName.setText(orderEntity.storeName)
        mBinding.textStoreAddress.setText(orderEntity.pickupLocation.locationName)
        // Always loads the fixed store drawable, with a placeholder while it loads; no per-order
        // image is used.
        mBinding.imageStore.load(R.drawable.ic_store) {
            placeholder(R.drawable.ic_image)
        }
    }

    private fun attachClickListener() {
        // The map-ready listener is attached together with the click handlers, once per view
        // creation.
        attachGoogleMapReadyListener()
        mBinding.textSupport.setOnClickListener {
            openSupportHotlineNumberBottomSheet()
        }
        mBinding.imageCall.setOnClickListener {
            makeACallToStore()
        }
        mBinding.imageReceipt.setOnClickListener {
            openReceiptBottomSheet()
        }
        mBinding.buttonWaiting.setOnClickListener {
            handleWaitingButtonClick()
        }
        mBinding.buttonPickup.setOnClickListener {
            handlePickupButtonClick()
        }
        mBinding.imageMyLocation.setOnClickListener {
            handleMyLocationButtonClick()
        }
        mBinding.buttonNavigate.setOnClickListener {
            showNavigateConfirmationDialog()
        }
    }

    /**
     * If the zoom-out flag is set, it clears the flag, fits every custom marker on screen when the
     * marker list, marker option and map are all available, and sets the flag again 5000 ms later.
     * Otherwise it moves the map to the device's last known location.
     */
    private fun handleMyLocationButtonClick() {
        if (getIsUserCanStayWithZoomOut()) {
            isUserCanStayWithZoomOut(false)
            getCustomMarkersList()?.let { markers ->
                getCurrentMarkerOption()?.let { markerOption ->
                    getCurrentGoogleMap()?.let { googleMap ->
                        zoomMapToShowAllMarkers(
                            markers, googleMap, markerOption
                        )
                    }
                }
            }
            executeThisWithDelay({
                isUserCanStayWithZoomOut(true)
            }, 5000)
        } else {
            bindDeviceLastKnowLocationToMapView()
        }
    }

    /**
     * Sends the pickup coordinates, the current location and the POB signal. The signal returns in
     * the result so handleButtonClicksWithRadius knows which dialog to open.
     */
    private fun handlePickupButtonClick() {
        mSharedOrderRelatedViewModel.isDriverInDefinedRadiusToProcessTheButtonAction(
            mPrimaryOrderEntity?.pickupLocation?.latitude,
            mPrimaryOrderEntity?.pickupLocation?.longitude,
            getCurrentLocation(),
            StatusForDriverOperation.POB.signal()
        )
    }

    /**
     * Same check as the pickup button, tagged with the WAITING signal.
     */
    private fun handleWaitingButtonClick() {
        mSharedOrderRelatedViewModel.isDriverInDefinedRadiusToProcessTheButtonAction(
            mPrimaryOrderEntity?.pickupLocation?.latitude,
            mPrimaryOrderEntity?.pickupLocation?.longitude,
            getCurrentLocation(),
            StatusForDriverOperation.WAITING.signal()
        )
    }

    private fun navigateToStoreLocationWithMap() {
        // Does nothing when no order or pickup location is loaded.
        mPrimaryOrderEntity?.pickupLocation?.let {
            openGoogleMapFromCurrentLocationToGivenLocation(
                it.latitude,
                it.longitude, requireContext()
            )
            // Start navigation overlay service
            val onDelivery = requireActivity()
            // The navigation overlay service starts only when the host activity is an
            // OnDeliveryActivity.
            if (onDelivery is OnDeliveryActivity) {
                onDelivery.startOnDeliveryNavigationHelperOverlayService()
            }
        }
    }

    /**
     * The No action is an empty lambda, so declining only closes the dialog.
     */
    private fun showNavigateConfirmationDialog() {
        showMessageDialogWithPositiveAndNegativeAction(
            getStringFromThisResourceId(R.string.msg_do_you_want_to_navigate_with_question_mark),
            { navigateToStoreLocationWithMap() },
            getStringFromThisResourceId(R.string.action_yes),
            false, {
            },
            getStringFromThisResourceId(R.string.action_no)
        )
    }

    /**
     * Opened only after the radius check succeeded for the POB action.
     */
    private fun showPickupConfirmationDialog() {
        showMessageDialogWithPositiveAndNegativeAction(
            getStringFromThisResourceId(R.string.msg_do_you_want_to_pickup_with_question_mark),
            {
                updateOrderStatusAsPob()
            },
            getStringFromThisResourceId(R.string.action_yes),
            false, {
            },
            getStringFromThisResourceId(R.string.action_no)
        )
    }

    private fun showWaitingConfirmationDialog() {
        showMessageDialogWithPositiveAndNegativeAction(
            getStringFromThisResourceId(R.string.msg_do_you_want_to_wait_with_question_mark),
            {
                updateOrderStatusAsWaiting()
            },
            getStringFromThisResourceId(R.string.action_yes),
            false, {
            },
            getStringFromThisResourceId(R.string.action_no)
        )
    }


    /**
     * The progress dialog is shown before the network check. Without a connection, the second
     * lambda hides it and reports no internet. The request is sent only when both the order and
     * its orderId are present.
     */
    private fun updateOrderStatusAsPob() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            requireContext().withNetwork({
                mPrimaryOrderEntity?.orderId?.let {
                    mSharedOrderRelatedViewModel.makeUpdateOrderStatus(
                        it, StatusForDriverOperation.POB.signal()
                    )
                }
            }, {
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }

    /**
     * Same flow as updateOrderStatusAsPob with the WAITING signal, except that only a null order
     * entity skips the request.
     */
    private fun updateOrderStatusAsWaiting() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            requireContext().withNetwork({
                mPrimaryOrderEntity?.let {
                    mSharedOrderRelatedViewModel.makeUpdateOrderStatus(
                        it.orderId, StatusForDriverOperation.WAITING.signal()
                    )
                }
            }, {
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }

    /**
     * The receipt sheet reads the order id under "BUNDLE_KEY_ORDER_ID"; it is null when no order
     * has loaded.
     */
    private fun openReceiptBottomSheet() {
        val deliveryReceiptViewBottomSheetDialog = DeliveryReceiptViewBottomSheetDialog()
        val bundle = Bundle().apply {
            putString(
                "BUNDLE_KEY_ORDER_ID",
                mPrimaryOrderEntity?.orderId
            )
        }
        deliveryReceiptViewBottomSheetDialog.arguments = bundle
        deliveryReceiptViewBottomSheetDialog.show(
            parentFragmentManager, deliveryReceiptViewBottomSheetDialog.getTAGG()
        )
    }

    /**
     * A missing order or store contact shows the generic error dialog instead of requesting the
     * call permission.
     */
    private fun makeACallToStore() {
        mPrimaryOrderEntity?.storeContact?.let {
            mNumberToBeCalled = it
            makeACall()
        } ?: run {
            showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_something_went_wrong))
        }
    }

    private fun openSupportHotlineNumberBottomSheet() {
        val customerSupportBottomSheet = CommonHotlineNumberSupportBottomSheetDialog()
        // Shown through parentFragmentManager, using the tag from getTAGG.
        customerSupportBottomSheet.show(parentFragmentManager, customerSupportBottomSheet.getTAGG())
    }

    /**
     * Hosts the map in childFragmentManager inside frame_map_container_delivery_to_store, so the
     * map lives and dies with this fragment.
     */
    override fun setUpMapViewFragment() {
        setBaseCoreMapFragment(
            GetMapFragment(
                requireContext(),
                childFragmentManager,
                R.id.frame_map_container_delivery_to_store
            )
        )
    }

    /**
     * Runs after every location update and re-adds the pickup pin; before an order loads, the
     * coordinates passed are null.
     */
    override fun afterCurrentLocationUpdate() {
        addCustomMarkerInMap(
            mPrimaryOrderEntity?.pickupLocation?.latitude,
            mPrimaryOrderEntity?.pickupLocation?.longitude,
            mPrimaryOrderEntity?.pickupLocation?.bearing,
            R.drawable.ic_drop_pin
        )
    }

    private fun makeACall() {
        startRequestingRuntimePermissionForCall()
    }


    /**
     * The location broadcast receiver is registered here and unregistered in onPause, so updates
     * arrive only while the fragment is resumed.
     */
    override fun onResume() {
        setUpBroadCastListenerForLocationUpdates()
        super.onResume()
    }

    override fun onPause() {
        unRegisterLocalBroadcast(locationUpdatesBroadCastReceiver)
        super.onPause()
    }

    /**
     * Clears the custom markers but keeps the current-location one. The pickup pin comes back on
     * the next order fetch or location update.
     */
    override fun onStop() {
        clearMarkerListWithoutCurrentMarker()
        super.onStop()
    }


    private fun startRequestingRuntimePermissionForCall() {
        // Only CALL_PHONE is requested. The result goes to requestCallPermissionLauncher, which
        // decides whether the dialer opens.
        requestCallPermissionLauncher.launch(
            arrayOf(Manifest.permission.CALL_PHONE)
        )
    }

    private fun callNavigateToDialer() {
        // mNumberToBeCalled must already be set, which makeACallToStore does before starting the
        // request.
        navigateToDialer(requireContext(), mNumberToBeCalled)
    }

    private fun permissionDeniedExplanation() {
        showMessageDialogWithOkAction(getString(R.string.msg_permissions_required))
    }

}
