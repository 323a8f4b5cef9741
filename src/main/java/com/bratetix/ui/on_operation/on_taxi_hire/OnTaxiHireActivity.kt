/*
 * Shows the on-hire screen for the ongoing taxi trip, picking a stage fragment from the trip
 * status stored in the local database. On creation, setUpObservers subscribes to the shared view
 * model's status LiveData before getHireStatus starts the read. That status leads to the
 * to-customer fragment, or to the to-destination fragment plus the location-sync and meter
 * services. A missing status or a failed read restarts the app from the splash screen. While
 * resumed, the activity listens for driver operation broadcasts, and a completed or cancelled trip
 * ends with a dialog that returns to the main screen.
 */
package com.bratetix.ui.on_operation.on_taxi_hire

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bratetix.background_executions.NavigationHelperTaxiOverlayService
import com.bratetix.background_executions.SyncHireLocationService
import com.bratetix.background_executions.TaxiMeterCalculationService
import com.bratetix.common.utill.DriverOperationEventTypes
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.extensions.drawActivityOverLockScreen
import com.bratetix.extensions.preventUsersTurningDeviceScreenOff
import com.bratetix.extensions.replaceFragmentAllowStateLoss
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.storeIsOperationEventConsumingScreensInForeGroundOnSp
import com.bratetix.kotlinboilerplate.databinding.ActivityOnTaxiHireBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.MainActivity
import com.bratetix.ui.commonVm.SharedTaxiEntityRelatedViewModel
import com.bratetix.ui.on_operation.on_taxi_hire.to_customer.OnTaxiHireToCustomerFragment
import com.bratetix.ui.on_operation.on_taxi_hire.to_destination.OnTaxiHireToDestinationFragment
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.system.exitProcess

class OnTaxiHireActivity : BaseActivity() {

    private lateinit var mBinding: ActivityOnTaxiHireBinding

    private val mSharedTaxiEntityRelatedViewModel: SharedTaxiEntityRelatedViewModel by viewModel()



