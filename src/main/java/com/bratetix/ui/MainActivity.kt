/*
 * Hosts the driver's home screen. It has a navigation drawer whose header shows the stored profile
 * and the taxi or delivery mode, and a fragment container that holds either an online map page or
 * an offline page. At startup it reads the stored operation type and online flag through shared
 * view models, and their LiveData results drive the UI. The first online-status result builds the
 * drawer, and the drawer's Home selection then picks the fragment. While the screen is resumed, a
 * local broadcast receiver turns incoming operation events into an acceptance bottom sheet or a
 * message dialog, and stored pending events take the same path when the driver is online. Mode
 * changes and logout are sent as network-guarded requests whose results come back through
 * observers.
 */
package com.bratetix.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.bratetix.common.utill.AppRuntTimeValues
import com.bratetix.common.utill.DriverOperationEventTypes
import com.bratetix.common.utill.DriverOperationType
import com.bratetix.common.utill.StatusForDriverOperation
import com.bratetix.core.BaseCoreFragment
import com.bratetix.extensions.addFragmentAllowingLoss
import com.bratetix.extensions.currentFragment
import com.bratetix.extensions.drawActivityOverLockScreen
import com.bratetix.extensions.formatAmountToOneDecimal
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.preventUsersTurningDeviceScreenOff
import com.bratetix.extensions.replaceFragmentAllowStateLoss
import com.bratetix.extensions.showAlert
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.storeIsOperationEventConsumingScreensInForeGroundOnSp
import com.bratetix.extensions.updateNotificationWithPendingIntent
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityMainBinding
import com.bratetix.kotlinboilerplate.databinding.PartialNavigationDrawerHeaderContentBinding
import com.bratetix.ui.about_us.AboutUsActivity
import com.bratetix.ui.accept_new_operation.AcceptNewOperationBottomDialog
import com.bratetix.ui.bank.add_bank.AddBankActivity
import com.bratetix.ui.commonVm.SharedDriverOperationEventsEntityRelatedViewModel
import com.bratetix.ui.commonVm.SharedDriverOperationsViewModel
import com.bratetix.ui.commonVm.SharedDriverRelatedViewModel
import com.bratetix.ui.driver_payment_receipt.DriverPaymentReceiptActivity
import com.bratetix.ui.edit_profile.EditProfileActivity
import com.bratetix.ui.login.LoginActivity
import com.bratetix.ui.my_earning.MyEarningActivity
import com.bratetix.ui.my_hires.MyHiresActivity
import com.bratetix.ui.my_orders.MyOrdersActivity
import com.bratetix.ui.road_trip.OnRoadTripActivity
import com.bratetix.ui.settings.SettingsActivity
import com.bratetix.ui.splash.SplashActivity
import com.bratetix.ui.support.SupportActivity
import com.bratetix.ui_models.response_models.PDriverProfileResponse
import com.bratetix.ui_models.response_models.PNewDriverOperation
import com.bratetix.utill.executeThisWithDelay
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.HomeDriverOfflineFragment
import unnamed.HomeMapViewFragment

class MainActivity: BaseActivity() {
    /**
     * Built from the drawer's first header view in bindNavigationViewHeader. Every header-binding
     * helper and attachClickListeners read it, so bindUi must run before them.
     */
    private lateinit var mNavigationDrawerHeaderContentBinding: PartialNavigationDrawerHeaderContentBinding
    private lateinit var mBinding: ActivityMainBinding
    private val TAG = "MainActivity"
    /**
     * Set only from the stored online flag and false until the first SUCCESS arrives. It decides
     * whether Home shows the map or the offline fragment, whether road trips are allowed and
     * whether stored pending events are replayed.
     */
    private var mIsDriverOnlineForOperations = false
    private val mSharedDriverOperationsViewModel: SharedDriverOperationsViewModel by viewModel()
    /**
     * Mirrors the stored mode: true means taxi, false means delivery. It drives the header's mode
     * rows, the toggle target and the road-trip check.
     */
    private var mIsDriverOperationOnTaxi = false
    private val mSharedDriverRelatedViewModel: SharedDriverRelatedViewModel by viewModel()
    /**
     * Guards setUpNavigationDrawer so that later online-status results don't attach another drawer
     * toggle or item listener.
     */
    private var mIsNavigationDrawerSetupCompleted = false
    private val mSharedDriverOperationEventsEntityRelatedViewModel: SharedDriverOperationEventsEntityRelatedViewModel by viewModel()

