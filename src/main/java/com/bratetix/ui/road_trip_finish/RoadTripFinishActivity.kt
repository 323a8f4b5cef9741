/*
 * Shows the summary of a finished road trip. On creation it inflates the layout, reads the trip id
 * from the launching intent, subscribes to the shared view model's trip-summary live data, wires
 * the Done button and then requests the summary. The request is issued from a coroutine on the IO
 * dispatcher through withNetwork, whose second block hides the progress dialog and shows a
 * no-internet message. Results arrive through the observer, which fills the text views on success
 * or shows the error text. Done opens MainActivity and closes this screen, and back presses do
 * nothing.
 */
package com.bratetix.ui.road_trip_finish

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bratetix.extensions.formatAmountToOneDecimal
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.formatMinutesToHourAndMinutes
import com.bratetix.extensions.getStringData
import com.bratetix.extensions.getWithCurrency
import com.bratetix.extensions.getWithKm
import com.bratetix.extensions.withNetwork
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.kotlinboilerplate.databinding.ActivityRoadTripFinishBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.MainActivity
import com.bratetix.ui.commonVm.SharedTaxiHireRelatedViewModel
import com.bratetix.ui_models.response_models.PViewTripResponseModel
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoadTripFinishActivity : BaseActivity() {

    private lateinit var mBinding: ActivityRoadTripFinishBinding

    /**
     * Set only when the intent carries "BUNDLE_KEY_HIRE_ID". The fetch reads it, so it must be set
     * before fetchTripSummaryDataFromApi runs.
     */
    lateinit var mTripId: String


    /*****private viewModel****/
    private val mSharedTaxiHireRelatedViewModel: SharedTaxiHireRelatedViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        // bindUi comes first because every later step uses mBinding. readDataFromArgument must
        // come before the fetch, which reads mTripId.
        bindUi()
        readDataFromArgument()
        setUpObservers()
        attachClickListeners()

        fetchTripSummaryDataFromApi()
    }


    //region fetch trip summary
    private fun fetchTripSummaryDataFromApi() {
        showProgressDialog()

        // The view model call runs off the main thread. The rendering happens later, in
        // observeFetchViewSummary.
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                this@RoadTripFinishActivity,
                {
                    mSharedTaxiHireRelatedViewModel.makeFetchTripSummaryRequest(
                        mTripId
                    )
                },


                {
                    hideProgressDialog()
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                })
        }
    }


    private fun observeFetchViewSummary(viewTripResponse: Resource<PViewTripResponseModel>) {
        when (viewTripResponse.state) {

            // Nothing to do here, because the progress dialog is already shown before the request
            // starts.
            ResourceState.LOADING -> {
            }

            ResourceState.SUCCESS
            -> {
                // A SUCCESS with null data leaves the views unchanged but still hides the dialog.
                viewTripResponse.data?.let { bindDataToUi(it) }
                hideProgressDialog()
            }

            ResourceState.ERROR -> {
                hideProgressDialog()
                showMessageDialogWithOkAction(viewTripResponse.message)
            }
        }
    }


    private fun bindDataToUi(viewTripResponse: PViewTripResponseModel) {
        mBinding.textPickupLocation.text = viewTripResponse.from
        mBinding.textDropLocation.text = viewTripResponse.to

        mBinding.textTotal.text =
            viewTripResponse.totalAmount.toString().formatAmountToTwoDecimal()
                .getWithCurrency()

        mBinding.textTime.text =
            viewTripResponse.totalTripTime.formatMinutesToHourAndMinutes()

        mBinding.textDistance.text =
            viewTripResponse.totalDistance.toString().formatAmountToOneDecimal().getWithKm()


        // A null fareSchema makes minRate null, and null.toString() yields the text "null", which
        // is passed to the formatter.
        mBinding.textInitialAmount.text =
            viewTripResponse.fareSchema?.minRate.toString().formatAmountToTwoDecimal()
                .getWithCurrency()


        // A null totalWaitingTime passes null to formatMinutesToHourAndMinutes, which is an
        // extension that accepts a nullable receiver.
        mBinding.textWaitingTime.text =
            viewTripResponse.totalWaitingTime?.toInt().formatMinutesToHourAndMinutes()


        mBinding.textWaitingFee.text =
            viewTripResponse.totalWaitingFee.toString().formatAmountToTwoDecimal()
                .getWithCurrency()

    }
    //endregion

    //region set up live data
    private fun setUpObservers() {

        // The observer is bound to this activity's lifecycle, so responses are delivered only
        // while the screen is active.
        mSharedTaxiHireRelatedViewModel.makeFetchTripSummaryRequestLiveData.observe(this) { apiResponse ->
            observeFetchViewSummary(apiResponse)
        }
    }

    //endregion

    //region attach onclick listeners
    private fun attachClickListeners() {
        mBinding.buttonDone.setOnClickListener {
            handleDoneButtonClick()
        }
    }

    private fun handleDoneButtonClick() {

        // Finishing after the launch removes this screen from the back stack, so the summary
        // cannot be returned to.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
    //endregion


    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }



    //region read from argument
    private fun readDataFromArgument() {

        // If the key is absent, mTripId stays uninitialized.
        intent.getStringData("BUNDLE_KEY_HIRE_ID")?.let {
            mTripId = it
        }
    }

    //endregion
    private fun bindUi() {
        mBinding = ActivityRoadTripFinishBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

    }
}
