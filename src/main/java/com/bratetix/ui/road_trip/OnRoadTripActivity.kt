/*
 * Runs the driver's road-trip screen: a map with the device position, a bottom-sheet taxi meter,
 * and buttons to start and end a trip. Starting a trip passes through a chain of LiveData
 * observers (validate, create on the server, save locally, reload from the local database), and
 * the screen switches to trip mode only once the reloaded record is non-null. Trip mode starts
 * location-sync and meter services and collects a database flow that keeps the meter current.
 * Ending a trip runs a second chain: confirm, mark complete locally, send the completion request,
 * then open the summary screen. mOnGoingRoadTrip is the shared state that most UI decisions read.
 */
package com.bratetix.ui.road_trip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bratetix.background_executions.SyncHireLocationService
import com.bratetix.background_executions.TaxiMeterCalculationService
import com.bratetix.common.utill.DriverOperationEventTypes
import com.bratetix.common.utill.NavigationOriginsEnum
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.core.gmap_core.GetMapFragment
import com.bratetix.core.gmap_core.OnMapReadyListener
import com.bratetix.core.locations_core.CurrentLocationHelper
import com.bratetix.extensions.drawActivityOverLockScreen
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.getSecondsAsHoursMinutesSecondString
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.invisible
import com.bratetix.extensions.latLangObject
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.preventUsersTurningDeviceScreenOff
import com.bratetix.extensions.showAlert
import com.bratetix.extensions.storeIsOperationEventConsumingScreensInForeGroundOnSp
import com.bratetix.extensions.withNetwork
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.kotlinboilerplate.databinding.ActivityOnRoadTripBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.MainActivity
import com.bratetix.ui.commonVm.SharedTaxiEntityRelatedViewModel
import com.bratetix.ui.commonVm.SharedTaxiHireRelatedViewModel
import com.bratetix.ui.road_trip_finish.RoadTripFinishActivity
import com.bratetix.ui_models.entity_models.PTaxiEntity
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.bratetix.ui_models.response_models.PTrip
import com.bratetix.utill.executeThisWithDelay
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.patpat.rider.R
import com.robinhood.ticker.TickerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnRoadTripActivity : BaseActivity() {

    private val TAG = "OnRoadTripActivity"

    /**
     * Set only from the "BUNDLE_KEY_NAVIGATION_ORIGIN" intent extra; it stays null when that extra
     * is absent, and then the back arrow is shown.
     */
    private var mNavigationOriginsEnum: NavigationOriginsEnum? = null
    private var mGetMapFragment: GetMapFragment? = null
    private var mCurrentGoogleMap: GoogleMap? = null
    /**
     * Cleared when the user taps the locate button and set again five seconds later; while it is
     * true, each location broadcast also animates the camera to the default zoom.
     */
    private var mIsUserCanStayWithZoomOut: Boolean = false
    /**
     * Waiting time from the previous flow emission, used to tell whether waiting time is still
     * growing; it starts at 0.0.
     */
    private var mLastReceivedTotalWaitingTimeUpToNow: Double = 0.0
    private lateinit var mBinding: ActivityOnRoadTripBinding

    val mOnRoadTripActivityViewModel: OnRoadTripActivityViewModel by viewModel()
    val mSharedTaxiHireRelatedViewModel: SharedTaxiHireRelatedViewModel by viewModel()
    private val mSharedTaxiEntityRelatedViewModel: SharedTaxiEntityRelatedViewModel by viewModel()

    /**
     * Handle to the database-flow collector, kept so the collector can be cancelled once the local
     * trip record becomes null.
     */
    private var mOnGoingRoadTripObserverJob: Job? = null
    /**
     * The trip loaded from the local database, or null when there is none; it decides trip mode,
     * back blocking, which end buttons show and what the meter displays.
     */
    var mOnGoingRoadTrip: PTaxiEntity? = null

    /**
     * Active only between onResume and onPause; it forwards parsed driver operation events to
     * consumeDriverOperationEvent and ignores other actions or a missing extra.
     */
    private val driverOperationEventsBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent?.action) {
                "driver_operation_event" -> {
                    val newDriverRequestFromIntent = intent?.getParcelableExtra<PNewDriverOperation>(
                        "driver_new_operation_broadcast"
                    )
                    newDriverRequestFromIntent?.apply {
                        consumeDriverOperationEvent(this)
                    }
                }
            }
        }
    }

    /**
     * Redraws the current-location marker for each location broadcast. It is registered once the
     * map is ready and again in onResume, and unregistered in onPause.
     */
    private val locationUpdatesBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent?.action) {
                "device_location_emitter" -> {
                    intent.getParcelableExtra<Location>("extras_device_last_known_location_broadcast")?.apply {
                        updateLocationOnMap(this)
                        // Keeps the camera free for five seconds after a manual recenter, then
                        // follows each update at zoom 18.
                        if (mIsUserCanStayWithZoomOut) {
                            this.latLangObject?.apply {
                                animateCameraToDefaultZoomLevel(this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only TAXI events are acted on; every other type is ignored.
     */
    private fun consumeDriverOperationEvent(pNewDriverOperation: PNewDriverOperation) {
        // valueOf throws for a name that is not a constant, and !! throws when the type is null,
        // so a malformed event fails here.
        when (DriverOperationEventTypes.valueOf(pNewDriverOperation.type!!)) {
            DriverOperationEventTypes.TAXI -> {
                consumeTaxiOperationEvent(pNewDriverOperation)
            }

            else -> {

            }
        }
    }

    /**
     * Only a COMPLETE trip status shows a dialog; other statuses do nothing.
     */
    private fun consumeTaxiOperationEvent(pNewDriverOperation: PNewDriverOperation) {
        // The trip and its status must both be non-null and match a StatusForDriverOperation name,
        // or this line throws.
        when (StatusForDriverOperation.valueOf(pNewDriverOperation.trip?.tripStatus!!)) {
            StatusForDriverOperation.COMPLETE -> {
                showMessageDialogWithOkAction(pNewDriverOperation.notificationBody, {
                    navigateToHomePage()
                }, false)
            }

            else -> {

            }
        }
    }

    /**
     * Leaves the road-trip flow entirely and returns to MainActivity.
     */
    private fun navigateToHomePage() {
        startActivity(Intent(this@OnRoadTripActivity, MainActivity::class.java))
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so back cannot return to the finished trip.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun bindUi() {
        mBinding = ActivityOnRoadTripBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * The order matters: the binding must exist before tickers, observers and listeners use it,
     * and the intent must be read before setUpPageToolBar checks the navigation origin.
     */
    private fun init() {

        drawActivityOverLockScreen()

        // mBinding is lateinit, so every later step in init depends on this call coming first.
        bindUi()

        initializeTickerViews()

        setUpObservers()

        // Fills mNavigationOriginsEnum, which setUpPageToolBar reads further down.
        readIntentArguments()

        setUpMapViewFragment()

        attachGoogleMapReadyListener()

        attachClickListeners()

        attachBottomSheetExpandListener()

        setUpPageToolBar()

        // Observers are already attached, so the lookup result goes to
        // observeGetOngoingRoadTripFromLocal, which picks trip mode or idle mode.
        getOnGoingRoadTripFromLocalDb()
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

    /**
     * Gives each ticker a numeric character list so digit changes animate by rolling through
     * numbers.
     */
    private fun initializeTickerViews() {
        mBinding.includeBottomMeter.tickerViewTotalFare.setCharacterLists(TickerUtils.provideNumberList())
        mBinding.includeBottomMeter.tickerViewTotalDistance.setCharacterLists(TickerUtils.provideNumberList())
        mBinding.includeBottomMeter.tickerViewTotalTripTime.setCharacterLists(TickerUtils.provideNumberList())
        mBinding.includeBottomMeter.tickerViewTotalWaitingFee.setCharacterLists(TickerUtils.provideNumberList())
        mBinding.includeBottomMeter.tickerViewTotalWaitingTime.setCharacterLists(TickerUtils.provideNumberList())
    }

    /**
     * Each view-model stream drives one step of the start or end chain, and each observer calls
     * the next step on SUCCESS.
     */
    private fun setUpObservers() {
        mOnRoadTripActivityViewModel.validateCreateNewRoadTripLiveData.observe(this, this::observeValidateStartRoadTrip)
        mOnRoadTripActivityViewModel.createNewRoadTripResponseLiveData.observe(this, this::observeCreateNewRoadTripResponse)

        mSharedTaxiEntityRelatedViewModel.storeOngoingRoadTripHireOnLocalDb.observe(this, this::observeDriverOngoingRoadTripSaveSuccess)
        mSharedTaxiEntityRelatedViewModel.getOngoingRoadTripFromLocalDb.observe(this, this::observeGetOngoingRoadTripFromLocal)

        mSharedTaxiHireRelatedViewModel.markTaxiHireAsCompleteRequestLiveData.observe(this, this::observeMarkOnGoingTripAsCompleteRequest)
        mSharedTaxiHireRelatedViewModel.markTaxiHireAsCompleteOnLocalDbLiveData.observe(this, this::observeMarkOnGoingTripAsCompleteOnLocalDb)
    }

    /**
     * Second step of ending a trip: once the local record is marked complete, the server
     * completion request follows.
     */
    private fun observeMarkOnGoingTripAsCompleteOnLocalDb(completeRoadTripState: Resource<PTaxiEntity>?) {
        when (completeRoadTripState?.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                // The progress dialog stays up here, because makeCompleteRoadTripRequest shows it
                // again and the request observer hides it.
                makeCompleteRoadTripRequest()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(completeRoadTripState.message)
            }
            else -> {}
        }
    }

    /**
     * Last step of ending a trip. A SUCCESS with null data leaves the progress dialog showing and
     * does nothing else.
     */
    private fun observeMarkOnGoingTripAsCompleteRequest(completeRoadTripState: Resource<PTaxiEntity>?) {
        when (completeRoadTripState?.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                completeRoadTripState.data?.apply {
                    hideProgressDialog()
                    // Pressing OK on this dialog opens the summary page for the completed trip's
                    // id.
                    showRoadTripHireCompleteSuccessAlert(this)
                }
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(completeRoadTripState.message)
            }
            else -> {}
        }
    }

    private fun showRoadTripHireCompleteSuccessAlert(completedHire: PTaxiEntity) {
        showMessageDialogWithOkAction(getString(R.string.msg_road_trip_successfully_completed), {
            navigateToRoadTripSummaryPage(completedHire.tripId)
        })
    }

    /**
     * Passes the trip id, which may be null, under "BUNDLE_KEY_HIRE_ID" and closes this screen so
     * the finished trip is not shown again.
     */
    private fun navigateToRoadTripSummaryPage(completedHireTripId: String?) {
        startActivity(Intent(this@OnRoadTripActivity, RoadTripFinishActivity::class.java).apply {
            putExtra("BUNDLE_KEY_HIRE_ID", completedHireTripId)
        })
        finish()
    }

    /**
     * Entry point for both the first load and the reload after saving a new trip. It chooses
     * between trip mode and idle mode.
     */
    private fun observeGetOngoingRoadTripFromLocal(onGoingRoadTripState: Resource<PTaxiEntity>?) {
        when (onGoingRoadTripState?.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                // Null data leaves mOnGoingRoadTrip as it was, so a trip set earlier is not
                // cleared here.
                onGoingRoadTripState.data?.apply {
                    mOnGoingRoadTrip = this
                }
                // Runs on every SUCCESS, so a repeated reload starts the services and the flow
                // collector again.
                checkIsOnGoingRoadTripAvailable()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(onGoingRoadTripState.message)
            }
            else -> {}
        }
    }

    /**
     * After a newly created trip is saved, it reloads the trip so the same load path switches the
     * screen into trip mode.
     */
    private fun observeDriverOngoingRoadTripSaveSuccess(roadTripSaveSuccess: Resource<Unit>?) {
        when (roadTripSaveSuccess?.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                getOnGoingRoadTripFromLocalDb()
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(roadTripSaveSuccess.message)
            }
            else -> {}
        }
    }

    /**
     * Third step of starting a trip: the server's PTrip is saved to the local database.
     */
    private fun observeCreateNewRoadTripResponse(
        resource: Resource<PTrip>?
    ) {
        when (resource?.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                // The dialog stays visible on success because the local save that follows reports
                // its own progress.
                showProgressDialog()
                resource.data?.apply {
                    storeCreatedRoadTripOnLocalDb(this)
                }
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(resource.message)
            }
            else -> {}
        }
    }

    /**
     * First step of starting a trip. On SUCCESS the dialog stays up while
     * handleStartRoadTripValidationState decides whether to continue.
     */
    private fun observeValidateStartRoadTrip(validateCreateRoadTripStatesResource: Resource<OnRoadTripActivityViewModel.ValidateCreateRoadTripStates>?) {
        when (validateCreateRoadTripStatesResource?.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                // Kept visible because the next step either hides it with an error or goes on to a
                // network request.
                showProgressDialog()
                validateCreateRoadTripStatesResource.data?.apply {
                    handleStartRoadTripValidationState(this)
                }
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(validateCreateRoadTripStatesResource.message)
            }
            else -> {}
        }
    }

    /**
     * The only branch point between trip mode and idle mode; it reads mOnGoingRoadTrip as the last
     * load left it.
     */
    private fun checkIsOnGoingRoadTripAvailable() {
        if (mOnGoingRoadTrip != null) {
            handleOngoingRoadTripAvailability()
        } else {
            handleUiForNoOngoingRoadTrip()
        }
    }

    private fun handleUiForNoOngoingRoadTrip() {
        clearTripStatusLottieAnimation()
        showStartRoadTripButton()
        hideTripInProgressLabel()
        bindDefaultValuesToTheBottomSheetMeeter()
    }

    /**
     * Puts the screen into trip mode: no back arrow, green indicator, background services, the
     * meter flow, and end buttons in place of the start button.
     */
    private fun handleOngoingRoadTripAvailability() {
        hideBackNavigationForOnGoingTrip()
        startPlayingTripInProgressLottieAnimation()
        showTripInProgressLabel()
        // Both services are started through static helpers on their own classes, not from the
        // activity's state.
        startTaxiHireLocationSyncingService()
        startTaxiMeterForegroundService()
        // Collection must start here, because the meter values and waiting indicator come only
        // from this flow.
        startObservingCalculationChanges()
        checkForOngoingRoadTripAndRevealEndTripButton()
        hideStartRoadTripButton()
    }

    private fun hideBackNavigationForOnGoingTrip() {
        mBinding.includedTopNavigation.imageBack.invisible()
    }

    private fun clearTripStatusLottieAnimation() {
        mBinding.includeBottomMeter.lottieAnimationWaitingStatusIndicator.pauseAnimation()
        mBinding.includeBottomMeter.lottieAnimationWaitingStatusIndicator.setImageDrawable(null)
    }

    private fun startPlayingTripInProgressLottieAnimation() {
        mBinding.includeBottomMeter.lottieAnimationWaitingStatusIndicator.setAnimation(R.raw.lottie_green_ripple_dot)
        mBinding.includeBottomMeter.lottieAnimationWaitingStatusIndicator.playAnimation()
    }

    private fun startPlayingWaitingIndicatingLottieAnimation() {
        mBinding.includeBottomMeter.lottieAnimationWaitingStatusIndicator.setAnimation(R.raw.lottie_red_ripple_dot)
        mBinding.includeBottomMeter.lottieAnimationWaitingStatusIndicator.playAnimation()
    }

    private fun showTripInProgressLabel() {
        mBinding.includeBottomMeter.textRoadTripStatus.makeVisible()
    }

    private fun hideTripInProgressLabel() {
        mBinding.includeBottomMeter.textRoadTripStatus.invisible()
    }

    private fun startTaxiMeterForegroundService() {
        TaxiMeterCalculationService.startTaxiMeterCalculationService()
    }

    private fun startTaxiHireLocationSyncingService() {
        SyncHireLocationService.startSyncHireLocationService()
    }

    private fun hideStartRoadTripButton() {
        mBinding.buttonStartRoadTrip.invisible()
    }

    private fun showStartRoadTripButton() {
        mBinding.buttonStartRoadTrip.makeVisible()
    }

    /**
     * Collects on IO. flowWithLifecycle suspends collection below STARTED and resumes it when the
     * activity returns, so no UI work runs while it is in the background.
     */
    private fun startObservingCalculationChanges() {
        mOnGoingRoadTripObserverJob = lifecycleScope.launch(Dispatchers.IO) {
            mSharedTaxiEntityRelatedViewModel.getCurrentOnGoingRoadTripFromLocalAsFlowable()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).flowOn(Dispatchers.IO).collect {
                    validateAndUpdateOnGoingRoadTrip(it)
                    validateHasRoadTripEnded(it)
                }
        }
    }

    /**
     * Ignores a null emission, so the last known trip stays in mOnGoingRoadTrip even after the
     * record disappears.
     */
    fun validateAndUpdateOnGoingRoadTrip(pTaxiEntity: PTaxiEntity?) {
        pTaxiEntity?.apply {
            mOnGoingRoadTrip = this
        }
    }

    private fun stopObservingCalculationChanges() {
        mOnGoingRoadTripObserverJob?.cancel()
    }

    /**
     * A null record cancels the collector from inside its own coroutine, which ends further
     * emissions. A non-null record refreshes the meter and the indicator on the main thread.
     */
    suspend fun validateHasRoadTripEnded(pTaxiEntity: PTaxiEntity?) {
        if (pTaxiEntity == null) {
            // Cancelling here stops the loop that called this method, so nothing after this point
            // in the collector runs again.
            stopObservingCalculationChanges()
            return
        }
        bindCurrentRoadTripValuesToTheBottomSheetMeeter()
        checkIsDriverWaitingAndPlayTripStatusLottieAnimation()
    }

    /**
     * Red shows only while waiting time keeps growing and the waiting switch is on. For example,
     * with the last value 12.0, the new value 15.0 and the switch on, the indicator turns red; if
     * the next emission is still 15.0, it turns green.
     */
    private suspend fun checkIsDriverWaitingAndPlayTripStatusLottieAnimation() {
        withContext(Dispatchers.Main) {
            // When hireValuesUpToNow is null, the left side is null and never equals the stored
            // Double, so the switch alone picks the colour.
            if (mOnGoingRoadTrip?.hireValuesUpToNow?.totalWaitingTimeUpTo != mLastReceivedTotalWaitingTimeUpToNow) {
                if (mBinding.includeBottomMeter.switchCalculateWaitingTime.isChecked)
                    startPlayingWaitingIndicatingLottieAnimation()
                else
                    startPlayingTripInProgressLottieAnimation()
            } else {
                startPlayingTripInProgressLottieAnimation()
            }
            // The comparison value is stored after each check, falling back to 0.0 when the trip
            // has no values.
            mLastReceivedTotalWaitingTimeUpToNow =
                mOnGoingRoadTrip?.hireValuesUpToNow?.totalWaitingTimeUpTo ?: 0.00
        }
    }

    /**
     * Runs on Main because the flow is collected on IO. Each ticker animates to the new value, and
     * a ticker gets null text when the trip or its values are missing.
     */
    private suspend fun bindCurrentRoadTripValuesToTheBottomSheetMeeter() {
        withContext(Dispatchers.Main) {
            mBinding.includeBottomMeter.tickerViewTotalFare.setText(mOnGoingRoadTrip?.hireValuesUpToNow?.let {
                it.totalTripFeeWithWaitingFeeUpTo.toString()
            }?.formatAmountToTwoDecimal(), true)
            // The distance is divided by 1000 before it is turned into a string and formatted.
            mBinding.includeBottomMeter.tickerViewTotalDistance.setText(mOnGoingRoadTrip?.hireValuesUpToNow?.let {
                ((it.totalDistanceUpTo / 1000).toString()).formatAmountToTwoDecimal()
            }, true)
            mBinding.includeBottomMeter.tickerViewTotalTripTime.setText(mOnGoingRoadTrip?.hireValuesUpToNow?.let {
                it.totalTripTimeUpTo.getSecondsAsHoursMinutesSecondString()
            }, true)
            mBinding.includeBottomMeter.tickerViewTotalWaitingFee.setText(mOnGoingRoadTrip?.hireValuesUpToNow?.let {
                it.totalWaitingFeeUpTo.toString().formatAmountToTwoDecimal()
            }, true)
            mBinding.includeBottomMeter.tickerViewTotalWaitingTime.setText(mOnGoingRoadTrip?.hireValuesUpToNow?.let {
                it.totalWaitingTimeUpTo.getSecondsAsHoursMinutesSecondString()
            }, true)
        }
    }

    /**
     * Used in idle mode. The zeros are set without animation so the meter resets at once. Only the
     * fare ticker's character list is set again here.
     */
    private fun bindDefaultValuesToTheBottomSheetMeeter() {
        mBinding.includeBottomMeter.tickerViewTotalFare.setCharacterLists(TickerUtils.provideNumberList())
        mBinding.includeBottomMeter.tickerViewTotalFare.setText(
            getString(R.string.label_0_00), false
        )
        mBinding.includeBottomMeter.tickerViewTotalDistance.setText(
            getString(R.string.label_0_0), false
        )
        mBinding.includeBottomMeter.tickerViewTotalTripTime.setText(
            getString(R.string.label_00_00_00), false
        )
        mBinding.includeBottomMeter.tickerViewTotalWaitingFee.setText(
            getString(R.string.label_0_00), false
        )
        mBinding.includeBottomMeter.tickerViewTotalWaitingTime.setText(
            getString(R.string.label_00_00_00), false
        )
    }

    /**
     * Starts the local lookup on IO; the result comes back through getOngoingRoadTripFromLocalDb
     * LiveData, not through this call.
     */
    private fun getOnGoingRoadTripFromLocalDb() = lifecycleScope.launch(Dispatchers.IO) {
        mSharedTaxiEntityRelatedViewModel.getCurrentOnGoingRoadTripFromLocal()
    }

    /**
     * The save result is reported through storeOngoingRoadTripHireOnLocalDb, whose SUCCESS
     * triggers a reload.
     */
    private fun storeCreatedRoadTripOnLocalDb(pTrip: PTrip) {
        lifecycleScope.launch(Dispatchers.IO) {
            mSharedTaxiEntityRelatedViewModel.saveOngoingRoadTripOnLocalDb(pTrip)
        }
    }

    /**
     * An unavailable location stops the start with a message; every other validation state goes on
     * to create the trip.
     */
    private fun handleStartRoadTripValidationState(startRoadTripValidationState: OnRoadTripActivityViewModel.ValidateCreateRoadTripStates) {
        when (startRoadTripValidationState) {
            OnRoadTripActivityViewModel.ValidateCreateRoadTripStates.STATE_LOCATION_UNAVAILABLE -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_unable_detect_location_please_re_try))
            }
            else -> makeStartNewRoadTripRequest()
        }
    }

    /**
     * Reads the last known location again at request time and asserts it is non-null. The
     * hideProgressDialog block is passed to withNetwork alongside the request.
     */
    private fun makeStartNewRoadTripRequest() {
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                { mOnRoadTripActivityViewModel.createNewRoadTrip(CurrentLocationHelper.getDeviceLastKnowLocation()!!) },
                { hideProgressDialog() }
            )
        }
    }

    /**
     * A trip opened from the splash page has no back arrow, since there is no earlier screen in
     * this flow to go back to.
     */
    private fun setUpPageToolBar() {
        if (checkIsNavigatedFromSplashPage()) {
            mBinding.includedTopNavigation.imageBack.invisible()
        } else {
            mBinding.includedTopNavigation.imageBack.makeVisible()
        }
        mBinding.includedTopNavigation.textHeader.text = getString(R.string.title_road_trip)
    }

    private fun readIntentArguments() {
        checkNavigationOrigin()
    }

    /**
     * valueOf throws if the extra holds a name that is not a NavigationOriginsEnum constant.
     */
    private fun checkNavigationOrigin() {
        intent.getStringExtra("BUNDLE_KEY_NAVIGATION_ORIGIN")?.apply {
            mNavigationOriginsEnum = NavigationOriginsEnum.valueOf(this)
        }
    }

    private fun checkIsNavigatedFromSplashPage(): Boolean {
        return mNavigationOriginsEnum == NavigationOriginsEnum.NAVIGATION_SPLASH_PAGE
    }

    /**
     * The top and bottom end buttons share one handler; which of them is visible depends on the
     * bottom-sheet state.
     */
    private fun attachClickListeners() {
        mBinding.imageLocateCurrentLocation.setOnClickListener {
            bindDeviceLastKnowLocationToMapView()
        }

        mBinding.includedTopNavigation.imageBack.setOnClickListener {
            finish()
        }

        mBinding.buttonStartRoadTrip.setOnClickListener {
            handleStartRoadTripAction()
        }

        mBinding.includeBottomMeter.buttonEndHireTop.setOnClickListener {
            handleEndRoadTripActionClick()
        }

        mBinding.includeBottomMeter.buttonEndHireBottom.setOnClickListener {
            handleEndRoadTripActionClick()
        }

        // Every toggle is broadcast locally, so whatever tracks waiting time learns whether to
        // count it.
        mBinding.includeBottomMeter.switchCalculateWaitingTime.setOnCheckedChangeListener { _, isBoolean ->
           sendWaitingCalculationStateChangedBroadcast(isBoolean)
        }
    }

    /**
     * Sends the "waiting_time_calculation_state_change_event" action with the new switch state as
     * a boolean extra.
     */
    private fun sendWaitingCalculationStateChangedBroadcast(isWaitingCalculationAllowed: Boolean) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("waiting_time_calculation_state_change_event").putExtra(
                "road_trip_waiting_time_calculation_is_enabled",
                isWaitingCalculationAllowed
            )
        )
    }

    /**
     * Dismisses any alert already showing and keeps the new one in mCurrentShowingAlert, so only
     * one alert is open at a time. Cancel does nothing.
     */
    private fun handleEndRoadTripActionClick() {
        mCurrentShowingAlert?.dismiss()
        mCurrentShowingAlert = showAlert(
            message = getString(R.string.msg_do_you_want_to_end_the_hire),
            false,
            okActionLabel = getString(R.string.action_ok),
            leaveActionLabel = getString(R.string.action_cancel),
            okClickListener = {
                markOnGoingRoadTripAsCompletedOnLocalDb()
            },
            leaveClickListener = {

            }
        )
        mCurrentShowingAlert?.show()
    }

    /**
     * Sends the current trip to the server, asserting that mOnGoingRoadTrip is set. This runs only
     * after the local record was marked complete.
     */
    private fun makeCompleteRoadTripRequest() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                { mSharedTaxiHireRelatedViewModel.makeTaxiHireCompleteRequest(mOnGoingRoadTrip!!) },
                { hideProgressDialog() }
            )
        }
    }

    /**
     * First step of ending a trip. Its result arrives through
     * markTaxiHireAsCompleteOnLocalDbLiveData.
     */
    private fun markOnGoingRoadTripAsCompletedOnLocalDb() =
        lifecycleScope.launch(Dispatchers.IO) {
            mSharedTaxiHireRelatedViewModel.updateLocalTaxiHireStatusAsCompletedOnLocalDb(mOnGoingRoadTrip!!)
        }

    /**
     * On expand, the end button moves to the bottom of the sheet; every other state shows the top
     * one instead. With no trip, both stay hidden.
     */
    private fun attachBottomSheetExpandListener() {
        BottomSheetBehavior.from(mBinding.includeBottomMeter.linearMeterContentContainer)
            .addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            checkForOngoingRoadTripAndRevealEndTripButton(
                                isBottomSheetExpanded = true
                            )
                        } else -> {
                        checkForOngoingRoadTripAndRevealEndTripButton()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }

            })
    }

    /**
     * At most one end button is visible: the bottom one when the sheet is expanded, the top one
     * otherwise, and none when no trip is loaded.
     */
    private fun checkForOngoingRoadTripAndRevealEndTripButton(isBottomSheetExpanded: Boolean = false) {
        if (mOnGoingRoadTrip != null) {
            if (isBottomSheetExpanded) {
                mBinding.includeBottomMeter.buttonEndHireBottom.makeVisible()
                mBinding.includeBottomMeter.buttonEndHireTop.makeGone()
            } else {
                mBinding.includeBottomMeter.buttonEndHireBottom.makeGone()
                mBinding.includeBottomMeter.buttonEndHireTop.makeVisible()
            }
        } else {
            mBinding.includeBottomMeter.buttonEndHireBottom.makeGone()
            mBinding.includeBottomMeter.buttonEndHireTop.makeGone()
        }
    }

    /**
     * Passes the last known location, which may be null, so the view model can report
     * STATE_LOCATION_UNAVAILABLE.
     */
    private fun handleStartRoadTripAction() {
        mOnRoadTripActivityViewModel.validateStartRoadTrip(CurrentLocationHelper.getDeviceLastKnowLocation())
    }

    private fun setUpMapViewFragment() {
        mGetMapFragment = GetMapFragment(
            this, supportFragmentManager, R.id.frame_map_container
        )
    }

    private fun attachGoogleMapReadyListener() {
        mGetMapFragment?.getMapFragment(object : OnMapReadyListener {
            override fun onSuccessResponse(response: GoogleMap) {
                onGoogleMapResponseReady(response)
            }
        })
    }

    /**
     * Location broadcasts are registered only after the map exists, so updateLocationOnMap has a
     * map to draw on.
     */
    private fun onGoogleMapResponseReady(googleMapResponse: GoogleMap) {
        mCurrentGoogleMap = googleMapResponse
        setUpBroadCastListenerForLocationUpdates()
        bindDeviceLastKnowLocationToMapView()
    }

    /**
     * Does nothing when there is no last known location or it cannot be turned into a LatLng.
     */
    private fun bindDeviceLastKnowLocationToMapView() {
        CurrentLocationHelper.getDeviceLastKnowLocation()?.apply location@{
            this.latLangObject?.apply {
                updateLocationOnMap(this@location)
                // Centres at zoom 16, while automatic follow-ups use 18.
                animateCameraToDefaultZoomLevel(this, 16f)
                mIsUserCanStayWithZoomOut = false
                // Re-enables automatic camera moves 5000 ms later, so location broadcasts in the
                // first five seconds redraw the marker but leave the camera where it is.
                executeThisWithDelay({
                    mIsUserCanStayWithZoomOut = true
                }, 5000L)
            }
        }
    }

    /**
     * Clearing first removes every marker and shape from the map, so only the newest position
     * marker remains.
     */
    private fun updateLocationOnMap(latestLocation: Location) {
        mCurrentGoogleMap?.clear()
        addCurrentLocation(latestLocation)
    }

    /**
     * Defaults to zoom 18 unless a level is given, as in the manual recenter.
     */
    private fun animateCameraToDefaultZoomLevel(latestLocation: LatLng, zoomLevel: Float = 18f) {
        mCurrentGoogleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latestLocation, zoomLevel
            )
        )
    }

    /**
     * The marker options come from GetMapFragment.addMarker and are then added to the map here;
     * when that call returns null, no marker is drawn.
     */
    private fun addCurrentLocation(currentLocation: Location) {
        val makerDescriptionText = ""
        currentLocation.latLangObject?.apply {
            val currentLocationMarkerOptions = mGetMapFragment?.addMarker(
                this, makerDescriptionText, R.drawable.ic_current_location_pin
            )
            if (currentLocationMarkerOptions != null) {
                // A flat marker lies against the map, so rotating it by the device bearing points
                // the pin in the direction of travel.
                currentLocationMarkerOptions.flat(true)
                currentLocationMarkerOptions.rotation(currentLocation.bearing)
                mCurrentGoogleMap?.addMarker(currentLocationMarkerOptions)
            }
        }
    }

    private fun setUpBroadCastListenerForLocationUpdates() {
        registerLocalBroadcast(
            locationUpdatesBroadCastReceiver,
            "device_location_emitter"
        )
    }

    /**
     * While a trip is loaded, the back press is swallowed so the driver cannot leave without
     * ending the trip.
     */
    override fun onBackPressed() {
        if (mOnGoingRoadTrip != null) return
        super.onBackPressed()
    }

    /**
     * Both receivers are registered on each resume, and a shared-preferences flag records that
     * this screen is in the foreground.
     */
    override fun onResume() {
        subscribeForDriverOperationEvents()
        setUpBroadCastListenerForLocationUpdates()
        storeIsOperationEventConsumingScreensInForeGroundOnSp(true)
        super.onResume()
    }

    /**
     * Undoes the onResume registrations and clears the foreground flag, so events arriving while
     * paused are not handled here.
     */
    override fun onPause() {
        unSubscribeForDriverOperationEvents()
        preventUsersTurningDeviceScreenOff()
        storeIsOperationEventConsumingScreensInForeGroundOnSp(false)
        unRegisterLocalBroadcast(locationUpdatesBroadCastReceiver)
        super.onPause()
    }
}
