/*
 * Runs the screen for taking an order to its customer: it loads the locally stored primary order,
 * shows the order number and customer details, drops a pin at the delivery location and shows
 * either the Arrived or the End button depending on the order status. An Arrived or End click
 * first asks the shared order view model whether the driver is inside a defined radius of the
 * delivery location. The answer comes back through LiveData carrying the action type, which picks
 * a confirmation dialog, and Yes then sends a status update or a finish request. A successful
 * status update reloads the order from local storage, which rebinds the UI and swaps the buttons,
 * and a successful finish opens the finish activity. mPrimaryOrderEntity is the shared state every
 * handler reads, and the location broadcast listener is active only between onResume and onPause.
 */
package com.bratetix.ui.on_operation.on_delivery.to_customer

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.load
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.core.BaseCoreMapFragment
import com.bratetix.core.gmap_core.GetMapFragment
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.getTAGG
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.FragmentOnDeliveryToCustomerBinding
import com.bratetix.ui.commonVm.SharedOrderEntityRelatedViewModel
import com.bratetix.ui.commonVm.SharedOrderRelatedViewModel
import com.bratetix.ui.delivery_finish.DeliveryFinishActivity
import com.bratetix.ui.on_operation.CommonHotlineNumberSupportBottomSheetDialog
import com.bratetix.ui.on_operation.DeliveryReceiptViewBottomSheetDialog
import com.bratetix.ui.on_operation.on_delivery.OnDeliveryActivity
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

class OnDeliveryToCustomerFragment : BaseCoreMapFragment() {

    companion object {
        const val TAG = "OnDeliveryToCustomerFragment"
    }

    /**
     * Assigned in onCreateView; listeners and observers touch it only after the view exists.
     */
    private lateinit var mBinding: FragmentOnDeliveryToCustomerBinding
    /**
     * Null until the first successful local fetch returns data, and replaced on each later one.
     * Click handlers read it with safe calls, so before the first load Arrived and End send null
     * coordinates and the receipt sheet gets a null order id.
     */
    internal var mPrimaryOrderEntity: POrderEntity? = null

    /**
     * Both view models come from Koin's viewModel() delegate, so they are scoped to this fragment.
     */
    private val mSharedOrderEntityRelatedViewModel: SharedOrderEntityRelatedViewModel by viewModel()
    internal val mSharedOrderRelatedViewModel: SharedOrderRelatedViewModel by viewModel()

    /**
     * Set by makeACallToCustomer just before the permission request, and read by the launcher
     * callback through callNavigateToDialer.
     */
    private lateinit var mNumberToBeCalled: String

