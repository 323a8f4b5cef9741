/*
 * Shows a driver a new taxi trip or delivery order in a bottom sheet, plays an alert and gives
 * them 30 seconds to accept or reject it. onCreate registers the observers on both view models;
 * onViewCreated then reads the operation from the arguments, binds its details and starts the
 * alert and the countdown. The operation type picks both the details that are bound and the view
 * model that sends the accept request. The LOADING, SUCCESS and ERROR states that come back drive
 * the progress dialog, the navigation to the matching activity or the error message. The shared
 * pending-request flag stops timer expiry and reject from dismissing the sheet while a request is
 * outstanding.
 */
package com.bratetix.ui.accept_new_operation

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bratetix.common.utill.AppRuntTimeValues
import com.bratetix.common.utill.DriverOperationEventTypes
import com.bratetix.core.BaseCoreBottomSheetDialogFragment
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.extensions.changeRingtoneVolumeToMax
import com.bratetix.extensions.makeDisable
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.BottomSheetAcceptNewOperationDialogBinding
import com.bratetix.ui.on_operation.on_delivery.OnDeliveryActivity
import com.bratetix.ui.on_operation.on_taxi_hire.OnTaxiHireActivity
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import kotlin.system.exitProcess

class AcceptNewOperationBottomDialog : BaseCoreBottomSheetDialogFragment() {

    /**
     * Because the flag lives in the companion object, every instance shares it and it outlives any
     * one dialog; the observers set it on LOADING and clear it on SUCCESS or ERROR, and
     * onDestroyView clears it as well.
     */
    companion object {
        const val TAG = "AcceptNewOperationBottomDialog"

        //True while an acceptance request is still waiting for its response.
        var isWaitingForOrderAcceptanceRequestResponse = false
    }


    private lateinit var mBinding: BottomSheetAcceptNewOperationDialogBinding

    /**
     * Both view models are injected lazily by Koin; observing them in onCreate resolves them
     * there, before any accept request is made.
     */
    val mAcceptNewDeliverOrderViewModel: AcceptNewDeliverOrderViewModel by inject()
    val mAcceptNewTaxiHireOperationViewModel: AcceptNewTaxiHireOperationViewModel by inject()


    /**
     * Null until readArguments runs; later methods dereference it with !!, so they must run only
     * after init.
     */
    var mPNewDriverOperation: PNewDriverOperation? = null
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Set when the timer expires; if that happened while paused, the failure handler skipped
     * dismiss, so onResume uses this to dismiss then.
     */
    private var mIsCountDownFinished = false

    //Used to check, if the user is tried to pause this app.
    private var mIsOnPaused = false

    //Set once this dialog's view is destroyed.
    private var mIsDestroy = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = BottomSheetAcceptNewOperationDialogBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    /**
     * Marks the dialog as showing globally; the observers use the fragment itself as lifecycle
     * owner, so they are registered before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateOrderAcceptanceDialogState(true)
        setUpObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * readArguments must come first because the type check and the binding both read
     * mPNewDriverOperation; the timer starts last, once the UI is bound.
     */
    private fun init() {
        readArguments()
        getOperationTypeOfNewEvent()
        requireContext().changeRingtoneVolumeToMax()
        setUpProgressIndicator()
        bindOperationDetailsOnUi()
        startToPlayAlert()
        attachListeners()
        attachCountDown()

    }

    private fun readArguments() {
        mPNewDriverOperation =
            arguments?.getParcelable("BUNDLE_KEY_NEW_OPERATION_TO_ACCEPT")
    }


    /**
     * valueOf throws if the type string matches no enum constant, and !! throws if the operation
     * or its type is null; every constant other than TAXI is treated as ORDER.
     */
    private fun getOperationTypeOfNewEvent(): DriverOperationEventTypes {
        //Using this check when user receives any new event/operation.
        return when (DriverOperationEventTypes.valueOf(mPNewDriverOperation?.type!!)) {

            DriverOperationEventTypes.TAXI -> {
                DriverOperationEventTypes.TAXI
            }
            else -> {
                DriverOperationEventTypes.ORDER
            }
        }
    }

    private fun setUpProgressIndicator() {
        // The maximum equals the timer length in milliseconds, so progress is the remaining time
        // directly; for example, 15000 ms left fills the circle halfway.
        mBinding.circularAcceptOperationProgress.progressMax = 30000f
    }


    private fun bindOperationDetailsOnUi() {
        if (getOperationTypeOfNewEvent() == DriverOperationEventTypes.ORDER) {
            bindOrderDetailsOnUi()
        } else {
            bindTaxiDetailsOnUi()
        }
    }


