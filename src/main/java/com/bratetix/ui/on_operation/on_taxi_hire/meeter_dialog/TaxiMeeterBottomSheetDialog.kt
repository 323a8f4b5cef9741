/*
 * Shows a bottom sheet meter that animates five readouts of an ongoing trip: fare, distance, trip
 * time, waiting fee and waiting time. When the view is created, it detaches the content container
 * from its coordinator behaviour, hides the waiting-status container and gives each ticker a digit
 * character list. It then shows placeholder strings and starts collecting the current trip from
 * the shared view model. Each emitted trip is stored in mOnGoingRegularTrip and written to the
 * tickers on the main thread. The collecting job is cancelled in onDestroy.
 */
package com.bratetix.ui.on_operation.on_taxi_hire.meeter_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bratetix.core.BaseCoreBottomSheetDialogFragment
import com.bratetix.extensions.formatAmountToTwoDecimal
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.secondsAsHoursMinutesSecondString
import com.bratetix.kotlinboilerplate.databinding.PartialCommonBottomSheetMeterBinding
import com.bratetix.ui.commonVm.SharedTaxiEntityRelatedViewModel
import com.bratetix.ui_models.entity_models.PTaxiEntity
import com.patpat.rider.R
import com.robinhood.ticker.TickerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class TaxiMeeterBottomSheetDialog : BaseCoreBottomSheetDialogFragment() {

    private lateinit var mBinding: PartialCommonBottomSheetMeterBinding
    /**
     * Holds the latest trip emitted by the flow. It is public, but each emission replaces it, so a
     * value assigned from outside lasts only until the next emission.
     */
    var mOnGoingRegularTrip: PTaxiEntity? = null
    private val mSharedTaxiEntityRelatedViewModel: SharedTaxiEntityRelatedViewModel by viewModel()
    /**
     * Kept so that onDestroy can cancel the collector started in startObservingCalculationChanges.
     */
    private var mOnGoingRegularTripObserverJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PartialCommonBottomSheetMeterBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // init reads the lateinit mBinding, so it depends on onCreateView having inflated the
        // binding first.
        init()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style. setStyle only takes effect when called before the
        // dialog is built, which is why it runs here.
        setStyle(0, R.style.BottomSheetDialogStyle)
    }

    /**
     * Removes the coordinator layout behaviour from the meter content container.
     * */
    private fun disableLayoutBehaviourForTheBottomSheet() {
        (mBinding.linearMeterContentContainer.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior = null
    }

    private fun init() {
        disableLayoutBehaviourForTheBottomSheet()
        hideNonTaxiMeeterRelatedViews()
        initializeTickerViews()
        // Placeholders are bound before observation starts, so the meter shows zeros until the
        // first trip arrives.
        bindDefaultValuesToTheBottomSheetMeeter()
        startObservingCalculationChanges()
    }

    private fun hideNonTaxiMeeterRelatedViews() {
        mBinding.linearWaitingStatusChangingContainer.makeGone()
    }

    private fun startObservingCalculationChanges() {
        // The coroutine starts on IO, and flowWithLifecycle collects only while the lifecycle is
        // at least STARTED, restarting when it returns there. The UI writes switch to Main inside
        // bindCurrentRoadTripValuesToTheBottomSheetMeeter.
        mOnGoingRegularTripObserverJob = lifecycleScope.launch(Dispatchers.IO) {
            mSharedTaxiEntityRelatedViewModel.getCurrentOnGoingRegularTripFromLocalAsFlowable()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .flowOn(Dispatchers.IO)
                .collect {
                    mOnGoingRegularTrip = it
                    bindCurrentRoadTripValuesToTheBottomSheetMeeter()
                }
        }
    }

    private fun stopObservingCalculationChanges() {
        mOnGoingRegularTripObserverJob?.cancel()
    }

    private suspend fun bindCurrentRoadTripValuesToTheBottomSheetMeeter() {
        withContext(Dispatchers.Main) {
            // The true argument animates the change from the previous text. A null trip or null
            // field anywhere in the chain passes null as the text.
            mBinding.tickerViewTotalFare.setText(
                mOnGoingRegularTrip?.estimatedFee?.toString()?.formatAmountToTwoDecimal(),
                true
            )
            mBinding.tickerViewTotalDistance.setText(
                mOnGoingRegularTrip?.estimatedDistance?.toString()?.formatAmountToTwoDecimal(),
                true
            )
            // The trip time and waiting time use secondsAsHoursMinutesSecondString rather than the
            // two-decimal amount format used for fare and distance.
            mBinding.tickerViewTotalTripTime.setText(
                mOnGoingRegularTrip
                    ?.hireValuesUpToNow
                    ?.totalTripTimeUpTo
                    ?.secondsAsHoursMinutesSecondString,
                true
            )
            mBinding.tickerViewTotalWaitingFee.setText(
                mOnGoingRegularTrip
                    ?.hireValuesUpToNow
                    ?.totalWaitingFeeUpTo
                    ?.toString()
                    ?.formatAmountToTwoDecimal(),
                true
            )
            mBinding.tickerViewTotalWaitingTime.setText(
                mOnGoingRegularTrip
                    ?.hireValuesUpToNow
                    ?.totalWaitingTimeUpTo
                    ?.secondsAsHoursMinutesSecondString,
                true
            )
        }
    }

    private fun initializeTickerViews() {
        // Each ticker gets the number character list so digit changes scroll through digits when
        // animated.
        mBinding.tickerViewTotalFare.setCharacterLists(TickerUtils.provideNumberList())
        mBinding.tickerViewTotalDistance.setCharacterLists(TickerUtils.provideNumberList())
        mBinding.tickerViewTotalTripTime.setCharacterLists(TickerUtils.provideNumberList())
        mBinding.tickerViewTotalWaitingFee.setCharacterLists(TickerUtils.provideNumberList())
        mBinding.tickerViewTotalWaitingTime.setCharacterLists(TickerUtils.provideNumberList())
    }

    private fun bindDefaultValuesToTheBottomSheetMeeter() {
        (mBinding.tickerViewTotalFare.setCharacterLists(TickerUtils.provideNumberList()))
            .also { mBinding.tickerViewTotalFare.setText(getString(R.string.label_0_00), false) }

        mBinding.tickerViewTotalDistance.setText(getString(R.string.label_0_0), false)
        mBinding.tickerViewTotalTripTime.setText(getString(R.string.label_00_00_00), false)
        mBinding.tickerViewTotalWaitingFee.setText(getString(R.string.label_0_00), false)
        mBinding.tickerViewTotalWaitingTime.setText(getString(R.string.label_00_00_00), false)
    }

    override fun onDestroy() {
        // Cancelling the job stops further trip emissions from being written to the binding.
        stopObservingCalculationChanges()
        super.onDestroy()
    }


    companion object {

        val TAG = "TaxiMeeterBottomSheetDialog"
    }
}
