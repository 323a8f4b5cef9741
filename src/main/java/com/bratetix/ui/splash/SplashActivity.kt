/*
 * Runs the launch gate for the driver app. It reads whether a user is signed in and walks the
 * device through location permission, GPS, battery optimisation and overlay settings. It then
 * registers push notifications, validates the session and routes to one of login, driver or
 * vehicle setup, an ongoing delivery or trip screen, or the main screen. Each step starts a view
 * model request on an IO coroutine behind withNetwork, and the next step runs from the observer of
 * that request's LiveData, so the flow is a chain of callbacks rather than one sequence. Settings
 * screens return through activity result launchers whose callbacks loop back into the checks, and
 * most request errors show a dialog whose OK retries the failing request.
 */
package com.bratetix.ui.splash

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.bratetix.background_executions.SyncDriverLocationService
import com.bratetix.background_executions.SyncHireLocationService
import com.bratetix.common.utill.AppRuntTimeValues
import com.bratetix.common.utill.NavigationOriginsEnum
import com.bratetix.core.locations_core.services.LocationEmittingService
import com.bratetix.extensions.TAGG
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.isDeviceGpsSettingsTurnedOn
import com.bratetix.extensions.makeWindowBackgroundTransparent
import com.bratetix.extensions.showAlert
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.updateNotificationWithPendingIntent
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivitySplashBinding
import com.bratetix.kotlinboilerplate.databinding.DialogForPermissionExplanationBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.MainActivity
import com.bratetix.ui.MainActivityViewModel
import com.bratetix.ui.add_driver.AddDriverActivity
import com.bratetix.ui.app_update_available.AppUpdateAvailableBottomSheetDialog
import com.bratetix.ui.commonVm.SharedDriverRelatedViewModel
import com.bratetix.ui.commonVm.SharedOrderEntityRelatedViewModel
import com.bratetix.ui.commonVm.SharedTaxiEntityRelatedViewModel
import com.bratetix.ui.commonVm.SharedUserRelatedViewModel
import com.bratetix.ui.login.LoginActivity
import com.bratetix.ui.on_operation.CommonHotlineNumberSupportBottomSheetDialog
import com.bratetix.ui.on_operation.on_delivery.OnDeliveryActivity
import com.bratetix.ui.on_operation.on_taxi_hire.OnTaxiHireActivity
import com.bratetix.ui.road_trip.OnRoadTripActivity
import com.bratetix.ui.vehicle_class.VehicleClassActivity
import com.bratetix.ui_models.response_models.PDriverProfileResponse
import com.bratetix.ui_models.response_models.POrder
import com.bratetix.ui_models.response_models.PTrip
import com.bratetix.ui_models.response_models.PUserInoResponse
import com.bratetix.ui_models.response_models.PValidateToken
import com.bratetix.utill.executeThisWithDelay
import com.bratetix.utill.getXiomiRuntimePermissionsIntent
import com.google.gson.Gson
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale
import kotlin.system.exitProcess

class SplashActivity : BaseActivity() {
    private lateinit var mBinding: ActivitySplashBinding
    /**
     * Starts false and is set only when the logged-in check reports SUCCESS.
     * handleIsUserAlreadyLoggedIn, checkAndStartDataFetchingRequestFlow and continueWithFakeDelay
     * branch on it, so if they ran before that result they would take the signed-out branch.
     */
    private var mIsUserAlreadyLoggedIn: Boolean = false

    /**
     * Koin's viewModel delegate resolves each view model lazily on first access, scoped to this
     * activity.
     */
    internal val mSplashActivityViewModel by viewModel<SplashActivityViewModel>()
    internal val mSharedUserRelatedViewModel by viewModel<SharedUserRelatedViewModel>()
    internal val mSharedDriverRelatedViewModel by viewModel<SharedDriverRelatedViewModel>()
    private val mSharedOrderEntityRelatedViewModel by viewModel<SharedOrderEntityRelatedViewModel>()
    private val mSharedTaxiEntityRelatedViewModel by viewModel<SharedTaxiEntityRelatedViewModel>()
    internal val mMainActivityViewModel by viewModel<MainActivityViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        setAvoidRegulatingForDeviceGpsStatus()
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Observers are attached before checkIsUserAlreadyLoggedIn fires the first request, because
     * every later step of the flow is started from an observer callback.
     */
    private fun init() {
        bindUi()
        startLottieAnimation()
        bindAppVersionToUi()
        setUpObservers()
        checkIsUserAlreadyLoggedIn()
    }

    /**
     * Reached once overlay permission is granted, or directly below Android M. A login or sign-up
     * origin goes through the Xiaomi check first, and any other origin, including none, goes
     * straight to the data flow.
     */
    private fun checkNavigationOrigin(
    ) {
        val onNavigationOriginRetrieved: (NavigationOriginsEnum?) -> Unit = { navigationOrigin ->
            when (navigationOrigin) {
                NavigationOriginsEnum.NAVIGATION_LOGIN_PAGE,
                NavigationOriginsEnum.NAVIGATION_SIGN_UP_PAGE -> {
                    checkForXiomiDevices()
                }
                else -> {
                    checkAndStartDataFetchingRequestFlow()
                }
            }
        }

        // apply hands the nullable value itself to the lambda, so a missing extra still invokes it
        // with null, which falls into the else branch.
        getNavigationOriginIfAvailable().apply(onNavigationOriginRetrieved)
    }

