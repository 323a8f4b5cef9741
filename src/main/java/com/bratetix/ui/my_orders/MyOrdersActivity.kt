/*
 * Shows a paged list of past orders in a RecyclerView. The data comes from the view model's
 * PagingData flow and is passed to MyOrdersAdapter once a network check succeeds. init must run
 * its steps in a fixed order: the binding is inflated before any view is touched, and the adapter
 * must exist before the load-state listener and the data collection attach to it. Both of those
 * use safe calls, so on a null adapter they silently do nothing. Paging load states drive a
 * shimmer for the first load, the swipe spinner for appended pages, and an error dialog for
 * either. Tapping rate opens the rating screen through a result launcher, and the position it
 * returns tells the adapter which row to update.
 */
package com.bratetix.ui.my_orders

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.extensions.TAGG
import com.bratetix.extensions.getIntData
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.handleEmptyContainer
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.start
import com.bratetix.extensions.stop
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivityMyOrdersBinding
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.rating.delivery_rating.RatingDeliveryActivity
import com.bratetix.ui_models.response_models.PMyOrderItems
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyOrdersActivity : BaseActivity() {
    /**
     * Koin resolves this lazily on first access, which happens only when the data flow is bound.
     */
    internal val mMyOrdersActivityViewModel: MyOrdersActivityViewModel by viewModel()

    private lateinit var mBinding: ActivityMyOrdersBinding

    /**
     * Stays null until setUpMyOrdersRecycleView assigns it, which is why every later use goes
     * through a safe call.
     */
    internal var mMyOrdersAdapter: MyOrdersAdapter? = null

    //======================[ load activity ]===============================================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /*
    * Init stuff
    * */
    private fun init() {
        bindUi()
        bindPageTitle()
        attachClickListeners()
        setUpMyOrdersRecycleView()
        // Must follow setUpMyOrdersRecycleView, otherwise the adapter is still null and no
        // load-state listener is ever attached.
        handlePaginationState()
        bindRecycleViewWithDataFlow()
    }

    /*
    * Bind recycle view with our PagingData flow
    * */
    private fun bindRecycleViewWithDataFlow() {
        // The network check runs on the IO dispatcher. On success, collection is launched as a
        // separate coroutine on lifecycleScope's default main dispatcher, not inside the IO
        // coroutine.
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(available = {
                lifecycleScope.launch {
                    mMyOrdersActivityViewModel.getPastOrdersList().collect {
                        // Each new PagingData replaces the adapter's current one. Nothing is
                        // submitted while the adapter is null.
                        mMyOrdersAdapter?.submitData(it)
                    }
                }
            }, error = {
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }

    /*
    * setup our recycle view
    * */
    private fun setUpMyOrdersRecycleView() {
        with(mBinding) {
            // The anonymous layout manager refreshes the header count after every completed layout
            // pass, so the title follows the list as pages arrive.
            recycleMyOrders.layoutManager = object : LinearLayoutManager(
                this@MyOrdersActivity,
                VERTICAL, false
            ) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    bingTotalOrderCountToPageTitle()
                }
            }
            mMyOrdersAdapter = MyOrdersAdapter()
            recycleMyOrders.adapter = mMyOrdersAdapter

            // The adapter position is carried into the rating screen so the result can be mapped
            // back to the same row.
            mMyOrdersAdapter?.onRateOrderClick = { orderId, adapterPosition ->
                goToOrderRatingScreen(orderId, adapterPosition)
            }
            mMyOrdersAdapter?.onMoreDetailsClick = {
                showMyOrdersDetailsBottomSheetDialog(it)
            }
        }
    }
    /*
    * Open order details bottom sheet dialog metheod*/
    private fun showMyOrdersDetailsBottomSheetDialog(orderItems: PMyOrderItems?) {
        MyOrdersDetailViewBottomSheetDialog().apply {
            arguments = Bundle().apply {
                // If orderItems is null, the parcelable extra is stored as null.
                putParcelable("extras_my_order_items", orderItems)
            }
        }.also {
            it.show(supportFragmentManager, it.TAGG)
        }
    }

    /*
    * Handle pagination state and listeners.
    * */
    private fun handlePaginationState() {
        // Called on every load-state change. refresh covers the first load and pull-to-refresh,
        // while append covers each later page.
        mMyOrdersAdapter?.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    startShimmer()
                    hideEmptyContainer()
                }
                is LoadState.Error -> {
                    stopShimmer()
                    hideProgressDialog()
                    extractPaginateError((loadState.refresh as LoadState.Error).error)
                }
                is LoadState.NotLoading -> {
                    stopShimmer()
                    // Falls back to 0 when the adapter is null. For example, a first page with
                    // zero items passes 0 and lets handleEmptyContainer show the empty view.
                    checkAndShowEmptyViewForOrderList(mMyOrdersAdapter?.itemCount ?: 0)
                }
            }

            when (loadState.append) {
                is LoadState.Loading -> {
                    // The swipe spinner is stopped only in this append branch, so after a
                    // pull-to-refresh it stays visible until append reports NotLoading or Error.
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

    /*
    * hide empty container*/
    private fun hideEmptyContainer() {
        mBinding.partialRecyclerEmptyContainer.root.makeGone()
    }

    /*
    * Extract pagination error
    * */
    private fun extractPaginateError(exception: Throwable) {
        ErrorHandler.getApiErrorMessage(exception).also {
            // If no error is extracted, a null message is passed to the dialog.
            showMessageDialogWithOkAction(it?.message)
        }
    }

    /*
    * This is used to setup UI.*/
    private fun bindUi() {
        ActivityMyOrdersBinding.inflate(layoutInflater).also {
            mBinding = it
            // setContentView runs here, so init calls this before any other method that reads
            // mBinding.
            setContentView(mBinding.root)
        }
    }

    /*
     * Bind string to page title
     * */
    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text = getStringFromThisResourceId(R.string.label_my_orders)
    }

    /*
    * Utility methods to start shimmer and stop
    * */
    private fun startShimmer() {
        mBinding.shimmerLayout.start()
    }

    private fun stopShimmer() {
        mBinding.shimmerLayout.stop()
    }

    /*
    * Utility methods to start and stop SwipeRefreshLayout during pagination append event
    * */
    private fun startSwipeRefresh() {
        mBinding.swipeContainer.start()
    }

    private fun stopSwipeRefresh() {
        mBinding.swipeContainer.stop()
    }

    /*
    * Method to attach clicks*/
    private fun attachClickListeners() {
        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            finish()
        }

        mBinding.swipeContainer.setOnRefreshListener {
            // Restarts paging from the first page, which is reported through refresh and therefore
            // shows the shimmer.
            mMyOrdersAdapter?.refresh()
        }
    }

    /*
    * Bind total item size and binds with a page title
    * */
    internal fun bingTotalOrderCountToPageTitle() {
        // Reads a shared count on MyOrdersAdapter rather than itemCount. For example, a value of
        // 12 gives "<label> (12)", which overwrites the plain title set by bindPageTitle.
        val totalItemCount = MyOrdersAdapter.totalItemCountToBePaginated
        val pageTitle = "${getStringFromThisResourceId(R.string.label_my_orders)} (${totalItemCount})"
        mBinding.partialIncludedHeader.textHeader.text = pageTitle
    }

    /*
    * Show empty container view for empty order item list*/
    private fun checkAndShowEmptyViewForOrderList(listSize: Int) {
        with(mBinding) {
            recycleMyOrders.handleEmptyContainer(listSize, partialRecyclerEmptyContainer.root)
        }
    }

    /*
    * facilitate in navigating order rating screen*/
    private fun goToOrderRatingScreen(orderId: String, position: Int) {
        Intent(this, RatingDeliveryActivity::class.java).apply {
            // The position is sent under the same key that the result handler reads back.
            putExtra("BUNDLE_KEY_ORDER_ID", orderId)
            putExtra("BUNDLE_KEY_POSITION", position)
        }.also {
            mResultLauncherFromRatingActivity.launch(it)
        }
    }

    /*
    * Activity launcher to listen activity result
    * submit rate success fully and run this strategy*/
    private val mResultLauncherFromRatingActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            RESULT_OK -> {
                // Only RESULT_OK with a non-null data intent triggers a row update; any other
                // result is ignored.
                result.data?.also {
                    it.getIntData("BUNDLE_KEY_POSITION")
                        .also { receivedAdapterPosition ->
                            hideRatingLabelAfterRated(receivedAdapterPosition)
                        }
                }
            }
            else -> {
            }
        }
    }

    /*
    * Method to notify adapter{update}*/
    private fun hideRatingLabelAfterRated(adapterItemPosition: Int) {
        // Asks the adapter to update the row at the returned position; this does nothing if the
        // adapter is null.
        mMyOrdersAdapter?.updateRatingValues(adapterItemPosition)
    }
}