    private val mMainActivityViewModel : MainActivityViewModel by viewModel()

    /**
     * Registered in onResume and unregistered in onPause, so events are handled only while this
     * screen is in the foreground. Only the action "driver_operation_event" is handled, and an
     * intent without the parcelable extra is ignored.
     */
    private val driverOperationEventsBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action){
                "driver_operation_event"->{
                    intent.getParcelableExtra<PNewDriverOperation>("driver_new_operation_broadcast")?.let {
                        consumeDriverOperationEvent(it)
                    }
                }
                else -> kotlin.Unit
            }
        }
    }

    /**
     * Single entry point for both live broadcasts and events replayed from the local database. The
     * type string goes through valueOf, so it must match an enum constant name exactly: a null
     * type throws at !!, and an unmatched name throws IllegalArgumentException. Types other than
     * TAXI and ORDER are ignored.
     */
    private fun consumeDriverOperationEvent(pNewDriverOperation: PNewDriverOperation){
        when(DriverOperationEventTypes.valueOf(pNewDriverOperation.type!!)){
            DriverOperationEventTypes.TAXI->{
                consumeTaxiOperationEvent(pNewDriverOperation)
            }
            DriverOperationEventTypes.ORDER->{
                consumeOrderOperationEvent(pNewDriverOperation)
            }
            else -> kotlin.Unit
        }
    }

    private fun consumeTaxiOperationEvent(pNewDriverOperation: PNewDriverOperation){
        // For trips, PENDING offers the acceptance sheet, COMPLETE or CANCELLED show the
        // notification body, and other statuses are dropped. Both the trip and its status must be
        // present for valueOf.
        when(StatusForDriverOperation.valueOf(pNewDriverOperation.trip?.tripStatus!!)){
            StatusForDriverOperation.PENDING->{
                showAcceptNewOperationBottomSheetDialog(pNewDriverOperation)
            }
            StatusForDriverOperation.COMPLETE,StatusForDriverOperation.CANCELLED->{
                showMessageDialogWithOkAction(pNewDriverOperation.notificationBody)
            }
            else -> kotlin.Unit
        }
    }

    private fun consumeOrderOperationEvent(pNewDriverOperation: PNewDriverOperation){
        // Orders differ from trips: READY, not PENDING, offers the acceptance sheet, while
        // COMPLETE or CANCELLED show the notification body.
        when(StatusForDriverOperation.valueOf(pNewDriverOperation.order?.status!!)){
            StatusForDriverOperation.COMPLETE,StatusForDriverOperation.CANCELLED->{
                showMessageDialogWithOkAction(pNewDriverOperation.notificationBody)
            }

            StatusForDriverOperation.READY->{
                showAcceptNewOperationBottomSheetDialog(pNewDriverOperation)
            }

            else -> kotlin.Unit

        }
    }


    private fun showAcceptNewOperationBottomSheetDialog(pNewDriverOperation: PNewDriverOperation){
        // When the shared runtime flag reports that an acceptance dialog is already showing, the
        // new event is dropped rather than queued, so this method never stacks a second sheet.
        if (!AppRuntTimeValues.IS_OPERATION_ACCEPTANCE_DIALOG_SHOWING) {
            AcceptNewOperationBottomDialog().apply {
                arguments = Bundle().also {
                    it.putParcelable("BUNDLE_KEY_NEW_OPERATION_TO_ACCEPT",pNewDriverOperation)
                }
                // Not cancellable, so the driver must act inside the sheet instead of dismissing
                // it with back or an outside tap.
                isCancelable = false
            }.also {
                // Added through a loss-allowing transaction, so an event that arrives close to a
                // state save still adds the sheet instead of failing on commit.
                supportFragmentManager.addFragmentAllowingLoss(it,"AcceptNewOperationBottomDialog")
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Order matters. bindUi creates both bindings that attachClickListeners and the header helpers
     * use, and the observers are attached before the two stored-value requests so that their
     * results are received. The online-status result then sets up the drawer.
     */
    private fun init(){
        bindUi()
        drawActivityOverLockScreen()
        attachClickListeners()
        setUpObservers()
        getDriverOperationTypeFromSp()
        retrieveIsDriverOnlineFromSp()
    }

    private fun retrieveDriverProfileFromSp(){
        mSharedDriverRelatedViewModel.getDriverProfileFromSp()
    }

    /**
     * A null profile passes nulls to every helper: the rating is left untouched and the vehicle
     * texts are cleared.
     */
    private fun bindUserInfoForUi(pDriverProfile: PDriverProfileResponse?) = with(mNavigationDrawerHeaderContentBinding){
        bindUserNameData(pDriverProfile?.firstName, pDriverProfile?.lastName)
        bindProfileImage(pDriverProfile?.profilePic)
        bindRatingData(pDriverProfile?.userRatingSummary?.rating,pDriverProfile?.userRatingSummary?.noOfReviews)
        bindVehicleDetails(
            pDriverProfile?.primaryVehicle?.vehicleClass,
            pDriverProfile?.primaryVehicle?.registrationNumber
        )
    }

    private fun bindVehicleDetails(vehicleClass: String?, registrationNumber: String?)= with(mNavigationDrawerHeaderContentBinding){
        textPrimaryVehicleClass.text = vehicleClass
        textPrimaryVehiclePlateNo.text = registrationNumber
    }

    /**
     * The bar is set whenever a rating exists. The text line is written only when both rating and
     * review count are present, as the one-decimal rating followed by the count in parentheses;
     * for example, 12 reviews yields "<rating> (12)". With no rating, nothing changes.
     */
    private fun bindRatingData(ratingCount: Double?, noOfReviews: Int?) = with(mNavigationDrawerHeaderContentBinding){
        ratingCount?.let {
            scaleRatingBarDriverRating.rating = it.toFloat()
            noOfReviews?.let {
                val rating = ratingCount.toString().formatAmountToOneDecimal()
                textRatingWithRatedCount.text = "${rating} (${it})"
            }
        }
    }

    private fun bindProfileImage(profilePicture: String?) = with(mNavigationDrawerHeaderContentBinding){
        // Coil loads the image asynchronously into the avatar view, and the picture URL is passed
        // through unchanged, including null.
        Coil.imageLoader(imageUserAvatar.context).enqueue(
            ImageRequest.Builder(imageUserAvatar.context)
                .data(profilePicture)
                .target(imageUserAvatar)
                .build()
        )
    }

    private fun bindUserNameData(firstName: String?, lastName: String?) = with(mNavigationDrawerHeaderContentBinding) {
        // String templates render a null name part as the text "null".
        textUserName.text = "${firstName} ${lastName}"
    }

    private fun subscribeForDriverOperationEvents(){
        // Pairs with unSubscribeForDriverOperationEvents in onPause, and the action string must
        // match the one the receiver checks.
        registerLocalBroadcast(driverOperationEventsBroadCastReceiver,"driver_operation_event")
    }

    private fun unSubscribeForDriverOperationEvents(){
        unRegisterLocalBroadcast(driverOperationEventsBroadCastReceiver)
    }

    /**
     * Each observer is tied to this activity's lifecycle, so results are delivered only while the
     * activity is at least started.
     */
    private fun setUpObservers(){
        with(mSharedDriverOperationsViewModel){
            changeDriverOperationTypeLiveData.observe(this@MainActivity){
                observeDriverOperationTypeChangeRequest(it)
            }

            getDriverOperationTypeFromSpLiveData.observe(this@MainActivity){
                observeGetIsDriverOperatingOnTaxi(it)
            }

            getIsDriverOnlineFromSpLiveData.observe(this@MainActivity){
                observeGetIsDriverOnlineStatusFromSp(it)
            }
        }
        with(mSharedDriverRelatedViewModel) {
            getDriverProfileFromSpLiveData.observe(this@MainActivity) {
                observeGetDriverProfileFromSp(it)
            }
        }
        with(mSharedDriverOperationEventsEntityRelatedViewModel){
            getOldestPendingDriverOperationEventsFromLocalDb.observe(this@MainActivity){
                observeGetOldestPendingDriverOperationEventsFromLocal(it)
            }
        }
        with(mMainActivityViewModel){
            userLogoutRequestLiveData.observe(this@MainActivity){
                observeUserLogoutRequest(it)
            }
        }
    }

    /**
     * Replays the oldest stored event through the same consumer as live broadcasts. LOADING and
     * ERROR are ignored, and an empty result does nothing.
     */
    private fun observeGetOldestPendingDriverOperationEventsFromLocal(resource: Resource<PNewDriverOperation?>){
        when(resource.state){
            ResourceState.LOADING->{
                kotlin.Unit
            }
            ResourceState.ERROR->{
                kotlin.Unit
            }
            ResourceState.SUCCESS->{
                resource.data?.let {
                    consumeDriverOperationEvent(it)
                }
            }
        }
    }

    private fun observeGetDriverProfileFromSp(resource: Resource<PDriverProfileResponse?>) {
        when(resource.state){
            ResourceState.LOADING->kotlin.Unit
            ResourceState.ERROR->kotlin.Unit
            ResourceState.SUCCESS->{
                // A stored profile without an operation type triggers a change request with the
                // current local mode; for example, mIsDriverOperationOnTaxi false sends the
                // DELIVERY signal. That request's SUCCESS reloads the type and the profile, and
                // the header is bound either way.
                if (resource.data?.type.isNullOrEmpty()){
                    mSharedDriverOperationsViewModel.makeDriverOperationTypeChangeRequest(
                        (if (mIsDriverOperationOnTaxi) DriverOperationType.TAXI else DriverOperationType.DELIVERY).signal()
                    )
                }
                bindUserInfoForUi(resource.data)
            }
        }
    }

    fun retrieveIsDriverOnlineFromSp(){
        mSharedDriverOperationsViewModel.getIsDriveOnlineFromSp()
    }

    private fun getDriverOperationTypeFromSp(){
        mSharedDriverOperationsViewModel.getIsDriverOperatingOnTaxiFromSp()
    }

    /**
     * Only SUCCESS with non-null data updates the local mode and the header; anything else keeps
     * the previous mode.
     */
    private fun observeGetIsDriverOperatingOnTaxi(resource: Resource<Boolean?>?){
        if (resource?.state == ResourceState.SUCCESS){
            resource?.data?.let {
                mIsDriverOperationOnTaxi = it
                setDriverOperationTypeOnUi()
            }
        }
    }

    private fun observeGetIsDriverOnlineStatusFromSp(resourceState: Resource<Boolean?>){
        when(resourceState.state){
            ResourceState.LOADING->{

            }
            ResourceState.ERROR->{

            }
            ResourceState.SUCCESS->{
                // A null stored value counts as offline. The first SUCCESS builds the drawer,
                // which selects Home and so shows the fragment matching this flag, and then
                // pending events are checked.
                mIsDriverOnlineForOperations = resourceState.data ?: false
                checkAndSetupNavigationDrawer()
                checkForPendingDriverOperationEventsOnLocal()
            }
        }
    }

    /**
     * Stored events are replayed only for an online driver; while offline they stay in the local
     * database.
     */
    private fun checkForPendingDriverOperationEventsOnLocal(){
        if (mIsDriverOnlineForOperations){
            mSharedDriverOperationEventsEntityRelatedViewModel.getOldestPendingDriverOperationEventsFromLocalDb()
        }
    }

    /**
     * Setup runs only on the first call, because the flag is set right after.
     */
    private fun checkAndSetupNavigationDrawer(){
        if (!mIsNavigationDrawerSetupCompleted){
            setUpNavigationDrawer()
        }
        mIsNavigationDrawerSetupCompleted = true
    }

    /**
     * Shows exactly one of the taxi and delivery rows in the header, matching the current mode.
     */
    private fun setDriverOperationTypeOnUi() = with(mNavigationDrawerHeaderContentBinding){
        if (mIsDriverOperationOnTaxi){
            includeDriverOperationType.linearTaxiOperationType.makeVisible()
            includeDriverOperationType.linearDeliveryOperationType.makeGone()
        }else{
            includeDriverOperationType.linearTaxiOperationType.makeGone()
            includeDriverOperationType.linearDeliveryOperationType.makeVisible()
        }
    }

    private fun attachClickListeners()= with(mBinding){
        imageHomeMenuButton.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.START)
        }
        with(mNavigationDrawerHeaderContentBinding){
            // Requests the opposite mode: while in taxi mode this sends DELIVERY, and while in
            // delivery mode it sends TAXI. The local flag changes only after the request succeeds
            // and the stored type is read again.
            includeDriverOperationType.linearDriverTypeContainer.setOnClickListener {
                detectChangingDriverOperationType(!mIsDriverOperationOnTaxi)
            }
            textEditProfileHyperlink.setOnClickListener {
                navigateToEditProfilePage()
            }
            imageUserAvatar.setOnClickListener {
                navigateToEditProfilePage()
            }
        }
    }

    private fun bindUi(){
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        bindNavigationViewHeader()
        bindAppVersion()
    }

    private fun bindAppVersion() = with(mBinding){
        textAppVersion.text = "V 2.0.20"
    }

    private fun bindNavigationViewHeader(){
        // Header view 0 is the drawer header, and the binding is built over that existing view
        // rather than inflated.
        mNavigationDrawerHeaderContentBinding = PartialNavigationDrawerHeaderContentBinding.bind(mBinding.navigationHome.getHeaderView(0))
    }


    /**
     * SUCCESS closes the progress dialog, then refreshes the profile (also through the
     * map-fragment check) and the stored mode. ERROR shows the message carried by the resource.
     */
    private fun observeDriverOperationTypeChangeRequest(resource: Resource<String?>?){
        when(resource?.state){
            ResourceState.LOADING->{
                showProgressDialog()
            }

            ResourceState.SUCCESS->{
                hideProgressDialog()
                checkIsCurrentFragmentHomeMapFragmentAndRetrieveDriverProfile()
                getDriverOperationTypeFromSp()
                retrieveDriverProfileFromSp()
            }
            ResourceState.ERROR->{
                hideProgressDialog()
                showMessageDialogWithOkAction(resource?.message)
            }
            else -> kotlin.Unit
        }
    }

    /**
     * The logout result is a Boolean carried in SUCCESS, and a null value counts as failure.
     */
    private fun observeUserLogoutRequest(resource: Resource<Boolean>?){
        when(resource?.state){
            ResourceState.LOADING->{
                showProgressDialog()
            }
            ResourceState.ERROR->{
                hideProgressDialog()
                showMessageDialogWithOkAction(resource?.message)
            }
            ResourceState.SUCCESS->{
                hideProgressDialog()
                handleUserLogoutResponse(resource?.data ?: false)
            }
            else -> kotlin.Unit
        }
    }
    /**
     * On success the login screen is opened and the foreground notification is switched to the
     * offline title; otherwise a generic error dialog is shown.
     */
    private fun handleUserLogoutResponse(isSuccessful : Boolean){
        if (isSuccessful){
            navigateToLoginScreen()
            updateForeGroundNotificationAsDriverOffline()
        }else{
            showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_something_went_wrong))
        }
    }

    private fun updateForeGroundNotificationAsDriverOffline(){
        // Application context resolved from the Koin root scope
        val context = object : KoinComponent {
            val value: Context by inject()
        }.value
        // Tapping the updated notification launches SplashActivity, not this screen.
        context.updateNotificationWithPendingIntent(
            contentTitleStringResId = R.string.label_patpat_driver_is_offline,
            targetLaunchingActivity = SplashActivity::class.java
        )
    }

    private fun navigateToLoginScreen(){
        Intent(this,LoginActivity::class.java).also {
            // NEW_TASK with CLEAR_TOP starts the login screen, and finishAffinity then finishes
            // this activity and those below it in the task that share its affinity, so back
            // doesn't return to the drawer.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(it)
            finishAffinity()
        }

    }


    /**
     * Builds the drawer toggle and the item listener, then selects Home in code, which runs the
     * listener and places the first fragment.
     */
    private fun setUpNavigationDrawer()=with(mBinding) {
        val drawerToggle: ActionBarDrawerToggle = ActionBarDrawerToggle(
            this@MainActivity,
            drawerLayout,
            R.string.action_close_drawer,
            R.string.action_open_drawer
        )
        // syncState after adding the listener aligns the toggle's indicator with the drawer's
        // current open or closed state.
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        navigationHome.setNavigationItemSelectedListener {

            // The drawer closes before any handling, so every item closes it, including rejected
            // ones.
            drawerLayout.closeDrawers()

            when (it.itemId) {

                // Only Home marks itself checked and returns true; every other branch falls
                // through to the false return, so those items are not shown as selected.
                R.id.menu_home -> {
                    checkDriverOnlineStateAndNavigateToHome()
                    it.isChecked = true
                    return@setNavigationItemSelectedListener true
                }

                R.id.menu_road_trip -> {
                    handleNavigationToRoadTripPage()
                }

                R.id.menu_my_orders -> {
                    navigateToMyOrderListingPage()
                }

                R.id.menu_my_hires -> {
                    navigateToMyHiresListingPage()
                }

                R.id.menu_my_earnings -> {
                    navigateToMyEarningListingPage()
                }

                R.id.menu_my_payments -> {
                    navigateToMyPaymentListingPage()
                }

                R.id.menu_settings -> {
                    navigateToSettingsListingPage()
                }

                R.id.menu_about_us -> {
                    navigateToAboutUsListingPage()
                }

                R.id.menu_support -> {
                    navigateToSupportListingPage()
                }
                R.id.menu_bank -> {
                    navigateToBankListingPage()
                }

                R.id.menu_logout -> {
                    handleUserLogout()
                }
            }
            return@setNavigationItemSelectedListener false
        }
        // performIdentifierAction runs the listener above, so the online flag must already be set
        // when this line runs.
        changeSelectionOnNavigationDrawer(R.id.menu_home)
    }

    /**
     * Road trips need both online status and taxi mode. For example, an online driver in delivery
     * mode gets the switch-to-taxi message, while an offline driver gets the go-online message
     * whatever the mode.
     */
    private fun handleNavigationToRoadTripPage(){
        if (mIsDriverOnlineForOperations){
            if (mIsDriverOperationOnTaxi){
                navigateToRoadTripPage()
            }else{
                showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_requires_to_switch_taxi_mode_for_road_trip))
            }
        }else {
            showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_requires_to_be_online_for_road_trip))
        }
    }

    private fun navigateToRoadTripPage(){
        // Like the other drawer destinations, the activity launch goes through
        // executeThisWithDelay instead of starting at once.
        executeThisWithDelay({
            Intent(this@MainActivity,OnRoadTripActivity::class.java).also {
                startActivity(it)
            }
        })
    }

    private fun handleUserLogout() {
        executeThisWithDelay({
            showUserLogoutConfirmationAlert()
        })
    }

    /**
     * Cancelling does nothing; only confirming sends the logout request.
     */
    private fun showUserLogoutConfirmationAlert(){
        showAlert(
            message = getStringFromThisResourceId(R.string.msg_do_you_wat_to_logout),
            cancellable = true,
            leaveClickListener = {},
            okClickListener = {
                makeUserLogoutRequest()
            },
            okActionLabel = getStringFromThisResourceId(R.string.action_yes)
        )
    }

    private fun makeUserLogoutRequest(){
        showProgressDialog()
        // The request runs in lifecycleScope on the IO dispatcher, and its result comes back
        // through userLogoutRequestLiveData rather than as a return value. The second block covers
        // the no-network path by hiding the progress dialog and reporting no internet.
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork({
                mMainActivityViewModel.logoutUserApiRequest()
            }){
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            }
        }

    }

    private fun navigateToEditProfilePage(){
        // The drawer is closed here because this method is reached from header clicks, which
        // bypass the item listener that closes it.
        mBinding.drawerLayout.closeDrawers()
        executeThisWithDelay({
            startActivity(Intent(this, EditProfileActivity::class.java))
        })
    }

    private fun navigateToBankListingPage(){
        executeThisWithDelay({
            startActivity(Intent(this, AddBankActivity::class.java))
        })
    }

    private fun navigateToMyPaymentListingPage() {
        executeThisWithDelay({
            startActivity(Intent(this, DriverPaymentReceiptActivity::class.java))
        })
    }

    private fun navigateToSupportListingPage() {
        executeThisWithDelay({
            startActivity(Intent(this, SupportActivity::class.java))
        })

    }

    private fun navigateToAboutUsListingPage() {
        executeThisWithDelay({
            startActivity(Intent(this, AboutUsActivity::class.java))
        })

    }

    private fun navigateToSettingsListingPage() {
        executeThisWithDelay({
            startActivity(Intent(this, SettingsActivity::class.java))
        })
    }

    private fun navigateToMyHiresListingPage() {
        executeThisWithDelay({
            startActivity(Intent(this, MyHiresActivity::class.java))
        })
    }

    private fun navigateToMyOrderListingPage() {
        executeThisWithDelay({
            startActivity(Intent(this, MyOrdersActivity::class.java))
        })
    }

    private fun navigateToMyEarningListingPage() {
        executeThisWithDelay({
            startActivity(Intent(this, MyEarningActivity::class.java))
        })

    }

    private fun checkDriverOnlineStateAndNavigateToHome(){
        if (mIsDriverOnlineForOperations){
            navigateToDriverOnlinePage()
        }else{
            navigateToDriverOfflinePage()
        }
    }

    /**
     * Skips replacement when the offline fragment is already current, so repeated Home taps don't
     * recreate it.
     */
    private fun navigateToDriverOfflinePage(){
        if (checkIsCurrentFragmentSame<HomeDriverOfflineFragment>()){
            return
        }
        setFragment(HomeDriverOfflineFragment(), "HomeDriverOfflineFragment")
    }

    private fun navigateToDriverOnlinePage(){
        if (checkIsCurrentFragmentSame<HomeMapViewFragment>()){
            return
        }
        setFragment(HomeMapViewFragment(), "HomeMapViewFragment")
    }

    private fun detectChangingDriverOperationType(isDriverOperationOnTaxi: Boolean){
        makeChangeDriverOperationTypeRequest(
            (if (isDriverOperationOnTaxi) DriverOperationType.TAXI else DriverOperationType.DELIVERY).signal()
        )
    }

    /**
     * Reified and inline so that the is check can test the real type argument against whatever
     * fragment occupies the container.
     */
    private inline fun <reified T : BaseCoreFragment> checkIsCurrentFragmentSame(): Boolean{
        return supportFragmentManager.currentFragment(R.id.frame_fragment_container) is T

    }

    private fun makeChangeDriverOperationTypeRequest(operationType: String){
        showProgressDialog()
        // Same pattern as logout: the result is delivered through
        // changeDriverOperationTypeLiveData and handled in
        // observeDriverOperationTypeChangeRequest, and the second block handles the no-network
        // path.
        lifecycleScope.launch(Dispatchers.IO){
            withNetwork({
                mSharedDriverOperationsViewModel.makeDriverOperationTypeChangeRequest(operationType)
            }){
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            }
        }
    }

    /**
     * Refreshes the profile only when the map fragment is in the container; the offline page
     * causes no read.
     */
    private fun checkIsCurrentFragmentHomeMapFragmentAndRetrieveDriverProfile(){
        supportFragmentManager.currentFragment(R.id.frame_fragment_container).apply {
            if (this is HomeMapViewFragment){
                retrieveDriverProfileFromSp()
            }
        }
    }

    /**
     * Replaces the container content without a back stack entry, so back does not return to the
     * previous home fragment. State loss is allowed so that a late switch still commits.
     */
    private fun setFragment(fragment: Fragment, tag:String){
        supportFragmentManager.replaceFragmentAllowStateLoss(
            containerViewId = R.id.frame_fragment_container,
            fragment = fragment,
            backStackTag = tag,
            addToBackStack = false
        )
    }

    private fun changeSelectionOnNavigationDrawer(@IdRes menuItemId : Int){
        mBinding.navigationHome.menu.performIdentifierAction(menuItemId,0)
    }

    /**
     * While the screen is resumed, the profile is refreshed, the receiver is registered, and
     * shared preferences record that an event-consuming screen is in the foreground.
     */
    override fun onResume() {
        checkIsCurrentFragmentHomeMapFragmentAndRetrieveDriverProfile()
        retrieveDriverProfileFromSp()
        subscribeForDriverOperationEvents()
        storeIsOperationEventConsumingScreensInForeGroundOnSp(true)
        retrieveDriverProfileFromSp()
        super.onResume()
    }

    /**
     * Reverses onResume: the receiver is removed and the stored foreground flag is set to false,
     * so broadcasts are no longer consumed here.
     */
    override fun onPause() {
        preventUsersTurningDeviceScreenOff()
        unSubscribeForDriverOperationEvents()
        storeIsOperationEventConsumingScreensInForeGroundOnSp(false)
        super.onPause()
    }

}
