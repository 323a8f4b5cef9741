/*
 * Shows a paged list of driver payment records in a RecyclerView, with a shimmer placeholder,
 * swipe-to-refresh and an empty view. onCreateView inflates the binding, then onViewCreated runs
 * init, which wires the refresh gesture, creates the adapter, registers a load-state listener on
 * it, and starts collecting paging data from the view model into it. The adapter's load states
 * then drive which views show and when error dialogs appear.
 */
package com.bratetix.ui.my_earning.payment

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
import com.bratetix.kotlinboilerplate.databinding.FragmentMyEarnigPaymentBinding
import com.bratetix.network.retrofit.ErrorHandler
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyEarningPaymentFragment : BaseCoreFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentMyEarnigPaymentBinding

    companion object {
        fun newInstance(): MyEarningPaymentFragment = MyEarningPaymentFragment()
    }

    /**
     * Stays null until setUpMyEarningTaxiRecycleView runs; the null-safe calls on it do nothing
     * while it is null.
     */
    var mMyEarningPaymentAdapter: MyEarningPaymentAdapter? = null

    private val mMyEarningPaymentFragmentViewModel: MyEarningPaymentFragmentViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMyEarnigPaymentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The adapter must exist before handlePaginationState, or the load-state listener is silently
     * never attached.
     */
    private fun init() {
        attachClickListener()
        setUpMyEarningTaxiRecycleView()
        handlePaginationState()
        bindRecycleViewWithDataFlow()
    }

    /**
     * Passes the adapter's current item count (0 if the adapter is null) so the shared extension
     * can choose between the list and the empty container.
     */
    private fun checkAndShowEmptyViewForList(listSize: Int) {
        mBinding.run {
            recyclerPayment.handleEmptyContainer(
                listSize, partialRecyclerEmptyContainer.root
            )
        }
    }

    /**
     * getApiErrorMessage may return null, in which case the dialog gets a null message.
     */
    private fun extractPaginateError(exception: Throwable) {
        var errorMessage = ErrorHandler.getApiErrorMessage(exception)
        showMessageDialogWithOkAction(errorMessage?.message)
    }

    private fun handlePaginationState() {
        // Refresh covers the first page load and every swipe refresh; append covers loading the
        // following pages while scrolling.
        mMyEarningPaymentAdapter?.addLoadStateListener { loadState ->
            // Handle Refresh state
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    // The list and empty view are hidden so only the shimmer placeholder is
                    // visible during a full reload.
                    startShimmer()
                    hideRecyclerview()
                    hideEmptyContainer()
                }
                is LoadState.Error -> {
                    hideProgressDialog()
                    stopShimmer()
                    showRecyclerview()
                    extractPaginateError((loadState.refresh as LoadState.Error).error)
                }
                is LoadState.NotLoading -> {
                    stopShimmer()
                    showRecyclerview()
                    // Checked only once loading ends, so an empty result shows the empty container
                    // rather than a blank list.
                    checkAndShowEmptyViewForList(mMyEarningPaymentAdapter?.itemCount ?: 0)
                }
            }

            // Handle Append state
            when (loadState.append) {
                is LoadState.Loading -> {
                    // The swipe spinner doubles as the indicator for loading the next page.
                    startSwipeRefresh()
                    hideEmptyContainer()
                }
                is LoadState.Error -> {
                    stopSwipeRefresh()
                    extractPaginateError((loadState.append as LoadState.Error).error)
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
        mBinding.recyclerPayment.makeVisible()
    }

    private fun hideRecyclerview() {
        mBinding.recyclerPayment.makeGone()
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
        mBinding.recyclerPayment.layoutManager = LinearLayoutManager(requireContext())
        mMyEarningPaymentAdapter = MyEarningPaymentAdapter()
        mBinding.recyclerPayment.adapter = mMyEarningPaymentAdapter
    }

    private fun attachClickListener() {
        mBinding.swipeContainer.setOnRefreshListener {
            // Reloads paging from the start, which moves the refresh state to Loading and brings
            // back the shimmer.
            mMyEarningPaymentAdapter?.refresh()
        }
    }

    private fun bindRecycleViewWithDataFlow() {
        // The network check runs on the IO dispatcher; collection is launched separately on
        // lifecycleScope's default main dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            requireContext().withNetwork(available = {
                lifecycleScope.launch {
                    // collect suspends for as long as the lifecycle scope lives, pushing each new
                    // PagingData into the adapter.
                    mMyEarningPaymentFragmentViewModel.fetchDriverPaymentFinanceList()
                        .collect {
                            mMyEarningPaymentAdapter?.submitData(it)
                        }
                }
            }, error = {
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }
}
