/*
 * Shows a paged list of delivery earnings in a RecyclerView, with a shimmer while the first page
 * loads, swipe-to-refresh and an empty-state view. On view creation, init wires the refresh
 * listener, creates the adapter, registers a load-state listener on it, then starts collecting
 * paging data from the view model into it. The adapter is a nullable field used through safe
 * calls, so steps that run before it exists do nothing. Errors from either a full load or a
 * next-page load are shown in an OK dialog.
 */
package com.bratetix.ui.my_earning.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.core.BaseCoreFragment
import com.bratetix.extensions.handleEmptyContainer
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.start
import com.bratetix.extensions.stop
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.FragmentMyEarningDeliveryBinding
import com.bratetix.network.retrofit.ErrorHandler
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyEarningDeliveryFragment : BaseCoreFragment() {

    private lateinit var mBinding: FragmentMyEarningDeliveryBinding
    private val mMyEarningDeliveryFragmentViewModel: MyEarningDeliveryFragmentViewModel by viewModel()
    /**
     * Stays null until setUpMyEarningTaxiRecycleView runs; every use goes through a safe call, so
     * earlier calls are skipped instead of failing.
     */
    var mMyEarningDeliveryAdapter: MyEarningDeliveryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMyEarningDeliveryBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        attachClickListener()
        // Must run before handlePaginationState, otherwise addLoadStateListener is called on a
        // null adapter and no load-state listener is ever registered.
        setUpMyEarningTaxiRecycleView()
        handlePaginationState()
        bindRecycleViewWithDataFlow()
    }

    private fun checkAndShowEmptyViewForList(listSize: Int) {
        mBinding.recyclerDelivery.handleEmptyContainer(
            listSize, mBinding.partialRecyclerEmptyContainer.root
        )
    }

    private fun extractPaginateError(exception: Throwable) {
        val apiErrorMessage = ErrorHandler.getApiErrorMessage(exception)
        showMessageDialogWithOkAction(apiErrorMessage?.message)
    }

    private fun handlePaginationState() {
        // Both branches are evaluated on every load-state update: refresh covers the first or full
        // reload and drives shimmer, list visibility and the empty view, while append covers later
        // pages and drives the swipe spinner.
        mMyEarningDeliveryAdapter?.addLoadStateListener { state ->
            when (val refresh = state.refresh) {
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
                    // The empty view is decided only once the full load ends; a null adapter
                    // counts as zero items, so the empty container is shown.
                    checkAndShowEmptyViewForList(mMyEarningDeliveryAdapter?.itemCount ?: 0)
                }
            }
            when (val append = state.append) {
                is LoadState.Loading -> {
                    // Loading of further pages reuses the swipe-refresh indicator as its progress
                    // spinner.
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

    private fun hideEmptyContainer() {
        mBinding.partialRecyclerEmptyContainer.root.makeGone()
    }

    private fun showRecyclerview() {
        mBinding.recyclerDelivery.makeVisible()
    }

    private fun hideRecyclerview() {
        mBinding.recyclerDelivery.makeGone()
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
        mBinding.recyclerDelivery.layoutManager = LinearLayoutManager(requireContext())
        mMyEarningDeliveryAdapter = MyEarningDeliveryAdapter()
        mBinding.recyclerDelivery.adapter = mMyEarningDeliveryAdapter
    }

    private fun attachClickListener() {
        // Pulling down reloads paging from the start, which sends refresh back to Loading and
        // shows the shimmer again.
        mBinding.swipeContainer.setOnRefreshListener { mMyEarningDeliveryAdapter?.refresh() }

    }

    private fun bindRecycleViewWithDataFlow() {
        // The network check runs on the IO dispatcher, while collection is launched again on
        // lifecycleScope's default main dispatcher so the adapter is updated on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            requireContext().withNetwork({
                lifecycleScope.launch {
                    mMyEarningDeliveryFragmentViewModel.fetchDriverDeliveryFinanceList().collect {
                        // Each new PagingData emitted by the flow replaces the one the adapter
                        // held before.
                        mMyEarningDeliveryAdapter?.submitData(it)
                    }
                }
            }, {
                // Without a connection nothing is collected, so the adapter receives no data until
                // the fragment runs this method again.
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }

    companion object {
        fun newInstance(): MyEarningDeliveryFragment {
            return MyEarningDeliveryFragment()
        }
    }
}
