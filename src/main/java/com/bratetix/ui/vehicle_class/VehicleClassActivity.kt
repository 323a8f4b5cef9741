/*
 * Shows the list of vehicle classes that the view model fetches and lets the user pick one to go
 * on to the add-vehicle screen. onCreate builds the view, reads two boolean flags from the
 * launching intent, sets up the header, registers a LiveData observer and then starts the fetch.
 * Each Resource state the observer receives drives the shimmer, the list and its empty view, or an
 * error dialog. The flag that says whether back navigation is allowed controls both the header
 * back icon and the system back key.
 */
package com.bratetix.ui.vehicle_class

import android.os.Bundle
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.extensions.getBooleanData
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.handleEmptyContainer
import com.bratetix.extensions.invisible
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.start
import com.bratetix.extensions.stop
import com.bratetix.extensions.withNetwork
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.kotlinboilerplate.databinding.ActivityVehicleClassBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.add_vehicle.AddVehicleActivity
import com.bratetix.ui_models.response_models.PVehicleClassSummaryResponse
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class VehicleClassActivity : BaseActivity() {
    private lateinit var mBinding: ActivityVehicleClassBinding
    /**
     * Read from the launching intent and passed on unchanged to the add-vehicle screen when a
     * class is picked.
     */
    private var mIsDriverAddingFirstVehicle = false
    private val mVehicleClassActivityViewModel by viewModel<VehicleClassActivityViewModel>()
    /**
     * Starts as true but is overwritten in getBundleDataFromArgument with whatever getBooleanData
     * returns for the can-go-back key.
     */
    private var mIsUserAllowToNavigateBack = true

    /* -------------------------------- ACTIVITY LIFECYCLE METHODS------------------------------------------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /* -------------------------------- INIT ACTIVITY------------------------------------------------------ */

    private fun init() {
        // bindUi must run first because every later step reads the lateinit mBinding, and the
        // intent flags must be read before the back button visibility is set so the header matches
        // them.
        bindUi()
        bindPageTitle()
        getBundleDataFromArgument()
        setupBackButtonVisibility()
        attachClickListeners()
        setUpObservers()
        // The fetch starts last, after the observer is registered.
        fetchVehicleClassData()
    }

    /* -------------------------------- OBSERVE VIEW MODEL ------------------------------------------------------ */

    private fun setUpObservers() {
        mVehicleClassActivityViewModel.myVehicleClassSummaryLiveData.observe(this) { handleVehicleClassSummaryResponse(it) }
    }

    /**
     * LOADING only starts the shimmer; SUCCESS and ERROR both stop it before showing either the
     * list or a dialog with the resource message.
     */
    private fun handleVehicleClassSummaryResponse(pVehicleClassSummaryResponse: Resource<out List<PVehicleClassSummaryResponse>>) {
        when (pVehicleClassSummaryResponse.state) {
            ResourceState.LOADING -> {
                startShimmer()
            }
            ResourceState.SUCCESS -> {
                stopShimmer()
                // When data is null no adapter is attached and the size falls back to 0, so the
                // empty container decides what is shown.
                pVehicleClassSummaryResponse.data?.let { setUpVehicleClassSummaryRecycleView(it) }
                checkAndShowEmptyViewForOrderList(
                    pVehicleClassSummaryResponse.data?.size ?: 0
                )
            }
            ResourceState.ERROR -> {
                stopShimmer()
                showMessageDialogWithOkAction(pVehicleClassSummaryResponse.message)
            }
        }
    }

    /**
     * Hands the size and the shared empty layout to handleEmptyContainer, which picks between the
     * recycler and the empty view.
     */
    private fun checkAndShowEmptyViewForOrderList(listSize: Int) {
        mBinding.recycleVehicleClassSummary.handleEmptyContainer(
            listSize,
            mBinding.partialRecyclerEmptyContainer.root
        )
    }

    /* -------------------------------- RECYCLERVIEW SETUP FOR VEHICLE CLASS LIST ------------------------------------------------------ */

    private fun setUpVehicleClassSummaryRecycleView(pVehicleClassSummaryResponse: List<PVehicleClassSummaryResponse>) {
        val layoutManager = LinearLayoutManager(this)
        mBinding.recycleVehicleClassSummary.layoutManager = layoutManager

        // A new adapter is built on every successful response, so a repeated result replaces the
        // whole list.
        val adapter = VehicleClassAdapter(pVehicleClassSummaryResponse)
        mBinding.recycleVehicleClassSummary.adapter = adapter
        mBinding.recycleVehicleClassSummary.makeVisible()

        // A tapped row only supplies its id and name to the navigation step.
        adapter.onItemClick = { handleVehicleClassItemClick(it) }
    }

    private fun handleVehicleClassItemClick(pVehicleClassSummaryResponse: PVehicleClassSummaryResponse) {
        navigateToAddVehicleView(pVehicleClassSummaryResponse.id, pVehicleClassSummaryResponse.name)
    }

    /* -------------------------------- NAVIGATION TO ADD VEHICLE ACTIVITY ------------------------------------------------------ */

    private fun navigateToAddVehicleView(vehicleId: String, vehicleName: String) {
        val mContext = this
        val intent = Intent(mContext, AddVehicleActivity::class.java)
        intent.putExtra("BUNDLE_KEY_VEHICLE_CLASS_ID", vehicleId)
        intent.putExtra("BUNDLE_KEY_VEHICLE_CLASS_NAME", vehicleName)
        // The next screen is always told it may go back, whatever this screen was given.
        intent.putExtra("BUNDLE_KEY_CAN_GO_BACK", true)
        // Forwards the flag read from this screen's own intent.
        intent.putExtra("BUNDLE_KEY_IS_DRIVER_ADDING_FIRST_VEHICLE", mIsDriverAddingFirstVehicle)
        mContext.startActivity(intent)
    }

    /* -------------------------------- SHOW SHIMMER ------------------------------------------------------ */

    private fun startShimmer() {
        mBinding.shimmerLayout.start()
    }

    /* -------------------------------- STOP SHIMMER ------------------------------------------------------ */

    private fun stopShimmer() {
        mBinding.shimmerLayout.stop()
    }

    /* ------------------------- FETCH ITEMS FROM API  -------------------------------------- */

    private fun fetchVehicleClassData() {
        // Runs on the IO dispatcher inside the activity's lifecycle scope. The result reaches the
        // screen through the observed LiveData and is not returned here.
        lifecycleScope.launch(Dispatchers.IO) {
            // Gets two lambdas: one asks the view model to fetch, the other shows the no-internet
            // message.
            withNetwork(
                {
                    mVehicleClassActivityViewModel.fetchVehicleClassSummaryApiRequest()
                },
                {
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                }
            )
        }
    }

    /* -------------------------------- BIND UI ------------------------------------------------------ */

    private fun bindUi() {
        mBinding = ActivityVehicleClassBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text =
            getStringFromThisResourceId(R.string.label_select_vehicle_class)
    }

    /* --------------------------------IF ACTION REQUIRED ON CLICK OF ELEMENT, ATTACH THEIR CLICK LISTENERS  ------------------------------------------------------ */

    private fun attachClickListeners() {
        mBinding.partialIncludedHeader.imageBack.setOnClickListener { finish() }
    }

    /**
     * Hides the icon with invisible rather than removing it.
     */
    private fun setupBackButtonVisibility() {
        val headerBackButton = mBinding.partialIncludedHeader.imageBack
        if (mIsUserAllowToNavigateBack) headerBackButton.makeVisible()
        else headerBackButton.invisible()
    }

    /**
     * When back navigation is not allowed, the system back press is consumed and nothing happens.
     */
    override fun onBackPressed() {
        if (mIsUserAllowToNavigateBack) {
            super.onBackPressed()
        }
    }

    private fun getBundleDataFromArgument() {
        // The same key is written by navigateToAddVehicleView for the next screen, so screens
        // opened from here arrive with it set to true.
        intent.getBooleanData("BUNDLE_KEY_CAN_GO_BACK").let { mIsUserAllowToNavigateBack = it }
        intent.getBooleanData("BUNDLE_KEY_IS_DRIVER_ADDING_FIRST_VEHICLE").let { mIsDriverAddingFirstVehicle = it }
    }
}
