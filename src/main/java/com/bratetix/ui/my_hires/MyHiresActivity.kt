/*
 * Shows the user's past hires as a paged list, fed by a Paging flow from the view model. `init`
 * inflates the binding, creates the adapter and attaches its load-state listener, and only then
 * starts collecting pages. The listener and the collection both go through the nullable adapter,
 * so this order matters: without an adapter they would do nothing. Refresh states drive the
 * shimmer placeholder and the empty view, append states drive the swipe-refresh spinner, and
 * errors in either show a dialog. Rating a row opens the rating screen with that row's position,
 * and a successful result sends the position back so the adapter can update that row.
 */
package com.bratetix.ui.my_hires

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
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
import com.bratetix.kotlinboilerplate.databinding.ActivityMyHiresBinding
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.rating.hire_rating.RatingHireActivity
import com.bratetix.ui_models.response_models.PMyHireItems
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyHiresActivity : BaseActivity() {

    private lateinit var mBinding: ActivityMyHiresBinding
    /**
     * Null until `setUpMyHiresRecycleView` runs, so every `?.` call made earlier is skipped
     * without error.
     */
    var mMyHiresAdapter: MyHiresAdapter? = null
    internal val mMyHiresActivityViewModel by viewModel<MyHiresActivityViewModel>()

    /** Result launcher for the rating screen*/
    private val mResultLauncherFromRatingActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            //on rating provided we got this callback
            if (result.resultCode == RESULT_OK) {
                // Only a `RESULT_OK` result that carries data updates a row. The position is read
                // under the same key that `goToHireRatingScreen` wrote it to.
                val data: Intent? = result.data
                data?.let {
                    val adapterItemPosition = data.getIntData("BUNDLE_KEY_POSITION")
                    hideRatingLabelAfterRated(adapterItemPosition)
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * `bindUi` must come first because every later step touches the lateinit `mBinding`. The
     * adapter must exist before `handlePaginationState` and `bindRecycleViewWithDataFlow` use it.
     */
    private fun init() {
        bindUi()
        bindPageTitle()
        attachClickListeners()
        setUpMyHiresRecycleView()
        handlePaginationState()
        bindRecycleViewWithDataFlow()
    }

    private fun bindRecycleViewWithDataFlow() {
        // The outer coroutine runs the `withNetwork` check on the IO dispatcher. On success, the
        // inner `lifecycleScope.launch` uses the main dispatcher by default, so pages are
        // submitted there. The collection is cancelled when the activity's lifecycle ends.
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork({
                lifecycleScope.launch {
                    mMyHiresActivityViewModel.getPastTripsList().collect { data: PagingData<PMyHireItems> ->
                        mMyHiresAdapter?.submitData(data)
                    }
                }
            }, {
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }

    private fun setUpMyHiresRecycleView() {
        mBinding.recycleMyTrips.layoutManager = object : LinearLayoutManager(
            this, VERTICAL, false
        ) {
            // Runs after every layout pass, so the title count is refreshed whenever the list is
            // laid out again. The count comes from the adapter's shared
            // `totalItemCountToBePaginated`, not from `itemCount`.
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                bingTotalHireCountToPageTitle()
            }
        }
        mMyHiresAdapter = MyHiresAdapter().apply {
            // The row position travels with the hire id so the rating result can point back to
            // that same row.
            onRateHireClick = { hireId, position ->
                goToHireRatingScreen(hireId, position)
            }

            onMoreDetailsClick = { myHireItem ->
                showMyHiresDetailsBottomSheetDialog(myHireItem)
            }
        }
        mBinding.recycleMyTrips.adapter = mMyHiresAdapter
    }

    private fun showMyHiresDetailsBottomSheetDialog(myHireItem: PMyHireItems) {
        val dialog = MyHiresDetailViewBottomSheetDialog()
        val bundle = Bundle().apply {
            putParcelable("extras_my_hire_items", myHireItem)
        }
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, dialog.TAGG)
    }

    private fun handlePaginationState() {
        // `refresh` covers the first load and each call to `refresh()`. `append` covers loading
        // later pages while scrolling.
        mMyHiresAdapter?.addLoadStateListener { combinedLoadStates ->
            //refresh
            combinedLoadStates.refresh.let { loadState ->
                when (loadState) {
                    is LoadState.Loading -> {
                        startShimmer()
                        hideEmptyContainer()
                    }

                    is LoadState.Error -> {
                        stopShimmer()
                        hideProgressDialog()
                        extractPaginateError(loadState.error)
                    }

                    is LoadState.NotLoading -> {
                        stopShimmer()
                        // A missing adapter counts as zero items. `handleEmptyContainer` then
                        // chooses between the list and the empty container based on this count.
                        checkAndShowEmptyViewForHireList(mMyHiresAdapter?.itemCount ?: 0)
                    }
                }
            }

            //append
            combinedLoadStates.append.let { loadState ->
                when (loadState) {
                    is LoadState.Loading -> {
                        // The swipe-refresh spinner doubles as the indicator that a further page
                        // is loading.
                        startSwipeRefresh()
                        hideEmptyContainer()
                    }

                    is LoadState.Error -> {
                        stopSwipeRefresh()
                        extractPaginateError(loadState.error)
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

    private fun extractPaginateError(exception: Throwable) {
        // The message passed on may be null if `getApiErrorMessage` returns null or its result has
        // no message.
        showMessageDialogWithOkAction(ErrorHandler.getApiErrorMessage(exception)?.message)
    }

    private fun bindUi() {
        mBinding = ActivityMyHiresBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text =
            R.string.label_my_hires.getStringFromThisResourceId()
    }

    //used for showing placeholder effect on screen
    private fun startShimmer() {
        with(mBinding.shimmerLayout) {
            start()
        }
    }

    private fun stopShimmer() {
        with(mBinding.shimmerLayout) {
            stop()
        }
    }

    private fun startSwipeRefresh() {
        mBinding.swipeContainer.start()
    }

    private fun stopSwipeRefresh() {
        mBinding.swipeContainer.stop()
    }

    private fun attachClickListeners() {
        with(mBinding) {
            partialIncludedHeader.imageBack.setOnClickListener {
                finish()
            }

            swipeContainer.setOnRefreshListener {
                // Reloads from the first page. This raises a refresh `Loading` state, so the
                // shimmer shows again and the empty view is hidden.
                mMyHiresAdapter?.refresh()
            }
        }
    }

    internal fun bingTotalHireCountToPageTitle() {
        // Appends the paged total in brackets. For example, a total of 12 gives the label followed
        // by " (12)".
        var tripThirteen: String = R.string.label_my_hires.getStringFromThisResourceId()
        MyHiresAdapter.totalItemCountToBePaginated.let {
            tripThirteen = "$tripThirteen ($it)"
        }
        mBinding.partialIncludedHeader.textHeader.text = tripThirteen
    }

    private fun checkAndShowEmptyViewForHireList(listSize: Int) {
        mBinding.recycleMyTrips.handleEmptyContainer(
            listSize, mBinding.partialRecyclerEmptyContainer.root
        )
    }

    private fun goToHireRatingScreen(hireId: String, position: Int) {
        val mIntent = Intent(this, RatingHireActivity::class.java)
        mIntent.putExtra("BUNDLE_KEY_HIRE_ID", hireId)
        // This key must match the one read back in the result callback. Otherwise the returned
        // position would not reach the adapter.
        mIntent.putExtra("BUNDLE_KEY_POSITION", position)
        mResultLauncherFromRatingActivity.launch(mIntent)
    }

    private fun hideRatingLabelAfterRated(adapterItemPosition: Int) {
        // Passes the returned position to the adapter, which updates that row's rating values.
        mMyHiresAdapter?.updateRatingValues(adapterItemPosition)
    }

}