    private fun bindOrderDetailsOnUi() {
        // Throws if the operation has no order; the pickup location text and the store name fill
        // the two text views.
        mPNewDriverOperation!!.order!!.let {

            bindAddressValueToUi(it.pickupLocation?.locationText)
            bindOperationDescriptionValueToUi(it.storeName)
        }

    }


    private fun bindTaxiDetailsOnUi() {

        mPNewDriverOperation!!.trip!!.let {
            // A null wayPoints list leaves the address empty, but an empty, non-null list makes
            // first() throw NoSuchElementException.
            bindAddressValueToUi(it.wayPoints?.first()?.locationText)
            bindOperationDescriptionValueToUi(it.passenger?.name)
        }
    }


    private fun bindAddressValueToUi(pickupAddress: String?) {
        mBinding.textAddress.text = pickupAddress
    }


    private fun bindOperationDescriptionValueToUi(operationDescription: String?) {
        mBinding.textOperationDescription.text = operationDescription
    }


    private fun startToPlayAlert() {
        mBaseCoreActivity?.playAppAlertForEvents()
    }

    private fun stopPlayAlert() {
        mBaseCoreActivity?.stopAppAlertForEvents()
    }

    private fun setUpObservers() {
        mAcceptNewDeliverOrderViewModel.acceptDeliveryOrderResponseLivData.observe(this) {
            observeAcceptDeliveryOrderRequest(it)

        }
        mAcceptNewTaxiHireOperationViewModel.acceptTaxiHiresResponseLivData.observe(this) {
            observeAcceptTaxiHireRequest(it)
        }
    }


    /**
     * onFinish marks the countdown finished, empties the progress ring and then handles expiry
     * exactly like a reject.
     */
    private fun attachCountDown() {

        //30 second count down, ticking every second
        mCountDownTimer = object : CountDownTimer(
            30000L,
            1000L
        ) {
            override fun onTick(millisUntilFinished: Long) {

                bindCurrentProgressToTheUi(millisUntilFinished)
            }

            override fun onFinish() {
                mIsCountDownFinished = true
                bindCurrentProgressToTheUi(0)
                handleNewOperationAcceptanceFailure()
            }

        }
        mCountDownTimer?.start()
    }


    private fun bindCurrentProgressToTheUi(millisUntilFinished: Long) {
        // The animation lasts 1000 ms, the same as the tick interval, so the ring sweeps down
        // steadily from one tick to the next.
        mBinding.circularAcceptOperationProgress.setProgressWithAnimation(
            millisUntilFinished.toFloat(),
            1000L
        )
    }

    private fun attachListeners() {

        mBinding.buttonReject.setOnClickListener {
            handleNewOperationAcceptanceFailure()
        }

        mBinding.buttonAccept.setOnClickListener {
            processOrderAcceptanceAction()
        }
    }


    private fun processOrderAcceptanceAction() {
        // The accept button is disabled before the request is sent, so a second tap cannot start
        // another request.
        disableAcceptButton()
        makeAcceptRequestAccordingToType()
    }

    private fun makeAcceptRequestAccordingToType() {

        if (getOperationTypeOfNewEvent() == DriverOperationEventTypes.TAXI) {
            handleTaxiAcceptance()
        } else {
            handleOrderAcceptance()
        }

    }

    private fun disableAcceptButton() {
        mBinding.buttonAccept.makeDisable()
    }


