/*
 * Shows a paged list of driver payment receipts: the view model's paging flow feeds a RecyclerView
 * adapter, and the adapter's load states drive a shimmer placeholder, the swipe-refresh spinner,
 * an empty container and error dialogs. On view creation the refresh listener is set first, then
 * the adapter is created, then its load-state listener is added, and only then does data
 * collection start. Pull-to-refresh calls the adapter's refresh, which reloads through the same
 * paging pipeline. If withNetwork takes its error branch, a no-internet dialog is shown and no
 * data is collected.
 */
package com.bratetix.ui.driver_payment_receipt.receipt_view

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
import com.bratetix.kotlinboilerplate.databinding.FragmentDriverPaymentViewBinding
import com.bratetix.network.retrofit.ErrorHandler
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DriverPaymentViewFragment : BaseCoreFragment() {
    private lateinit var mBinding: FragmentDriverPaymentViewBinding
    /**
     * Stays null until setUpMyOrdersRecycleView runs, so every call made before that is skipped
     * through the safe call.
     */
    var mDriverPaymentReceiptAdapter: DriverPaymentReceiptAdapter? = null

    private val mDriverPaymentViewFragmentViewModel: DriverPaymentViewFragmentViewModel by viewModel()

    companion object {
        fun newInstance() = DriverPaymentViewFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the view for this fragment
        mBinding =
            FragmentDriverPaymentViewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Order matters: the listener and data binding reach the adapter only through safe calls, so
     * moving the adapter setup after them would silently drop both.
     */
    private fun init() {
        attachClickListener()
        setUpMyOrdersRecycleView()
        handlePaginationState()
        bindRecycleViewWithDataFlow()

    }

    private fun attachClickListener() {
        mBinding.swipeContainer.setOnRefreshListener {
            mDriverPaymentReceiptAdapter?.refresh()
        }

    }


    private fun bindRecycleViewWithDataFlow() {
        // The network check starts on the IO dispatcher, but the available branch launches on
        // lifecycleScope's default main dispatcher, so collection and submitData run on the main
        // thread and are cancelled with the lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            requireContext().withNetwork(
                available = {
                    lifecycleScope.launch {
                        mDriverPaymentViewFragmentViewModel.fetchDriverPaymentReceiptList()
                            .collect {
                                // submitData suspends until the next PagingData arrives or the
                                // scope is cancelled, so each emission replaces the previous one
                                // in order.
                                mDriverPaymentReceiptAdapter?.submitData(it)
                            }
                    }
                },
                error = {
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                }
            )
        }
    }

    private fun setUpMyOrdersRecycleView() {
        mBinding.recyclerViewReceipt.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        mDriverPaymentReceiptAdapter = DriverPaymentReceiptAdapter()
        mBinding.recyclerViewReceipt.adapter = mDriverPaymentReceiptAdapter
    }

    private fun handlePaginationState() {
        // The refresh state covers the first page and full reloads, while the append state covers
        // later pages at the end of the list.
        mDriverPaymentReceiptAdapter?.addLoadStateListener { combinedLoadStates ->
            when (combinedLoadStates.refresh) {
                is LoadState.Loading -> {
                    startShimmer()
                    hideRecyclerview()
                    hideEmptyContainer()
                }

                is LoadState.Error -> {
                    hideProgressDialog()
                    stopShimmer()
                    showRecyclerview()
                    // The explicit cast is needed because Kotlin cannot smart-cast a property
                    // declared in another module.
                    val error = (combinedLoadStates.refresh as LoadState.Error).error
                    extractPaginateError(error)
                }

                is LoadState.NotLoading -> {
                    stopShimmer()
                    showRecyclerview()
                    // A finished refresh with 0 items, or a null adapter, passes 0 so
                    // handleEmptyContainer can show the empty view.
                    checkAndShowEmptyViewForOrderList(mDriverPaymentReceiptAdapter?.itemCount ?: 0)
                }
            }

            // Handle append state changes
            when (combinedLoadStates.append) {
                is LoadState.Loading -> {
                    // Loading more pages reuses the swipe spinner instead of the shimmer, so rows
                    // already shown stay visible.
                    startSwipeRefresh()
                    hideEmptyContainer()
                }

                is LoadState.Error -> {
                    stopSwipeRefresh()
                    val error = (combinedLoadStates.append as LoadState.Error).error
                    extractPaginateError(error)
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


    private fun checkAndShowEmptyViewForOrderList(itemCount: Int) {
        mBinding.recyclerViewReceipt.handleEmptyContainer(
            itemCount,
            mBinding.partialRecyclerEmptyContainer.root
        )
    }

    private fun extractPaginateError(exception: Throwable) {
        // If no message can be extracted, getApiErrorMessage may return null, and the dialog then
        // receives a null text.
        val apiErrorMessage = ErrorHandler.getApiErrorMessage(exception)
        showMessageDialogWithOkAction(apiErrorMessage?.message)
    }

    private fun showRecyclerview() {
        mBinding.recyclerViewReceipt.makeVisible()
    }

    private fun hideRecyclerview() {
        mBinding.recyclerViewReceipt.makeGone()
    }

    private fun startShimmer() {
        mBinding.shimmerLayout.start()
    }

    private fun stopShimmer() {
        mBinding.shimmerLayout.stop()
    }

    private fun startSwipeRefresh() {
        // Shows the spinner from code, which is needed for append loads that the user did not
        // start by swiping.
        mBinding.swipeContainer.start()
    }


    private fun stopSwipeRefresh() {
        mBinding.swipeContainer.stop()
    }

}