    /**
     * Acts only on the "driver_operation_event" action and ignores intents without the parcelable
     * extra; it is registered in onResume and unregistered in onPause, so events arrive only while
     * this screen is in the foreground.
     */
    private val driverOperationEventsBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "driver_operation_event" -> {
                    val event =
                        intent.getParcelableExtra<PNewDriverOperation>("driver_new_operation_broadcast")
                    event?.let {
                        consumeDriverOperationEvent(it)
                    }
                }
            }
        }

    }

    private fun consumeDriverOperationEvent(pNewDriverOperation: PNewDriverOperation) {
        // Requires a non-null type that exactly matches a DriverOperationEventTypes name, since
        // valueOf is applied after the non-null assertion; any other listed type falls through and
        // does nothing.
        when (DriverOperationEventTypes.valueOf(pNewDriverOperation.type!!)) {
            DriverOperationEventTypes.TAXI -> consumeTaxiOperationEvent(pNewDriverOperation)
            // The OK action is empty, so a route change only informs the driver and the current
            // fragment stays on screen.
            DriverOperationEventTypes.ROUTE_CHANGED -> showMessageDialogWithOkAction(
                pNewDriverOperation.notificationBody,
                okAction = {

                },
                false)
            else -> {}
        }
    }

    private fun consumeTaxiOperationEvent(pNewDriverOperation: PNewDriverOperation) {
        // Requires a trip with a non-null status that matches a StatusForDriverOperation name.
        val taxiOperationStatus =
            StatusForDriverOperation.valueOf(pNewDriverOperation.trip?.tripStatus!!)

        // Other statuses are ignored here, so broadcasts never switch the stage fragment; only the
        // initial database read chooses it.
        when (taxiOperationStatus) {
            StatusForDriverOperation.COMPLETE,
            StatusForDriverOperation.CANCELLED -> {
                showMessageDialogWithOkAction(
                    message = pNewDriverOperation.notificationBody,
                    okAction = {
                        navigateToHomePage()
                    },
                    false)
            }
            else -> {}
        }
    }

    private fun navigateToHomePage() {
        startActivity(
            Intent(this, MainActivity::class.java)
        )
        // finishAffinity closes this activity and the ones below it in the task, so pressing back
        // in MainActivity cannot return to the finished hire.
        finishAffinity()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * bindUi must run first because later steps assume the content view and mBinding exist, and
     * the observer is attached before the status read is launched.
     */
    private fun init() {
        bindUi()
        drawActivityOverLockScreen()
        setUpObservers()
        getHireStatus()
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


    private fun setUpObservers() {
        mSharedTaxiEntityRelatedViewModel.getOngoingTripStatusFromLocalDb.observe(this) {
            observeStatusOfCurrentTaxi(it)
        }
    }


    private fun bindUi() {
        mBinding = ActivityOnTaxiHireBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * The read runs on the IO dispatcher, and its result reaches observeStatusOfCurrentTaxi
     * through the observed LiveData rather than through this coroutine.
     */
    private fun getHireStatus() = lifecycleScope.launch(Dispatchers.IO) {
        mSharedTaxiEntityRelatedViewModel.getOngGoingTripCurrentStatusFromLocalDb()
    }

    private fun observeStatusOfCurrentTaxi(resource: Resource<StatusForDriverOperation>?) {
        when (resource?.state) {
            ResourceState.LOADING -> showProgressDialog()

            ResourceState.SUCCESS -> {
                hideProgressDialog()
                // also runs handleHireStatus only for non-null data, and the elvis on the next
                // line restarts the app when SUCCESS carries null, for example when no ongoing
                // trip is stored.
                val hireStatus = resource.data?.also { hireStatus ->
                    handleHireStatus(hireStatus)
                }
                hireStatus ?: selfRestartTheApp()


            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                selfRestartTheApp()
            }
            else -> {}
        }
    }

    // Relaunches the app from the splash screen and terminates the current process
    private fun selfRestartTheApp() {
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // NEW_TASK together with CLEAR_TASK clears the existing task so the splash screen starts
        // fresh, and the activity is launched before exitProcess(0) ends this process.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(intent)
        exitProcess(0)
    }

    private fun handleHireStatus(status: StatusForDriverOperation) {
        when (status) {
            StatusForDriverOperation.ENROUTE -> {
                navigateDriverOnWayToCustomerPage()
            }

            // POB and ARRIVED both open the destination stage and start the services, ENROUTE
            // opens the customer stage without services, and any other status leaves the container
            // empty.
            StatusForDriverOperation.POB, StatusForDriverOperation.ARRIVED -> {
                navigateDriverOnWayToDestinationPage()
                startTaxiCalculationRelatedServices()
            }

            else -> {}
        }
    }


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

    private fun navigateDriverOnWayToCustomerPage() {
        setFragment(
            OnTaxiHireToCustomerFragment(),
            "OnTaxiHireToCustomerFragment"
        )
    }

    private fun navigateDriverOnWayToDestinationPage() {
        setFragment(
            OnTaxiHireToDestinationFragment(),
            "OnTaxiHireToDestinationFragment"
        )
    }

    /**
     * The fragment is not added to the back stack, so back never returns to an earlier stage;
     * allowing state loss means the commit does not fail if it runs after the activity's state has
     * been saved.
     */
    private fun setFragment(fragment: Fragment, tagName: String) {
        supportFragmentManager.replaceFragmentAllowStateLoss(
            R.id.frame_container_on_hire,
            fragment,
            tagName,
            addToBackStack = false
        )
    }


    /**
     * Nothing in this activity calls this method, and the overlay it starts is stopped again in
     * onResume.
     */
    fun startOnHireNavigationHelperOverlayService() {
        NavigationHelperTaxiOverlayService.startNavigationHelperTaxiOverlayService(this)
    }


    /**
     * The receiver is registered and the foreground flag set before super.onResume, and the
     * overlay is stopped because this screen is now visible itself.
     */
    override fun onResume() {
        subscribeForDriverOperationEvents()
        storeIsOperationEventConsumingScreensInForeGroundOnSp(true)
        NavigationHelperTaxiOverlayService.stopNavigationHelperTaxiOverlayService(this)
        super.onResume()
    }

    override fun onPause() {
        unSubscribeForDriverOperationEvents()
        super.onPause()
        // The foreground flag is cleared only after unsubscribing and super.onPause, so no
        // broadcast is handled while the flag reads false.
        storeIsOperationEventConsumingScreensInForeGroundOnSp(false)
        preventUsersTurningDeviceScreenOff()
    }
}