    //Dismiss dialog and pop up from the activity/ fragment.
    //Response code 600 restarts the app from the splash screen.
    private fun handleNewOperationAcceptanceFailure(responseCode: Int? = null) {
        // For 600, the app restarts SplashActivity in a new, cleared task and then ends the
        // process, so the code below never runs for that code.
        if (responseCode == 600) {

            val context = requireContext()
            val intent = Intent(context, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
            exitProcess(0)
        }

        // While an acceptance request is pending, timer expiry and reject do nothing here; the
        // response handlers decide what happens next.
        if (!isWaitingForOrderAcceptanceRequestResponse) {
            updateOrderAcceptanceDialogState(false)
            // If the dialog is paused and not destroyed, the alert and timer keep running and
            // onResume dismisses later; if it is destroyed, the alert stops and the timer is
            // cancelled, but dismiss is skipped.
            if (!mIsOnPaused || mIsDestroy) {
                stopPlayAlert()
                mCountDownTimer?.cancel()
                if (!mIsDestroy) dismiss()
            }
        }
    }

    //Keeps the current state of the operation acceptance dialog.
    private fun updateOrderAcceptanceDialogState(isDialogShowing: Boolean) {
        // A process-wide flag that is true from onCreate until the dialog is torn down.
        AppRuntTimeValues.IS_OPERATION_ACCEPTANCE_DIALOG_SHOWING = isDialogShowing
    }


    private fun handleTaxiAcceptance() {

        showProgressDialog()

        // The request runs on the IO dispatcher; the accept request is made only when a last known
        // device location is available.
        lifecycleScope.launch(Dispatchers.IO) {
            requireContext().withNetwork(
                available = {
                    CurrentLocationHelper.getDeviceLastKnowLocation()?.let {
                        mAcceptNewTaxiHireOperationViewModel.makeAcceptTaxiHires(
                            mPNewDriverOperation!!,
                            it
                        )
                    }
                },
                error = {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                })
        }

    }


    private fun handleOrderAcceptance() {
        showProgressDialog()

        lifecycleScope.launch(Dispatchers.IO) {
            // When no network is available, the progress dialog is hidden and a no-internet
            // message is shown instead of a request.
            requireContext().withNetwork(
                available = {
                    mAcceptNewDeliverOrderViewModel.makeAcceptDeliveryOrder(
                        mPNewDriverOperation!!
                    )
                },
                error = {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                })
        }


    }


    private fun navigateToHirePage() {

        // dismissAllowingStateLoss is used because this can run after the fragment state is saved;
        // the host activity is then finished.
        context?.startActivity(Intent(context, OnTaxiHireActivity::class.java))
        dismissAllowingStateLoss()
        activity?.finish()
    }

    private fun navigateToOnOrderPage() {

        context?.apply {
            val intent1 = Intent(this, OnDeliveryActivity::class.java).apply {
                // CLEAR_TOP reuses an existing OnDeliveryActivity in the task by removing the
                // activities above it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            startActivity(intent1)
        }
        dismissAllowingStateLoss()
        activity?.finish()
    }


    /**
     * LOADING raises the shared pending flag, so timer expiry and reject leave the sheet open
     * while the request runs; a null resource matches no branch and is ignored.
     */
    private fun observeAcceptTaxiHireRequest(resource: Resource<Unit>?) {

        if (resource?.state == ResourceState.LOADING) {
            isWaitingForOrderAcceptanceRequestResponse = true
            showProgressDialog()

        } else if (resource?.state == ResourceState.SUCCESS) {
            isWaitingForOrderAcceptanceRequestResponse = false
            hideProgressDialog()
            navigateToHirePage()
        } else if (resource?.state == ResourceState.ERROR) {
            isWaitingForOrderAcceptanceRequestResponse = false
            hideProgressDialog()
            handleOperationAcceptanceError(resource.message, resource.responseCode)
        }
    }

    private fun observeAcceptDeliveryOrderRequest(resource: Resource<Unit>?) {

        if (resource?.state == ResourceState.LOADING) {
            isWaitingForOrderAcceptanceRequestResponse = true
            showProgressDialog()

        } else if (resource?.state == ResourceState.SUCCESS) {
            isWaitingForOrderAcceptanceRequestResponse = false
            hideProgressDialog()
            navigateToOnOrderPage()
        } else if (resource?.state == ResourceState.ERROR) {
            isWaitingForOrderAcceptanceRequestResponse = false
            hideProgressDialog()
            handleOperationAcceptanceError(resource.message, resource.responseCode)
        }
    }


    //On an acceptance error, show the error message and dismiss this dialog once it is acknowledged.
    private fun handleOperationAcceptanceError(message: String?, responseCode: Int?) {
        // Code 600 goes to the failure handler, which restarts the app; any other error is shown
        // only when it has a message, and the sheet is dismissed once the user presses OK.
        if (responseCode == 600) {
            handleNewOperationAcceptanceFailure(responseCode)
        } else {
            message?.let {
                showMessageDialogWithOkAction(message, {
                    dismiss()
                })
            }
        }
    }


    override fun onPause() {
        // While this flag is set, the failure handler leaves the alert, the timer and the dismiss
        // until the dialog resumes or is destroyed.
        mIsOnPaused = true
        super.onPause()
    }

    override fun onResume() {
        mIsOnPaused = false
        // If the countdown ran out while the dialog was paused, the dismiss it skipped happens
        // now.
        if (mIsCountDownFinished) dismiss()

        super.onResume()
    }

    override fun onDestroyView() {
        //When this dialog's view is destroyed there is no use to continue, we need to stop and dismiss this dialog.
        mIsDestroy = true
        // Stops the alert and cancels the timer when the view goes away, even with a request
        // pending, as its response has no view left to act on; mIsDestroy makes the cleanup run
        // even while paused and stops dismiss being called.
        isWaitingForOrderAcceptanceRequestResponse = false
        handleNewOperationAcceptanceFailure()
        super.onDestroyView()
    }


}
