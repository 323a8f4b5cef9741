/*
 * Shows the driver's taxi finance items as a paged list, with a shimmer during full loads, the
 * swipe indicator during page appends, an empty-state view and a bottom sheet for each item's
 * details. onViewCreated runs init, which wires swipe-to-refresh, creates the adapter, attaches a
 * load-state listener to it, then collects the view model's paging flow into it once the network
 * is reported available. Every later visibility change of the shimmer, list, empty container and
 * refresh indicator is driven by the adapter's load states.
 */
package com.bratetix.ui.my_earning.taxi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.core.BaseCoreFragment
import com.bratetix.extensions.TAGG
import com.bratetix.extensions.handleEmptyContainer
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.start
import com.bratetix.extensions.stop
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.FragmentMyEarningTaxiBinding
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.ui_models.response_models.PDriverTaxiFinanceItems
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyEarningTaxiFragment : BaseCoreFragment() {

    companion object {
        fun newInstance(): MyEarningTaxiFragment {
            return MyEarningTaxiFragment()
        }
    }

    /**
     * Assigned in onCreateView, so any helper touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentMyEarningTaxiBinding
    private val mMyEarningTaxiFragmentViewModel:
            MyEarningTaxiFragmentViewModel by viewModel()

    /**
     * Stays null until setUpMyEarningTaxiRecycleView runs, and every use goes through a safe call,
     * so anything run earlier silently does nothing.
     */
    var mMyEarningTaxiAdapter: MyEarningTaxiAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMyEarningTaxiBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        attachClickListener()
        setUpMyEarningTaxiRecycleView()
        // Must follow the recycler setup: with the adapter still null, the listener would never be
        // attached and no loading or empty state would ever show.
        handlePaginationState()
        bindRecycleViewWithDataFlow()
    }

    private fun checkAndShowEmptyViewForList(listSize: Int) {
        mBinding.recyclerTaxi.handleEmptyContainer(
            listSize, mBinding.partialRecyclerEmptyContainer.root
        )
    }

    private fun extractPaginateError(exception: Throwable) {
        // getApiErrorMessage may yield null, in which case the dialog is asked to show a null
        // message.
        showMessageDialogWithOkAction(ErrorHandler.getApiErrorMessage(exception)?.message)
    }

    private fun handlePaginationState() {
        // Add paginate state listener
        mMyEarningTaxiAdapter?.addLoadStateListener { combinedLoadStates ->
            combinedLoadStates.apply {
                // The refresh state covers the first load and every swipe refresh. While it is
                // Loading the list and empty view are hidden behind the shimmer. On Error the list
                // is shown again, so any previously loaded items stay visible beside the dialog.
                when (val refresh = this.refresh) {
                    is LoadState.Loading -> {
                        startShimmer()
                        hideRecyclerview()
                        hideEmptyContainer()
                    }

                    is LoadState.Error -> {
                        hideProgressDialog()
                        stopShimmer()
                        showRecyclerview()
                        extractPaginateError(refresh.error)
                    }

                    is LoadState.NotLoading -> {
                        stopShimmer()
                        showRecyclerview()
                        // A null adapter counts as zero items. For example, a finished load
                        // returning no rows gives itemCount 0, and handleEmptyContainer gets the
                        // size together with the empty container view.
                        checkAndShowEmptyViewForList(mMyEarningTaxiAdapter?.itemCount ?: 0)
                    }
                }

                // The append state tracks loading of later pages, checked independently of refresh
                // in the same callback.
                when (val append = this.append) {
                    is LoadState.Loading -> {
                        // The swipe container's indicator doubles as the spinner for page appends.
                        startSwipeRefresh()
                        hideEmptyContainer()
                    }

                    is LoadState.Error -> {
                        stopSwipeRefresh()
                        extractPaginateError(append.error)
                    }

                    is LoadState.NotLoading -> {
                        stopSwipeRefresh()
                    }
                }
            }
        }
    }

    private fun hideEmptyContainer() {
        mBinding.partialRecyclerEmptyContainer.root.makeGone()
    }

    private fun showRecyclerview() {
        mBinding.recyclerTaxi.makeVisible()
    }

    private fun hideRecyclerview() {
        mBinding.recyclerTaxi.makeGone()
    }

    private fun startShimmer() {
        mBinding.shimmerLayout.start()
    }

    private fun stopShimmer() {
        mBinding.shimmerLayout.stop()
    }

    private fun startSwipeRefresh() {
        mBinding.swipeContainer.start()
    }

    private fun stopSwipeRefresh() {
        mBinding.swipeContainer.stop()
    }


    private fun setUpMyEarningTaxiRecycleView() {
        mBinding.recyclerTaxi.layoutManager = LinearLayoutManager(requireContext())
        mMyEarningTaxiAdapter = MyEarningTaxiAdapter()
        mBinding.recyclerTaxi.adapter = mMyEarningTaxiAdapter

        // The lambda receives the tapped row's item and hands it to openViewMoreBottomSheet.
        mMyEarningTaxiAdapter?.onViewMoreClick = { taxi ->
            openViewMoreBottomSheet(taxi)
        }
    }


    private fun openViewMoreBottomSheet(taxiItem: PDriverTaxiFinanceItems) {
        // open bottom sheet
        val bottomSheetDialog = MyEarningTaxiViewMoreBottomSheetDialog()
        val bundle = Bundle()
        // The item travels as a Parcelable in the dialog's arguments under this key, so the sheet
        // must read the same key.
        bundle.putParcelable(
            "extras_my_earning_taxi",
            taxiItem
        )
        bottomSheetDialog.arguments = bundle
        bottomSheetDialog.show(parentFragmentManager, bottomSheetDialog.TAGG)

    }

    private fun attachClickListener() {
        mBinding.swipeContainer.setOnRefreshListener {
            // refresh() restarts paging from the first page, and the resulting refresh states
            // reach the listener set up in handlePaginationState.
            mMyEarningTaxiAdapter?.refresh()
        }


    }

    private fun bindRecycleViewWithDataFlow() {
        // The outer coroutine runs on IO for the network check. The available branch launches on
        // lifecycleScope's default main dispatcher, so submitData and adapter updates happen on
        // the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            requireContext().withNetwork(
                available = {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // A paging flow does not complete, so this collect keeps running until
                        // the view's lifecycleScope is cancelled. Each new PagingData replaces the adapter's
                        // current data.
                        mMyEarningTaxiFragmentViewModel.fetchDriverTaxiFinanceList().collect { pagingData ->
                            mMyEarningTaxiAdapter?.submitData(pagingData)
                        }
                    }
                },
                error = {
                    showMessageDialogWithOkAction(
                        getString(R.string.msg_no_internet)
                    )
                }
            )
        }
    }

}