    /*PERMISSION*/
    private val requestCallPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // The result maps each requested permission to granted or not; only CALL_PHONE is
            // asked for, so one denial shows the explanation dialog and a grant opens the dialer
            // with mNumberToBeCalled.
            if (it.containsValue(false))
                permissionDeniedExplanation()
            else callNavigateToDialer()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself; the
        // container only supplies layout params.
        mBinding = FragmentOnDeliveryToCustomerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached with viewLifecycleOwner before the fetch is started, so the
        // fetched order reaches observeCurrentPrimaryOrder through the LiveData.
        init()
        attachClickListener()
        setupObservers()
        /*TO get the locally stored order items --> use this request*/
        getCurrentPrimaryOrder()
    }

    /**
     * Runs on the IO dispatcher in the fragment's lifecycleScope and returns nothing useful; the
     * order arrives through getCurrentPrimaryOrderFromLocalDb. It runs once at view creation and
     * again after each successful status update.
     */
    private fun getCurrentPrimaryOrder() = lifecycleScope.launch(Dispatchers.IO) {
        mSharedOrderEntityRelatedViewModel.getCurrentPrimaryOrderFromLocal()
    }

    private fun setupObservers() {
        // Each of the four LiveData streams is bound to viewLifecycleOwner, so its observer is
        // dropped when the view is destroyed and attached again with the next view.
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
        mSharedOrderRelatedViewModel.orderFinishResponseLiveData.observe(
            viewLifecycleOwner
        ) {
            observeOrderFinish(it)
        }
        mSharedOrderRelatedViewModel.isDriverInDefinedRadiusLiveData.observe(
            viewLifecycleOwner
        ) {
            observeIsDriverInDefinedRadius(it)
        }
    }

    private fun observeIsDriverInDefinedRadius(isDriverInDefinedRadius: Resource<PIsDriverInDefinedRadius>) {
        // Same three-state pattern as the other observe methods: LOADING shows the progress
        // dialog, SUCCESS and ERROR hide it, and ERROR shows the resource message.
        when (isDriverInDefinedRadius.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                handleButtonClicksWithRadius(isDriverInDefinedRadius)
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(isDriverInDefinedRadius.message)
            }
        }
    }

    private fun handleButtonClicksWithRadius(isDriverInDefinedRadius: Resource<PIsDriverInDefinedRadius>) {
        // Routes on the action type echoed back in the response. An Arrived click sends
        // ARRIVED.signal(): with isInDefinedRadius true the Arrived dialog opens, while false or
        // null shows the far-away warning. Null data or any other action type does nothing.
        when (isDriverInDefinedRadius.data?.actionType) {
            StatusForDriverOperation.ARRIVED.signal() -> {
                if (isDriverInDefinedRadius.data?.isInDefinedRadius == true) {
                    showArrivedConfirmationDialog()
                } else {
                    showSnackBarForWarning(getStringFromThisResourceId(R.string.msg_you_are_far_away_from_customer_location_to_continue))
                }
            }
            StatusForDriverOperation.COMPLETE.signal() -> {
                if (isDriverInDefinedRadius.data?.isInDefinedRadius == true) {
                    showEndConfirmationDialog()
                } else {
                    showSnackBarForWarning(getStringFromThisResourceId(R.string.msg_you_are_far_away_from_customer_location_to_continue))
                }
            }
        }
    }

    private fun observeOrderFinish(orderFinishResponse: Resource<Unit>) {
        when (orderFinishResponse.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                // Navigation starts before the progress dialog is hidden; the fragment itself is
                // not closed here.
                handleOrderFinishSuccess()
                hideProgressDialog()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(orderFinishResponse.message)
            }
        }
    }

    private fun handleOrderFinishSuccess() {
        goToOrderFinishScreen()
    }

    private fun goToOrderFinishScreen() {
        val context = requireContext()
        context.startActivity(
            Intent(
                context,
                DeliveryFinishActivity::class.java
            ).apply {
                // Both extras are null if no order has been loaded yet.
                putExtra("BUNDLE_KEY_ORDER_ID", mPrimaryOrderEntity?.orderId)
                putExtra("BUNDLE_KEY_CUSTOMER_ID", mPrimaryOrderEntity?.customerId)
            })
    }


    private fun observeOrderStatusChange(orderStatusResponse: Resource<Unit>) {
        when (orderStatusResponse.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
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
        // Rather than changing the buttons directly, the order is reloaded from local storage, so
        // the buttons follow whatever status the stored order now carries.
        getCurrentPrimaryOrder()
    }

    private fun observeCurrentPrimaryOrder(pOrderEntityResource: Resource<POrderEntity?>) {
        // SUCCESS with null data only hides the progress dialog; the previous order and UI stay as
        // they were.
        when (pOrderEntityResource.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                handlePrimaryOrderFetchSuccess(pOrderEntityResource)
                hideProgressDialog()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(pOrderEntityResource.message)
            }
        }
    }

    private fun handlePrimaryOrderFetchSuccess(pOrderEntityResource: Resource<POrderEntity?>) {
        // Null data skips everything below, including the field assignment.
        pOrderEntityResource.data?.let { orderEntity ->
            assignCurrentOrderDataToVariable(orderEntity)
            bindDataToUi(orderEntity)
            handleButtonShowingAccordingToStatus(orderEntity)
            // The marker reads mPrimaryOrderEntity rather than orderEntity, so the field must be
            // assigned before this call. The marker is placed at deliveryLocation, the same
            // location the radius checks and navigation use.
            addCustomMarkerInMap(
                latitude = mPrimaryOrderEntity?.deliveryLocation?.latitude,
                longitude = mPrimaryOrderEntity?.deliveryLocation?.longitude,
                bearing = mPrimaryOrderEntity?.deliveryLocation?.bearing,
                markerIconResId = R.drawable.ic_drop_pin
            )
        }
    }

    private fun handleButtonShowingAccordingToStatus(orderEntity: POrderEntity) {
        // POB shows Arrived and hides End; ARRIVED hides Arrived and shows End. Any other status
        // leaves both buttons as they are.
        when (orderEntity.orderStatus) {
            StatusForDriverOperation.POB.signal() -> {
                mBinding.buttonArrived.makeVisible()
                mBinding.buttonEnd.makeGone()
            }
            StatusForDriverOperation.ARRIVED.signal() -> {
                mBinding.buttonArrived.makeGone()
                mBinding.buttonEnd.makeVisible()
            }
        }
    }

    private fun assignCurrentOrderDataToVariable(orderEntity: POrderEntity) {
        mPrimaryOrderEntity = orderEntity
    }

    private fun bindDataToUi(orderEntity: POrderEntity) {
        bindOrderNo(orderNo = orderEntity.orderNumber)
        bindCustomerData(orderEntity)
    }

    private fun bindOrderNo(orderNo: String?) {
        mBinding.textOrderNo.text = orderNo
    }

    private fun bindCustomerData(pOrderEntity: POrderEntity) {
        mBinding.apply {
            textCustomerName.text = pOrderEntity.customerName
            // The address shown is the delivery location's name, the same location the pin, radius
            // checks and navigation use.
            textCustomerAddress.text = pOrderEntity.deliveryLocation.locationName
            // Always loads a fixed local drawable, with the placeholder shown while Coil loads it.
            imageCustomer.load(R.drawable.ic_login_person) {
                placeholder(R.drawable.ic_image)
            }
        }
    }

    private fun attachClickListener() {
        attachGoogleMapReadyListener()
        mBinding.textSupport.setOnClickListener {
            openSupportHotlineNumberBottomSheet()
        }
        mBinding.imageCall.setOnClickListener {
            makeACallToCustomer()
        }
        mBinding.imageReceipt.setOnClickListener {
            openReceiptBottomSheet()
        }
        mBinding.buttonArrived.setOnClickListener {
            handleArrivedButtonClick()
        }
        mBinding.buttonEnd.setOnClickListener {
            handleEndButtonClick()
        }
        mBinding.imageMyLocation.setOnClickListener {
            handleMyLocationButtonClick()
        }
        mBinding.buttonNavigate.setOnClickListener {
            // Navigation goes through a Yes/No dialog first.
            showNavigateConfirmationDialog()
        }
    }

    private fun handleMyLocationButtonClick() {
        // Acts as a toggle with a timeout. With the flag true, a tap clears it, fits all custom
        // markers (only when markers, marker option and map are all non-null) and sets it back to
        // true after 5000 ms. A second tap inside those 5 seconds finds it false and centres on
        // the device's last known location instead.
        if (getIsUserCanStayWithZoomOut()) {
            isUserCanStayWithZoomOut(false)
            getCustomMarkersList()?.let { markers ->
                getCurrentMarkerOption()?.let { markerOption ->
                    getCurrentGoogleMap()?.let { googleMap ->
                        zoomMapToShowAllMarkers(markers, googleMap, markerOption)
                    }
                }
            }
            /**Allow staying zoomed out again after a short delay*/
            executeThisWithDelay({
                isUserCanStayWithZoomOut(true)
            }, 5000L)
        } else {
            bindDeviceLastKnowLocationToMapView()
        }
    }

    private fun handleEndButtonClick() {
        // Sends the delivery coordinates, the current location and COMPLETE; the reply is handled
        // in observeIsDriverInDefinedRadius, which opens the End dialog only inside the radius.
        val customerLat = mPrimaryOrderEntity?.deliveryLocation?.latitude
        val customerLong = mPrimaryOrderEntity?.deliveryLocation?.longitude
        mSharedOrderRelatedViewModel.isDriverInDefinedRadiusToProcessTheButtonAction(
            latitude = customerLat,
            longitude = customerLong,
            location = getCurrentLocation(),
            actionType = StatusForDriverOperation.COMPLETE.signal()
        )
    }

    private fun handleArrivedButtonClick() {
        // Same radius request as the End button, but with ARRIVED, which leads to the Arrived
        // dialog.
        val customerLat = mPrimaryOrderEntity?.deliveryLocation?.latitude
        val customerLong = mPrimaryOrderEntity?.deliveryLocation?.longitude
        mSharedOrderRelatedViewModel.isDriverInDefinedRadiusToProcessTheButtonAction(
            latitude = customerLat,
            longitude = customerLong,
            location = getCurrentLocation(),
            actionType = StatusForDriverOperation.ARRIVED.signal()
        )
    }

    private fun navigateToStoreLocationWithMap() {
        // Opens external map navigation to the delivery location only when one is present, but the
        // overlay service below starts either way when the host is OnDeliveryActivity; the safe
        // cast skips it under any other host.
        mPrimaryOrderEntity?.deliveryLocation?.let {
            openGoogleMapFromCurrentLocationToGivenLocation(
                lat = it.latitude,
                lng = it.longitude,
                context = requireContext()
            )
        }
        (requireActivity() as? OnDeliveryActivity)?.startOnDeliveryNavigationHelperOverlayService()
    }

    private fun showNavigateConfirmationDialog() {
        // Not cancellable, so the driver must pick Yes or No; No does nothing.
        showMessageDialogWithPositiveAndNegativeAction(
            message = getStringFromThisResourceId(R.string.msg_do_you_want_to_navigate_with_question_mark),
            okAction = { navigateToStoreLocationWithMap() },
            okActionText = getStringFromThisResourceId(R.string.action_yes),
            isCancellable = false,
            negativeAction = {},
            negativeText = getStringFromThisResourceId(R.string.action_no)
        )
    }

    private fun showEndConfirmationDialog() {
        // Yes sends the finish request; No closes the dialog with no further action.
        showMessageDialogWithPositiveAndNegativeAction(
            message = getStringFromThisResourceId(R.string.msg_do_you_want_to_end_with_question_mark),
            okAction = { makeOrderFinish() },
            okActionText = getStringFromThisResourceId(R.string.action_yes),
            isCancellable = false,
            negativeAction = {},
            negativeText = getStringFromThisResourceId(R.string.action_no)
        )
    }

    private fun showArrivedConfirmationDialog() {
        // Yes sends the ARRIVED status update; its result comes back through
        // orderStatusUpdateResponseLiveData.
        showMessageDialogWithPositiveAndNegativeAction(
            message = getStringFromThisResourceId(R.string.msg_do_you_want_to_arrive_with_question_mark),
            okAction = {
                updateOrderStatusAsArrived()
            },
            okActionText = getStringFromThisResourceId(R.string.action_yes),
            isCancellable = false,
            negativeAction = {},
            negativeText = getStringFromThisResourceId(R.string.action_no)
        )
    }

    private fun makeOrderFinish() {
        // The progress dialog is shown before the network check. With a network, the finish
        // request is sent only if an order id exists and its result arrives via
        // orderFinishResponseLiveData. Without one, the progress dialog is hidden and a
        // no-internet message shown.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            requireContext().withNetwork({
                mPrimaryOrderEntity?.orderId?.let {
                    mSharedOrderRelatedViewModel.makeFinishOrder(it,
                        0.0, 0.0)
                }
            }, {
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }

    private fun updateOrderStatusAsArrived() {
        // Follows the same network pattern as makeOrderFinish: with a network the ARRIVED status
        // is sent for the loaded order, otherwise progress is hidden and the no-internet message
        // shown.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            requireContext().withNetwork({
                mPrimaryOrderEntity?.let {
                    mSharedOrderRelatedViewModel.makeUpdateOrderStatus(
                        orderId = it.orderId,
                        status = StatusForDriverOperation.ARRIVED.signal()
                    )
                }
            }, {
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }

    private fun openReceiptBottomSheet() {
        val bottomSheet = DeliveryReceiptViewBottomSheetDialog()
        bottomSheet.arguments = Bundle().apply {
            // The order id may be null if the order has not loaded yet.
            putString("BUNDLE_KEY_ORDER_ID", mPrimaryOrderEntity?.orderId)
        }
        // Shown on the parent fragment manager, tagged by getTAGG.
        bottomSheet.show(parentFragmentManager, bottomSheet.getTAGG())
    }

    private fun makeACallToCustomer() {
        // A missing contact shows a generic error dialog. Otherwise the number is stored first,
        // because the dialer opens later in the permission callback.
        mPrimaryOrderEntity?.customerContact?.let {
            mNumberToBeCalled = it
            makeACall()
        } ?: kotlin.run {
            showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_something_went_wrong))
        }
    }

    private fun openSupportHotlineNumberBottomSheet() {
        val bottomSheet = CommonHotlineNumberSupportBottomSheetDialog()
        bottomSheet.show(parentFragmentManager, bottomSheet.getTAGG())
    }


    override fun setUpMapViewFragment() {
        // The map fragment is hosted in this fragment's childFragmentManager inside the
        // delivery-to-customer container.
        setBaseCoreMapFragment(
            GetMapFragment(
                requireContext(),
                childFragmentManager,
                R.id.frame_map_container_delivery_to_customer
            )
        )
    }

    override fun afterCurrentLocationUpdate() {
        /**This will add custom marker in the map*/
        addCustomMarkerInMap(
            latitude = mPrimaryOrderEntity?.deliveryLocation?.latitude,
            longitude = mPrimaryOrderEntity?.deliveryLocation?.longitude,
            bearing = mPrimaryOrderEntity?.deliveryLocation?.bearing,
            markerIconResId = R.drawable.ic_drop_pin
        )
    }

    private fun makeACall() {
        startRequestingRuntimePermissionForCall()
    }

    /**
     * Requests only CALL_PHONE; the result goes to requestCallPermissionLauncher.
     */
    private fun startRequestingRuntimePermissionForCall() = requestCallPermissionLauncher.launch(
        arrayOf(
            Manifest.permission.CALL_PHONE
        )
    )

    /**
     * Relies on mNumberToBeCalled having been set by makeACallToCustomer before the request was
     * launched.
     */
    private fun callNavigateToDialer() = navigateToDialer(requireContext(), mNumberToBeCalled)

    private fun permissionDeniedExplanation() {
        showMessageDialogWithOkAction(getString(R.string.msg_permissions_required))
    }

    override fun onResume() {
        // Registers the location broadcast listener on each resume; onPause unregisters it, so
        // updates are received only while the fragment is resumed.
        setUpBroadCastListenerForLocationUpdates()
        super.onResume()
    }

    override fun onPause() {
        unRegisterLocalBroadcast(locationUpdatesBroadCastReceiver)
        super.onPause()
    }

    override fun onStop() {
        // On stop, every marker except the current one is cleared; the delivery pin comes back
        // with the next order load or location update.
        clearMarkerListWithoutCurrentMarker()
        super.onStop()
    }

}
