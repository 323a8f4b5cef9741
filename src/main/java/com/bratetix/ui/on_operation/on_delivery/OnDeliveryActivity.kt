/*
 * Shows the delivery stage of the current primary order, choosing the to-store or to-customer
 * fragment from the order's status in the local database. On creation it inflates the layout,
 * draws over the lock screen, attaches an observer to the shared view model's status LiveData and
 * only then starts the status query on the IO dispatcher, so the result arrives through that
 * observer. A missing status or an error restarts the app from the splash screen. While resumed it
 * listens for local driver operation broadcasts, and when the order becomes complete, cancelled or
 * missed it shows a message whose OK action returns to the home screen.
 */
package com.bratetix.ui.on_operation.on_delivery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bratetix.background_executions.NavigationHelperDeliveryOverlayService
import com.bratetix.common.utill.DriverOperationEventTypes
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.extensions.drawActivityOverLockScreen
import com.bratetix.extensions.replaceFragmentAllowStateLoss
import com.bratetix.extensions.preventUsersTurningDeviceScreenOff
import com.bratetix.extensions.storeIsOperationEventConsumingScreensInForeGroundOnSp
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.kotlinboilerplate.databinding.ActivityOnDeliveryBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.MainActivity
import com.bratetix.ui.commonVm.SharedOrderEntityRelatedViewModel
import com.bratetix.ui.on_operation.on_delivery.to_customer.OnDeliveryToCustomerFragment
import com.bratetix.ui.on_operation.on_delivery.to_store.OnDeliveryToStoreFragment
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.system.exitProcess

