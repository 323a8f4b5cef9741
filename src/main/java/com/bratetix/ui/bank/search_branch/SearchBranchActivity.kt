/*
 * Lets the user pick a bank branch from a paged, searchable list and hands the choice back to the
 * calling screen. On creation it inflates the layout, sets the header, wires the back button and
 * search box, builds the adapter, registers the adapter's load-state listener and starts an
 * unfiltered load. Each query change shows the shimmer. After a delay it asks the view model for a
 * new paging flow for the bank id from the launching intent, and the pages of that flow are
 * submitted to the adapter. The adapter's load states then switch between shimmer, list, empty
 * view and error dialogs, and tapping a row returns its id and name as the result.
 */
package com.bratetix.ui.bank.search_branch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.extensions.getStringData
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.handleEmptyContainer
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.start
import com.bratetix.extensions.stop
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivitySearchBranchBinding
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.ui.BaseActivity
import com.bratetix.ui_models.response_models.PBranchNameListItems
import com.bratetix.utill.executeThisWithDelay
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchBranchActivity : BaseActivity() {

    /**
     * Holds the coroutine collecting the current paging flow, so a new search can cancel it before
     * starting its own.
     */
    private var mQueryTextChangedJob: Job? = null
    private var mSearchBranchNameAdapter: SearchBranchNameAdapter? = null
    private lateinit var mBinding: ActivitySearchBranchBinding
    /**
     * Supplied through Koin's viewModel delegate, so it is scoped to this activity's lifecycle.
     */
    private val mSearchBranchActivityViewModel: SearchBranchActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        bindUi()
        bindPageTitle()
        attachClickListeners()
        // The adapter must exist before handlePaginationState runs; its listener is attached with
        // a safe call, so swapping these two steps would silently register nothing.
        setUpBranchListRecycleView()
        handlePaginationState()
        // Called with the default empty key, so the first load is the unfiltered branch list.
        bindRecycleViewWithDataFlow()
    }

    private fun bindRecycleViewWithDataFlow(searchKey: String = "") {
        // The network check runs on the IO dispatcher, while the collecting job is launched
        // separately in lifecycleScope so it stops when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                context = this@SearchBranchActivity,
                available = {
                    // Only the latest search keeps feeding the adapter
                    mQueryTextChangedJob?.cancel()
                    mQueryTextChangedJob = lifecycleScope.launch {
                        // submitData suspends while this flow's generation is active, which is why
                        // the collection lives in its own cancellable job.
                        mSearchBranchActivityViewModel.searchBranchNameList(
                            searchKey = searchKey,
                            bankId = getBankIdFromBundleData()
                        ).collect { pagingData ->
                            mSearchBranchNameAdapter?.submitData(pagingData)
                        }
                    }
                },
                error = {
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                }
            )
        }
    }

    private fun getBankIdFromBundleData(): String {
        // The bank id comes from the launching intent's extras under this key and is converted
        // with toString before being used as the query parameter.
        return this.intent.getStringData("BUNDLE_KEY_BANK_ID")
            .toString()
    }

    private fun setUpBranchListRecycleView() {
        mBinding.recycleBranch.layoutManager = LinearLayoutManager(this)
        mSearchBranchNameAdapter = SearchBranchNameAdapter()
        mBinding.recycleBranch.adapter = mSearchBranchNameAdapter
        mSearchBranchNameAdapter?.onItemClick = { branchNameItem ->
            handleBranchNameItemClick(branchNameItem)
        }
    }

    private fun handleBranchNameItemClick(branchNameItem: PBranchNameListItems) {
        addDataForActivityResults(branchNameItem)
    }

    private fun addDataForActivityResults(branchNameItem: PBranchNameListItems) {
        val intent = Intent()
        // The caller reads these two extras under these keys after RESULT_OK; finish closes the
        // picker right after the result is set.
        intent.putExtra("BUNDLE_KEY_BRANCH_ID", branchNameItem.id)
        intent.putExtra("BUNDLE_KEY_BRANCH_NAME", branchNameItem.name)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun handlePaginationState() {
        mSearchBranchNameAdapter?.addLoadStateListener { combinedLoadStates ->
            with(combinedLoadStates) {
                // refresh covers the first page of each new flow: Loading hides the list behind
                // the shimmer, Error restores the list and reports the failure, and NotLoading
                // shows the results from the top and checks for emptiness.
                when (refresh) {
                    is LoadState.Loading -> {
                        startShimmer()
                        hideRecyclerview()
                    }
                    is LoadState.Error -> {
                        hideProgressDialog()
                        stopShimmer()
                        showRecyclerview()
                        extractPaginateError((refresh as LoadState.Error).error)
                    }
                    is LoadState.NotLoading -> {
                        stopShimmer()
                        showRecyclerview()
                        scrollRecyclerviewToTop()
                        // A null adapter counts as zero items, so a search matching no branch
                        // passes 0 and the empty container is handled.
                        checkAndShowEmptyView(mSearchBranchNameAdapter?.itemCount ?: 0)
                    }
                }
                // append covers later pages: loading more hides any empty view, and a failed page
                // opens the same error dialog.
                when (append) {
                    is LoadState.Loading -> {
                        hideEmptyContainer()
                    }
                    is LoadState.Error -> {
                        extractPaginateError((append as LoadState.Error).error)
                    }
                    is LoadState.NotLoading -> {}
                }
            }
        }
    }

    private fun showRecyclerview() {
        mBinding.recycleBranch.makeVisible()
    }

    private fun hideRecyclerview() {
        mBinding.recycleBranch.makeGone()
    }

    private fun scrollRecyclerviewToTop() {
        mBinding.recycleBranch.smoothScrollToPosition(0)
    }

    private fun hideEmptyContainer() {
        mBinding.partialRecyclerEmptyContainer.root.makeGone()
    }

    private fun extractPaginateError(exception: Throwable) {
        val apiErrorMessage = ErrorHandler.getApiErrorMessage(exception)
        // The message may be null when ErrorHandler finds none; it is passed on as is.
        showMessageDialogWithOkAction(apiErrorMessage?.message)
    }

    private fun bindUi() {
        mBinding = ActivitySearchBranchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text =
            getStringFromThisResourceId(R.string.label_select_a_branch)
    }

    private fun startShimmer() {
        mBinding.shimmerLayout.start()
    }

    private fun stopShimmer() {
        mBinding.shimmerLayout.stop()
    }

    private fun attachClickListeners() {
        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            finish()
        }
        mBinding.searchBranchName.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Fires on each keystroke, including clearing the box, where the empty text reloads
            // the unfiltered list.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    handleBranchSearch(it)
                }
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

        })
    }

    /**
     * Each keystroke schedules its own reload, so typing two letters quickly runs two reloads, and
     * the later one cancels the earlier collection through mQueryTextChangedJob.
     */
    private fun handleBranchSearch(queryText: String) {
        hideEmptyContainer()
        hideRecyclerview()
        startShimmer()
        // Reload the list half a second after the query changes
        executeThisWithDelay(
            {
                bindRecycleViewWithDataFlow(queryText)
            }, 500
        )
    }

    private fun checkAndShowEmptyView(listSize: Int) {
        mBinding.recycleBranch.handleEmptyContainer(
            listSize,
            mBinding.partialRecyclerEmptyContainer.root
        )
    }
}