    /**
     * Example: a signed-in user goes to push registration, which leads on to token validation. A
     * signed-out user gets LoginActivity, and this screen finishes.
     */
    private fun checkAndStartDataFetchingRequestFlow() {
        if (mIsUserAlreadyLoggedIn) {
            registerFirebasePushNotification()
        } else {
            navigateToLogin()
        }
    }

    /**
     * withNetwork picks the view model call when a network is available, otherwise a No-internet
     * dialog whose Retry re-enters this method. The outcome arrives through
     * fcmPushTokenRegistrationLiveData.
     */
    internal fun registerFirebasePushNotification() {
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                available = { mSplashActivityViewModel.registerFirebasePushNotification() },
                error = { showInternetUnAvailableAlertWithRetryAction(::registerFirebasePushNotification) }
            )
        }
    }

    private fun getNavigationOriginIfAvailable(): NavigationOriginsEnum? {
        // valueOf needs the extra to be the exact name of an enum constant, and any other string
        // throws IllegalArgumentException. An absent extra yields null instead.
        return intent?.getStringExtra("BUNDLE_KEY_NAVIGATION_ORIGIN")
            ?.let { NavigationOriginsEnum.valueOf(it) }
    }

    /**
     * Below API level M the overlay check does not apply and the flow continues directly.
     */
    private fun requestToDrawOverOtherApps() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                showAlertRequestingDrawOverApps()
            } else {
                checkNavigationOrigin()
            }
        } else {
            checkNavigationOrigin()
        }
    }


    /**
     * Launchers are registered as property initialisers because the Activity Result API requires
     * registration before the activity reaches STARTED. Any false entry in the result map shows
     * the denial explanation; all granted moves on to the GPS check.
     */
    private val requestLocationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (it.values.contains(false)) {
                permissionDeniedExplanation()
            } else {
                checkForDeviceBasedPermissions()
            }
        }

    /**
     * Any result other than RESULT_OK restarts from the GPS check, which leads back to the battery
     * check, so the prompt shows again while the exemption is still missing. RESULT_OK moves on to
     * the overlay step.
     */
    private val startForResultBatteryOptimization =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        )
        { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                checkForDeviceBasedPermissions()
            } else {
                requestToDrawOverOtherApps()
            }
        }

    /**
     * A non-OK result re-runs the GPS check rather than stopping. If location was switched on in
     * settings the flow still advances to battery optimisation, and if it is still off the GPS
     * dialog shows again.
     */
    private val mLaunchActivityForGpsSettings =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                checkForDeviceBasedPermissions()
            } else {
                requestToDrawOverOtherApps()
            }
        }

    private val mLaunchActivityForXiomiPermissions =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) return@registerForActivityResult
            // Relaunch from the splash screen in a fresh task and end the current process
            Intent(this, SplashActivity::class.java)
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
                .also { startActivity(it) }
            // exitProcess ends the process at once, so this activity's lifecycle callbacks and any
            // pending work here do not run.
            exitProcess(0)
        }
    private val startForResultDrawOverOtherApps = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A non-OK result retries after 3,000 ms from the battery step. When the exemption already
        // holds, that step returns straight to the overlay check.
        if (it?.resultCode != Activity.RESULT_OK) {
            val retryAction = { checkForBatteryOptimizationPermission() }
            executeThisWithDelay(retryAction, 3_000L)
        }
    }

    private fun checkForXiomiDevices() {
        // The comparison ignores case, so any capitalisation of the manufacturer name takes the
        // Xiaomi prompt.
        if (
            Build.MANUFACTURER.lowercase(Locale.ROOT).equals("xiaomi", ignoreCase = true)
        ) {
            showAlertRequestingXiomiDevicePermissions()
        } else {
            checkAndStartDataFetchingRequestFlow()
        }
    }

    private fun showAlertRequestingXiomiDevicePermissions() {
        val okActionLabel = getString(R.string.action_ok)
        showAlert(
            message = getString(R.string.msg_request_xiomi_devices),
            okActionLabel = okActionLabel,
            okClickListener = this::requestXiaomiRuntimePermissions
        )
    }

    private fun requestXiaomiRuntimePermissions() {
        // The result of this screen is handled by mLaunchActivityForXiomiPermissions, which may
        // restart the process.
        val runtimePermissionsIntent = getXiomiRuntimePermissionsIntent()
        mLaunchActivityForXiomiPermissions.launch(runtimePermissionsIntent)
    }


    /**
     * Shared re-entry point for the settings loops: GPS off shows the settings dialog, and GPS on
     * moves to battery optimisation.
     */
    private fun checkForDeviceBasedPermissions() {
        if (!isDeviceGpsSettingsTurnedOn) {
            navigateToDeviceGpsSettings()
        } else {
            checkForBatteryOptimizationPermission()
        }
    }

    internal fun checkForBatteryOptimizationPermission() {
        val isAppExcludedFromBatteryOptimizations = isIgnoringBatteryOptimizations()
        // Below M, isIgnoringBatteryOptimizations already returns true, so old devices skip to the
        // overlay step whichever condition is tested.
        if (!isAppExcludedFromBatteryOptimizations && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showAlertRequestingBatteryOptimisationPermission()
        } else {
            requestToDrawOverOtherApps()
        }
    }

    private fun showAlertRequestingDrawOverApps() {
        // The dialog is not cancellable, so the user can only go on through OK, which opens this
        // app's overlay permission screen. Its result comes back to
        // startForResultDrawOverOtherApps.
        showAlert(message = getString(R.string.msg_request_draw_over_apps),
            cancellable = false,
            okActionLabel = getString(R.string.action_ok),
            okClickListener = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + packageName)
                    )
                    startForResultDrawOverOtherApps.launch(intent)
                }
            }
        )
    }

    private fun showAlertRequestingBatteryOptimisationPermission() {
        // The dialog is not cancellable. OK opens the system request to exempt this package, and
        // the result returns to startForResultBatteryOptimization.
        showAlert(message = getString(R.string.msg_request_disable_power_optimization),
            cancellable = false,
            okActionLabel = getString(R.string.action_ok),
            okClickListener = {
                try {
                    val intent =
                        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                            data = Uri.parse("package:$packageName")
                        }
                    startForResultBatteryOptimization.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )
    }

    /**
     * Returns true below M, where the exemption does not exist, so callers treat old devices as
     * already exempt.
     */
    private fun isIgnoringBatteryOptimizations(): Boolean {
        val pwrm = applicationContext.getSystemService(POWER_SERVICE) as PowerManager
        val name = applicationContext.packageName
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) pwrm.isIgnoringBatteryOptimizations(
            name
        ) else true
    }


    private fun navigateToDeviceGpsSettings() {
        // The dialog's OK opens location settings, and the result loops back through
        // mLaunchActivityForGpsSettings.
        val actionWhenLeave = {
            mLaunchActivityForGpsSettings.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        showMessageDialogWithOkAction(
            message = getString(R.string.msg_gps_disabled),
            okAction = actionWhenLeave,
            false
        )
    }

    private fun bindUi() {
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun startLottieAnimation() {
        mBinding.apply {
            // Cancelling before playAnimation makes the Lottie progress animation restart from its
            // beginning.
            lottieProgress.cancelAnimation()
            lottieProgress.playAnimation()
        }
    }

    /**
     * Each observer is bound to this activity's lifecycle, so callbacks stop once it is destroyed.
     * A newly attached observer also receives the value its LiveData already holds.
     */
    private fun setUpObservers() {
        mMainActivityViewModel.userLogoutRequestLiveData.observe(this) { observeUserLogoutRequest(it) }

        mSplashActivityViewModel.getValidateUserResponseLiveData().observe(this) {
            observeValidateUserRequest(it)
        }

        mSharedUserRelatedViewModel.userInfoResponseLiveData.observe(this) { observeUserInfoRequest(it) }
        mSharedDriverRelatedViewModel.driverProfileResponseLiveData.observe(this) { observeDriverProfileRequest(it) }


        mSplashActivityViewModel.isUserLoggedInAlready
            .observe(this@SplashActivity) { observeIsUserLoggedInAlready(it) }
        mSplashActivityViewModel.fcmPushTokenRegistrationLiveData
            .observe(this@SplashActivity) { observeFcmPushTokenRegistrationRequest(it) }

        // SUCCESS on this combined result clears the local operation tables and opens
        // MainActivity.
        mSplashActivityViewModel.fetchDriverOngoingOperationsLiveData
            .observe(this@SplashActivity) { observeDriverOngoingHiresOrOrders(it) }

        /*Observe on request of driver on going operations state*/
        mSplashActivityViewModel.getOngoingDeliveryOrdersListFromRemoteLiveData.observe(this@SplashActivity) { observeGetOnGoingDeliveryOrdersListFromRemote(it) }
        // These three remote results are first written to the local database. Navigation waits for
        // the save observers below rather than acting on the fetch.
        mSplashActivityViewModel.getOngoingRoadTripFromRemoteLiveData.observe(this@SplashActivity) { observeGetOnGoingRoadTripFromRemote(it) }
        mSplashActivityViewModel.getOngoingRegularTripFromRemoteLiveData.observe(this@SplashActivity) { observeGetOnGoingRegularTripFromRemote(it) }


        /*Observe Driver Ongoing Operations save to local db state*/
        mSharedOrderEntityRelatedViewModel.storeOngoingDeliveryOrderListOnLocal.observe(this@SplashActivity) { observeDriverOngoingOrdersSaveSuccess(it) }
        mSharedTaxiEntityRelatedViewModel.storeOngoingRoadTripHireOnLocalDb.observe(this@SplashActivity) { observeDriverOngoingRoadTripSaveSuccess(it) }
        mSharedTaxiEntityRelatedViewModel.storeOngoingRegularTripHireOnLocalDb.observe(this@SplashActivity) { observeDriverOngoingRegularTripSaveSuccess(it) }
    }


    /**
     * LOADING shows the progress dialog, and SUCCESS or ERROR hide it. A null data value on
     * SUCCESS counts as a failed logout.
     */
    private fun observeUserLogoutRequest(resource: Resource<Boolean>?) {
        when (resource?.state) {
            ResourceState.LOADING -> {
                showProgressDialog()
            }
            ResourceState.SUCCESS -> {
                hideProgressDialog()
                val loggedOutHasBeenSuccessful = resource.data ?: false
                handleUserLogoutResponse(loggedOutHasBeenSuccessful)
            }
            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(resource.message)
            }
            else -> {}
        }
    }

    /**
     * On success the task is replaced by LoginActivity and the foreground notification switches to
     * the offline title.
     */
    private fun handleUserLogoutResponse(loggedOutHasBeenSuccessful: Boolean) {
        if (loggedOutHasBeenSuccessful) {
            navigateToLoginScreen()
            updateForeGroundNotificationAsDriverOffline()
        } else {
            showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_something_went_wrong))
        }
    }

    private fun updateForeGroundNotificationAsDriverOffline() {
        // The anonymous KoinComponent exists only to inject a Context from Koin. The
        // notification's pending intent reopens SplashActivity.
        object : KoinComponent {
            val value: Context by inject()
        }.value.apply {
            updateNotificationWithPendingIntent(
                contentTitleStringResId = R.string.label_patpat_driver_is_offline,
                targetLaunchingActivity = SplashActivity::class.java
            )
        }
    }

    /**
     * CLEAR_TOP with NEW_TASK, plus finishAffinity, removes this activity and those below it in
     * the task that share its affinity, so Back cannot return to them.
     */
    private fun navigateToLoginScreen() {
        Intent(
            this, LoginActivity::class.java
        ).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK) }
            .also { startActivity(it) }
        finishAffinity()
    }


    /**
     * After the regular trip is saved locally, driver and hire location sync both start before
     * OnTaxiHireActivity opens. A save error offers a retry that restarts from the user info
     * request, not from the save.
     */
    private fun observeDriverOngoingRegularTripSaveSuccess(regularTripSaveSuccess: Resource<Unit>?) {
        when (regularTripSaveSuccess?.state) {
            ResourceState.LOADING -> {}

            ResourceState.SUCCESS -> {
                startDriverLocationSyncingService()
                startTaxiHireLocationSyncingService()
                navigateToDriverOnTaxiActivity()
            }

            ResourceState.ERROR -> {
                showMessageDialogWithOkAction(regularTripSaveSuccess.message, this::makeFetchUserInfoRequest)
            }
            else -> {}
        }
    }

    private fun navigateToDriverOnTaxiActivity() {
        Intent(
            this,
            OnTaxiHireActivity::class.java
        )
            .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK) }
            .also {
                startActivity(it)
            }
        // Finishing the splash keeps it out of the back stack of the trip screen.
        finish()
    }


    /**
     * Starts the same two sync services as the regular trip path, but opens OnRoadTripActivity. An
     * error only shows the message, with no retry action.
     */
    private fun observeDriverOngoingRoadTripSaveSuccess(roadTripSaveSuccess: Resource<Unit>?) {
        when (roadTripSaveSuccess?.state) {
            ResourceState.LOADING -> {}

            ResourceState.SUCCESS -> {
                startDriverLocationSyncingService()
                startTaxiHireLocationSyncingService()
                navigateToRoadTripActivity()
            }

            ResourceState.ERROR -> {
                showMessageDialog(roadTripSaveSuccess.message)
            }
            else -> {}
        }
    }

    private fun startTaxiHireLocationSyncingService() {
        SyncHireLocationService.startSyncHireLocationService()
    }

    private fun stopTaxiHireLocationSyncingService() {
        SyncHireLocationService.stopSyncHireLocationService()
    }

    private fun startDriverLocationSyncingService() {
        SyncDriverLocationService.startSyncDriverLocationService()
    }

    private fun navigateToRoadTripActivity() {
        // Tells OnRoadTripActivity it was opened from the splash, under the same extra key this
        // screen reads for its own origin.
        val bundleKey = "BUNDLE_KEY_NAVIGATION_ORIGIN"
        val bundleValue = NavigationOriginsEnum.NAVIGATION_SPLASH_PAGE.signal()
        Intent(this, OnRoadTripActivity::class.java)
            .apply {
                putExtra(bundleKey, bundleValue)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            .also { startActivity(it) }

        finish()
    }


    /**
     * SUCCESS needs non-null data, since data!! throws otherwise. The trip is then written to the
     * local database, and the move to the next screen waits for the save observer. An error's OK
     * reruns the whole ongoing-operations fetch.
     */
    private fun observeGetOnGoingRoadTripFromRemote(resourceState: Resource<PTrip>?) {
        when (resourceState?.state) {
            ResourceState.LOADING -> {}

            ResourceState.SUCCESS -> {
                storeFetchedOnGoingRoadTripOnLocalDb(resourceState.data!!)
            }

            ResourceState.ERROR -> {
                showMessageDialog(message = resourceState.message, okAction = this::makeFetchOngoingHireAndOrders)
            }

            else -> {}
        }
    }

    /**
     * Same handling as the road trip, but the save result arrives on
     * storeOngoingRegularTripHireOnLocalDb.
     */
    private fun observeGetOnGoingRegularTripFromRemote(resourceState: Resource<PTrip>?) {
        when (resourceState?.state) {
            ResourceState.LOADING -> {}

            ResourceState.SUCCESS -> {
                storeFetchedOnGoingRegularTripOnLocalDb(resourceState.data!!)

            }

            ResourceState.ERROR -> {
                showMessageDialog(resourceState.message, this::makeFetchOngoingHireAndOrders)
            }
            else -> {}
        }
    }

    /**
     * The delivery order list is stored as a whole. An error retries the ongoing-operations fetch,
     * not just the orders.
     */
    private fun observeGetOnGoingDeliveryOrdersListFromRemote(resourceState: Resource<List<POrder>>?) {
        when (resourceState?.state) {
            ResourceState.LOADING -> {}

            ResourceState.SUCCESS -> {
                storeFetchedOnGoingDeliveryOrdersOnLocalDb(resourceState.data!!)
            }
            ResourceState.ERROR -> {
                showMessageDialog(resourceState.message, this::makeFetchOngoingHireAndOrders)
            }
            else -> {}
        }
    }

    /**
     * Delivery starts no sync services here; the save result alone decides the move to
     * OnDeliveryActivity.
     */
    private fun observeDriverOngoingOrdersSaveSuccess(orderSaveSuccess: Resource<Unit>) {
        when (orderSaveSuccess.state) {
            ResourceState.LOADING -> {}

            ResourceState.SUCCESS -> {
                navigateToDriverOnDeliveryActivity()
            }

            ResourceState.ERROR -> {
                showMessageDialogWithOkAction(orderSaveSuccess.message)
            }
            else -> {}
        }
    }

    /**
     * An error shows the message with no retry action, so the user stays on the splash.
     */
    private fun observeDriverOngoingHiresOrOrders(onGoingHiresAndOrders: Resource<Unit>) {
        when (onGoingHiresAndOrders.state) {
            ResourceState.LOADING -> {}

            ResourceState.SUCCESS -> {
                clearOperationsStoredInLocalDb()
                navigateToMainActivity()
            }

            ResourceState.ERROR -> {
                showMessageDialog(onGoingHiresAndOrders.message)
            }
            else -> {}
        }
    }

    /**
     * Only SUCCESS is acted on, and a null payload counts as signed out. Example: data true starts
     * the location permission request at once, while false shows the explanation dialog first.
     */
    private fun observeIsUserLoggedInAlready(booleanResource: Resource<Boolean>) {
        if (booleanResource.state == ResourceState.SUCCESS) {
            mIsUserAlreadyLoggedIn = booleanResource.data ?: false
            handleIsUserAlreadyLoggedIn()
        }
    }

    /**
     * SUCCESS starts hire location sync and location emitting, then asks for user info. Any error
     * goes to handleUserValidationResponse with its message and response code.
     */
    private fun observeValidateUserRequest(resources: Resource<String>) {
        when (resources.state) {
            ResourceState.LOADING -> {}
            ResourceState.SUCCESS -> {
                startTaxiHireLocationSyncingService()
                LocationEmittingService.startLocationEmittingService()
                makeFetchUserInfoRequest()
            }
            ResourceState.ERROR -> {
                handleUserValidationResponse(
                    resources.message,
                    resources.responseCode
                )
            }
        }
    }

    /**
     * true continues to token validation. false or an error shows a non-cancellable dialog whose
     * OK retries registration, and an error uses the server message when one is present.
     */
    private fun observeFcmPushTokenRegistrationRequest(resource: Resource<Boolean>?) {
        when (resource?.state) {
            ResourceState.SUCCESS -> {
                val canProceed = resource.data ?: false
                if (canProceed) {
                    makeValidateUserRequest()
                } else {
                    showMessageDialog(getString(R.string.msg_failed_to_initiate_notifications)) {
                        registerFirebasePushNotification()
                    }
                }
            }
            ResourceState.ERROR -> {
                val message = resource.message ?: getString(R.string.msg_failed_to_initiate_notifications)
                showMessageDialog(message) {
                    registerFirebasePushNotification()
                }
            }
            else -> {}
        }
    }

    /**
     * The user info payload is not read here; success only advances to the driver profile request.
     */
    private fun observeUserInfoRequest(resources: Resource<PUserInoResponse>) {
        when (resources.state) {
            ResourceState.SUCCESS -> {
                makeFetchDriverProfileRequest()
            }
            ResourceState.LOADING -> {
            }
            ResourceState.ERROR -> {
                showMessageDialog(resources.message, this::makeFetchUserInfoRequest)
            }
        }
    }

    private fun observeDriverProfileRequest(resources: Resource<PDriverProfileResponse>) {
        when (resources.state) {
            ResourceState.SUCCESS -> {
                handleDriverProfileResponse(resources)
            }
            ResourceState.LOADING -> {
            }
            ResourceState.ERROR -> {
                handleDriverProfileErrorResponse(resources)
            }
        }
    }

    /**
     * Each clear runs as its own IO coroutine in lifecycleScope.
     */
    private fun clearOperationsStoredInLocalDb() {
        clearTaxiLocalDb()
        clearDeliveryLocalDb()
    }

    private fun clearTaxiLocalDb() = lifecycleScope.launch(Dispatchers.IO) {
        mSharedTaxiEntityRelatedViewModel.deleteAllLocalTaxiHires()
    }

    private fun clearDeliveryLocalDb() = lifecycleScope.launch(Dispatchers.IO) {
        mSharedOrderEntityRelatedViewModel.deleteAllLocalOrders()
    }

    /**
     * Expression bodies return the launched Job. Results come back through the shared view models'
     * store LiveData observed in setUpObservers.
     */
    private fun storeFetchedOnGoingDeliveryOrdersOnLocalDb(pOngoingDeliveryOrderList: List<POrder>) = lifecycleScope.launch(Dispatchers.IO) {
        mSharedOrderEntityRelatedViewModel.saveOngoingOrderListOnLocalDb(pOngoingDeliveryOrderList)
    }

    private fun storeFetchedOnGoingRegularTripOnLocalDb(pOnGoingRegularTrip: PTrip) = lifecycleScope.launch(Dispatchers.IO) {
        mSharedTaxiEntityRelatedViewModel.saveOngoingRegularTripOnLocalDb(pOnGoingRegularTrip)
    }

    private fun storeFetchedOnGoingRoadTripOnLocalDb(pOnGoingRoadTrip: PTrip) = lifecycleScope.launch(Dispatchers.IO) {
        mSharedTaxiEntityRelatedViewModel.saveOngoingRoadTripOnLocalDb(pOnGoingRoadTrip)
    }

    private fun navigateToDriverOnDeliveryActivity() {
        Intent(this, OnDeliveryActivity::class.java)
            .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK) }
            .also { startActivity(it) }
        finish()
    }

    /**
     * Any current alert is dismissed first so only one is on screen. OK asks for the permission
     * again and Leave finishes the activity. The new alert is kept in mCurrentShowingAlert so the
     * next call can dismiss it.
     */
    private fun permissionDeniedExplanation() {
        mCurrentShowingAlert?.dismiss()
        val message = getStringFromThisResourceId(R.string.msg_permissions_required)
        val title = getStringFromThisResourceId(R.string.tittle_permissions_required)
        val okActionLabel = getStringFromThisResourceId(R.string.action_ok)
        val okClickListener: () -> Unit = {
            startRequestingRuntimePermission()
            mCurrentShowingAlert?.dismiss()
        }
        val leaveActionLabel = getStringFromThisResourceId(R.string.action_leave)
        val leaveClickListener: () -> Unit = {
            finish()
        }
        mCurrentShowingAlert = showAlert(
            message = message,
            title = title,
            okActionLabel = okActionLabel,
            okClickListener = okClickListener,
            leaveActionLabel = leaveActionLabel,
            leaveClickListener = leaveClickListener
        ).also {
            it.show()
        }
    }

    /**
     * Response code 400 is read as no driver record, so even a SUCCESS carrying it sends the user
     * to AddDriverActivity. Otherwise a missing primary vehicle, or missing data, leads to vehicle
     * setup, and a vehicle present moves on to ongoing operations.
     */
    private fun handleDriverProfileResponse(resources: Resource<PDriverProfileResponse>) {
        val isNotFoundError = resources.responseCode == 400
        if (isNotFoundError.not()) {
            if (resources.data?.primaryVehicle == null) {
                navigateToAddVehicleScreen()
            } else {
                makeFetchOngoingHireAndOrders()
            }
        } else {
            navigateToAddDriverScreen()
        }
    }

    /**
     * The same 400 rule applies to errors. Any other code shows the message with a retry of the
     * profile request.
     */
    private fun handleDriverProfileErrorResponse(resources: Resource<PDriverProfileResponse>) {
        val isNotFoundError = resources.responseCode == 400
        if (isNotFoundError.not()) {
            showMessageDialog(resources.message, this::makeFetchDriverProfileRequest)
        } else {
            navigateToAddDriverScreen()
        }
    }


    private fun navigateToAddVehicleScreen() {
        Intent(this, VehicleClassActivity::class.java)
            .apply { putExtra("BUNDLE_KEY_IS_DRIVER_ADDING_FIRST_VEHICLE", true) }
            .also { startActivity(it) }
        finish()
    }

    private fun navigateToAddDriverScreen() {
        Intent(this, AddDriverActivity::class.java)
            .also { startActivity(it) }
        finish()
    }

    private fun checkIsUserAlreadyLoggedIn() {
        // The result arrives on isUserLoggedInAlready and is handled by
        // observeIsUserLoggedInAlready.
        mSplashActivityViewModel.isUserAlreadyLoggedIn()
    }

    private fun handleIsUserAlreadyLoggedIn() {
        if (mIsUserAlreadyLoggedIn) {
            startRequestingRuntimePermission()
        } else {
            showExplanationDialogForAppPermission()
        }
    }

    /**
     * A null message is pushed into the catch by the throw. With a message and any code but 400,
     * the message is shown and OK validates again. Code 400 means the message holds a
     * PValidateToken JSON body that decides on an app update. If parsing or update handling
     * throws, the catch tests 400 again: code 400 with a message shows it with Contact and Logout
     * actions, anything else a generic error with retry. Example: code 400 and text that is not a
     * JSON object makes Gson throw, giving the Contact/Logout alert with the raw text.
     */
    private fun handleUserValidationResponse(errorMessage: String?, responseCode: Int?) {
        try {
            errorMessage?.let {
                val isInValidVersion = responseCode == 400
                if (isInValidVersion.not()) {
                    showAlert(message = errorMessage,
                        okClickListener = {
                            makeValidateUserRequest()
                        })
                } else {
                    Gson().fromJson(errorMessage, PValidateToken::class.java)
                        .also(this::handleNewUpdateAvailable)
                }
            } ?: throw IllegalAccessException()
        } catch (exception: Exception) {
            exception.printStackTrace()
            val isInValidVersion = responseCode == 400
            if (isInValidVersion.not()) {
                showAlert(message = getStringFromThisResourceId(R.string.msg_something_went_wrong),
                    okClickListener = {
                        makeValidateUserRequest()
                    })
            } else if (errorMessage != null) {
                showAlert(message = errorMessage,
                    cancellable = false,
                    okActionLabel = getStringFromThisResourceId(R.string.action_contact),
                    okClickListener = {
                        openSupportHotlineNumberBottomSheet()
                    },
                    leaveActionLabel = getStringFromThisResourceId(R.string.action_logout),
                    leaveClickListener = {
                        logoutUserAndGoToSplashScreen()
                    })
            } else {
                showAlert(message = getStringFromThisResourceId(R.string.msg_something_went_wrong),
                    okClickListener = {
                        makeValidateUserRequest()
                    })
            }
        }
    }

    private fun logoutUserAndGoToSplashScreen() {
        // executeThisWithDelay runs with its default delay before the confirmation appears.
        executeThisWithDelay({
            showUserLogoutConfirmationAlert()
        })
    }

    /**
     * Cancel does more than close the dialog: it repeats token validation so the flow resumes.
     */
    private fun showUserLogoutConfirmationAlert() {

        showAlert(
            message = getStringFromThisResourceId(R.string.msg_do_you_wat_to_logout),
            cancellable = true,
            okClickListener = {
                makeUserLogoutRequest()
            },
            leaveActionLabel = getStringFromThisResourceId(R.string.action_cancel),
            leaveClickListener = {
                makeValidateUserRequest()
            }
        )
    }

    /**
     * The progress dialog appears before the network check. The result arrives through
     * userLogoutRequestLiveData, whose observer hides it.
     */
    private fun makeUserLogoutRequest() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                available = { mMainActivityViewModel.logoutUserApiRequest() },
                error = { showInternetUnAvailableAlertWithRetryAction { makeUserLogoutRequest() } }
            )
        }
    }

    private fun openSupportHotlineNumberBottomSheet() {
        val bottomSheetDialog = CommonHotlineNumberSupportBottomSheetDialog()
        bottomSheetDialog.show(supportFragmentManager, bottomSheetDialog.TAGG)
        // Dismissing the hotline sheet re-runs token validation so the splash flow continues.
        bottomSheetDialog.setOnDismissListener {
            makeValidateUserRequest()
        }
    }

    private fun handleNewUpdateAvailable(pValidateToken: PValidateToken) {
        // Only an explicit true shows the update sheet, and false or null goes on as if validation
        // passed. message!! throws when an update is flagged without a message, and that lands in
        // the caller's catch.
        if (pValidateToken.isUpdateAvailable == true) {
            val updateIsForced = pValidateToken.isForce == true
            val message = pValidateToken.message!!
            showAppUpdateAvailableDialog(updateIsForced, message)
        } else {
            continueWithFakeDelay()
        }
    }

    /**
     * The message and force flag travel as fragment arguments. Skip continues through
     * continueWithFakeDelay.
     */
    private fun showAppUpdateAvailableDialog(isForcedUpdate: Boolean, message: String) {
        val newDialog = AppUpdateAvailableBottomSheetDialog()

        Bundle().apply {
            putString("BUNDLE_KEY_APP_UPDATE_MESSAGE", message)
            putBoolean("BUNDLE_KEY_IS_FORCE_UPDATE", isForcedUpdate)
        }.also {
            newDialog.arguments = it
        }

        newDialog.setOnSkipActionClickListener {
            continueWithFakeDelay()
        }
        newDialog.show(supportFragmentManager, AppUpdateAvailableBottomSheetDialog.TAG)
    }

    /**
     * Shown only to users who are not signed in. It is not cancellable, so one button must be
     * pressed: Allow starts the permission request and Deny closes the splash.
     */
    private fun showExplanationDialogForAppPermission() {
        val builder = AlertDialog.Builder(this, R.style.AdjustDialogWidthTheme)
        val dialogView = DialogForPermissionExplanationBinding.inflate(layoutInflater, null, false)
        builder.setView(dialogView.root)
        builder.setCancelable(false)
        val alertDialog = builder.create()
        // requestFeature has to run before the dialog's content is installed, which for an
        // AlertDialog happens when it is first shown.
        alertDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window?.makeWindowBackgroundTransparent()
        dialogView.buttonAllowPermission.setOnClickListener {
            startRequestingRuntimePermission()
            alertDialog.dismiss()
        }
        dialogView.buttonDenyPermission.setOnClickListener {
            alertDialog.dismiss()
            finish()
        }
        alertDialog.show()
    }

    private fun startRequestingRuntimePermission() {
        // Only ACCESS_FINE_LOCATION is requested, and the result goes to
        // requestLocationPermissionLauncher.
        requestLocationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    private fun continueWithFakeDelay() {
        // Signed-in users go straight to the driver profile request. This skips the user info
        // request and the location services that a successful validation starts.
        if (mIsUserAlreadyLoggedIn) {
            makeFetchDriverProfileRequest()
        } else {
            navigateToLogin()
        }
    }

    private fun navigateToLogin() {
        Intent(this, LoginActivity::class.java)
            .also { startActivity(it) }
        finish()
    }

    private fun navigateToMainActivity() {
        Intent(this, MainActivity::class.java)
            .also { startActivity(it) }
        finish()
    }

    /**
     * Same pattern as the other request methods: an IO coroutine, with withNetwork choosing the
     * request or a retry dialog that calls this method again.
     */
    internal fun makeValidateUserRequest() {
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                available = { mSplashActivityViewModel.validateUserToken() },
                error = { showInternetUnAvailableAlertWithRetryAction(::makeValidateUserRequest) }
            )
        }
    }

    /**
     * The result arrives on userInfoResponseLiveData, and an error there offers this same request
     * again.
     */
    internal fun makeFetchUserInfoRequest() {
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                available = { mSharedUserRelatedViewModel.makeFetchUserInfo() },
                error = { showInternetUnAvailableAlertWithRetryAction(::makeFetchUserInfoRequest) }
            )
        }
    }

    /**
     * The profile result arrives on driverProfileResponseLiveData and decides between driver
     * setup, vehicle setup and ongoing operations.
     */
    internal fun makeFetchDriverProfileRequest() {
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                available = { mSharedDriverRelatedViewModel.makeFetchDriverProfile() },
                error = { showInternetUnAvailableAlertWithRetryAction(::makeFetchDriverProfileRequest) }
            )
        }
    }

    internal fun makeFetchOngoingHireAndOrders() {
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                available = { mSplashActivityViewModel.fetchOngoingDriverOperations() },
                error = { showInternetUnAvailableAlertWithRetryAction(::makeFetchOngoingHireAndOrders) }
            )
        }
    }

    /**
     * retryAction is wrapped in a fresh lambda under a Retry label, so each retry re-enters the
     * calling method and checks the network again.
     */
    internal fun showInternetUnAvailableAlertWithRetryAction(retryAction: () -> Unit) {
        val message = getString(R.string.msg_no_internet)
        val okClickListener: () -> Unit = { retryAction() }
        val okActionLabel = getString(R.string.action_retry)
        showMessageDialogWithOkAction(
            message = message,
            okAction = okClickListener,
            okActionText = okActionLabel,
        )
    }


    /**
     * Dismisses any earlier alert first. A null message falls back to the generic error text, and
     * a null okAction means OK runs nothing further.
     */
    private fun showMessageDialog(message: String? = null, okAction: (() -> Unit)? = null) {
        mCurrentShowingAlert?.dismiss()
        mCurrentShowingAlert =
            showAlert(
                message = message ?: getString(R.string.msg_something_went_wrong),
                cancellable = false,
                okClickListener = { okAction?.invoke() }
            )
        mCurrentShowingAlert?.show()
    }

    private fun bindAppVersionToUi() {
        // The version label is a fixed string; it is not read from package info.
        mBinding.textAppVersion.text = "V 2.0.20"
    }

    override fun onStop() {
        // Clears the relaunch flag in AppRuntTimeValues before the base onStop runs.
        AppRuntTimeValues.IS_APP_RELAUNCHING = false
        super.onStop()
    }

}