class OnDeliveryActivity : BaseActivity() {
    private lateinit var mBinding: ActivityOnDeliveryBinding
    private val mSharedOrderEntityRelatedViewModel by viewModel<SharedOrderEntityRelatedViewModel>()

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        bindUi()
        drawActivityOverLockScreen()
        // The observer is attached before the query starts, so the handler is in place when the
        // loaded status is posted.
        setUpObservers()
        getPrimaryOrderStatus()
    }

    private fun setUpObservers() {
        mSharedOrderEntityRelatedViewModel.getCurrentPrimaryOrderStatusFromLocalDb
            .observe(this) { resource ->
                observeStatusOfCurrentPrimaryOrder(resource)
            }
    }

    private fun bindUi() {
        mBinding = ActivityOnDeliveryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * The query's result is not used here; it comes back through the LiveData observed in
     * setUpObservers.
     */
    private fun getPrimaryOrderStatus() = lifecycleScope.launch(Dispatchers.IO) {
        mSharedOrderEntityRelatedViewModel.getCurrentPrimaryOrderCurrentStatus()
    }

    private fun observeStatusOfCurrentPrimaryOrder(resource: Resource<StatusForDriverOperation?>?) {
        when (resource?.state) {
            ResourceState.LOADING -> showProgressDialog()
            // A SUCCESS with null data is treated like ERROR. The progress dialog is not hidden
            // and the app restarts. A null resource or any other state does nothing.
            ResourceState.SUCCESS -> resource.data?.let { primaryOrderStatusForDriverOperation ->
                hideProgressDialog()
                handlePrimaryOrderStatus(
                    primaryOrderStatusForDriverOperation
                )
            } ?: run { selfRestartTheApp() }
            ResourceState.ERROR -> selfRestartTheApp()
            else -> {}
        }
    }

    /**
     * Starts SplashActivity in a new, cleared task and then ends the process with exitProcess(0),
     * so the splash screen runs in a fresh process.
     */
    private fun selfRestartTheApp() {
        val restartIntent: Intent = Intent(this, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(restartIntent)
        exitProcess(0);
    }


    /**
     * ENROUTE and WAITING show the to-store fragment. POB and ARRIVED show the to-customer
     * fragment. Any other status leaves the container as it is.
     */
    private fun handlePrimaryOrderStatus(primaryOrderStatusForDriverOperation: StatusForDriverOperation) {
        when (primaryOrderStatusForDriverOperation) {
            StatusForDriverOperation.ENROUTE,
            StatusForDriverOperation.WAITING -> navigateDriverOnWayToStorePage()

            StatusForDriverOperation.POB,
            StatusForDriverOperation.ARRIVED -> navigateDriverOnWayToCustomer()

            else -> {}
        }
    }

    private fun navigateDriverOnWayToStorePage() =
        setFragment(OnDeliveryToStoreFragment(), "OnDeliveryToStoreFragment")

    private fun navigateDriverOnWayToCustomer() =
        setFragment(OnDeliveryToCustomerFragment(), "OnDeliveryToCustomerFragment")

    /**
     * Replaces the content of frame_container_on_delivery without a back stack entry, so each
     * status swaps the shown stage and Back does not step through earlier stages.
     */
    private fun setFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.replaceFragmentAllowStateLoss(
            R.id.frame_container_on_delivery,
            fragment,
            tag,
            addToBackStack = false
        )
    }

    /**
     * onResume stops this overlay service again, so after this call the overlay lasts only until
     * the activity returns to the foreground.
     */
    fun startOnDeliveryNavigationHelperOverlayService() {
        NavigationHelperDeliveryOverlayService.startNavigationHelperDeliveryOverlayService(
            this
        )
    }

    /**
     * Registered in onResume and removed in onPause, so events are handled only while this
     * activity is in the foreground.
     */
    private fun subscribeForDriverOperationEvents() {
        registerLocalBroadcast(
            driverOperationEventsBroadCastReceiver,
            "driver_operation_event"
        )
    }

    private fun unSubscribeForDriverOperationEvents() {
        unRegisterLocalBroadcast(driverOperationEventsBroadCastReceiver);
    }

    /**
     * Only intents with action driver_operation_event that carry a PNewDriverOperation extra are
     * handled. A missing extra is ignored.
     */
    private val driverOperationEventsBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            when (intent.action) {
                "driver_operation_event" -> {
                    intent.getParcelableExtra<PNewDriverOperation>(
                        "driver_new_operation_broadcast"
                    )?.let { pNewDriverOperation ->
                        consumeDriverOperationEvent(pNewDriverOperation)
                    }
                }
            }
        }
    }

    private fun consumeDriverOperationEvent(
        pNewDriverOperation: PNewDriverOperation
    ) {
        // type must be non-null and match a DriverOperationEventTypes name exactly. A null value
        // throws NullPointerException, and an unknown name makes valueOf throw
        // IllegalArgumentException. Only ORDER events are acted on.
        when (DriverOperationEventTypes.valueOf(pNewDriverOperation.type!!)) {
            DriverOperationEventTypes.ORDER -> consumeOrderOperationEvent(
                pNewDriverOperation
            )

            else -> {}
        }
    }

    private fun consumeOrderOperationEvent(pNewDriverOperation: PNewDriverOperation) {
        // The order and its status must be present and name a StatusForDriverOperation constant,
        // or this throws as above. Only the three final outcomes below react.
        when (StatusForDriverOperation.valueOf(pNewDriverOperation.order?.status!!)) {
            StatusForDriverOperation.COMPLETE,
            StatusForDriverOperation.CANCELLED,
            StatusForDriverOperation.MISSED -> {
                // The dialog text comes from the event's notificationBody, and its OK action
                // leaves for the home screen.
                showMessageDialogWithOkAction(
                    pNewDriverOperation.notificationBody,
                    { navigateToHomePage() },
                    false
                )
            }

            else -> {}
        }
    }

    /**
     * finishAffinity closes this activity and those beneath it in the task, so Back cannot return
     * to the delivery screen from MainActivity.
     */
    private fun navigateToHomePage() {
        startActivity(
            Intent(
                this,
                MainActivity::class.java
            )
        )
        finishAffinity()
    }

    /**
     * Each resume subscribes again, records in shared preferences that an event-consuming screen
     * is in the foreground, and stops the overlay service.
     */
    override fun onResume() {
        subscribeForDriverOperationEvents()
        storeIsOperationEventConsumingScreensInForeGroundOnSp(
            true
        )
        NavigationHelperDeliveryOverlayService.stopNavigationHelperDeliveryOverlayService(
            this
        )
        super.onResume()
    }

    /**
     * Unsubscribes before super.onPause, then clears the foreground flag so the stored value
     * matches the screen leaving the foreground.
     */
    override fun onPause() {
        unSubscribeForDriverOperationEvents()
        super.onPause()
        storeIsOperationEventConsumingScreensInForeGroundOnSp(
            false
        )
        preventUsersTurningDeviceScreenOff()
    }
}
