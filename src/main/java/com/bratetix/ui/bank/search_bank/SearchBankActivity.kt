/*
 * Shows a searchable, paged list of bank names and returns the picked bank to the calling screen
 * as an activity result. Setup in onCreate builds the view binding, header, listeners, adapter and
 * load-state listener, then starts an unfiltered search. Each query change hides the list, starts
 * the shimmer and, after a delay, restarts collection of the view model's paging flow for that
 * key, cancelling the previous collection job. The adapter's load states then drive the shimmer,
 * list visibility, empty view and error dialogs.
 */
package com.bratetix.ui.bank.search_bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.handleEmptyContainer
import com.bratetix.extensions.makeGone
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.start
import com.bratetix.extensions.stop
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.ActivitySearchBankBinding
import com.bratetix.network.retrofit.ErrorHandler
import com.bratetix.ui.BaseActivity
import com.bratetix.ui_models.response_models.PBankNameListItems
import com.bratetix.utill.executeThisWithDelay
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchBankActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySearchBankBinding

    /**
     * Holds the coroutine that collects the current search's paging flow, so a newer search can
     * cancel it and older results stop reaching the adapter.
     */
    var mQueryTextChangedJob: Job? = null

    var mSearchBankNameAdapter: SearchBankNameAdapter? = null

    private val mSearchBankActivityViewModel: SearchBankActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Order matters: the binding must exist before any view is touched, and the adapter must be
     * created before handlePaginationState, which otherwise finds a null adapter and attaches no
     * listener.
     */
    private fun init() {
        bindUi()
        bindPageTitle()
        attachClickListeners()
        setUpBranchListRecycleView()
        handlePaginationState()
        bindRecycleViewWithDataFlow()
    }

    /**
     * The default empty key loads the unfiltered list on first open; without a network, a dialog
     * is shown and the current list stays as it is.
     */
    private fun bindRecycleViewWithDataFlow(searchKey: String = "") {
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(available = {
                mQueryTextChangedJob?.cancel()
                mQueryTextChangedJob = lifecycleScope.launch {
                    // submitData suspends while this generation is live, so the job stays active
                    // until it is cancelled by the next search or by the activity's lifecycle.
                    mSearchBankActivityViewModel.searchBankNameList(searchKey).collect {
                        mSearchBankNameAdapter?.submitData(it)
                    }
                }
            }, error = {
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }


    private fun setUpBranchListRecycleView() {
        mBinding.recycleBank.layoutManager = LinearLayoutManager(this)
        mSearchBankNameAdapter = SearchBankNameAdapter().also {
            mBinding.recycleBank.adapter = it
            it.onItemClick = ::handleBankNameItemClick
        }
    }

    private fun handleBankNameItemClick(bankNameItem: PBankNameListItems) {
        addDataForActivityResults(bankNameItem)
    }

    /**
     * The caller reads the chosen id and name from these two extra keys, so they must match the
     * keys it expects.
     */
    private fun addDataForActivityResults(bankNameItem: PBankNameListItems) {
        val intent = Intent().also {
            it.putExtra("BUNDLE_KEY_BANK_ID", bankNameItem.id)
            it.putExtra("BUNDLE_KEY_BANK_NAME", bankNameItem.name)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun handlePaginationState() {
        // Refresh states cover a new search or first load, while append states cover later pages
        // fetched while scrolling.
        mSearchBankNameAdapter?.addLoadStateListener { combinedLoadStates ->
            when (val loading = combinedLoadStates.refresh) {
                is LoadState.Loading -> {
                    startShimmer()
                    hideRecyclerview()
                }
                is LoadState.Error -> {
                    hideProgressDialog()
                    stopShimmer()
                    showRecyclerview()
                    extractPaginateError(loading.error)
                }
                is LoadState.NotLoading -> {
                    stopShimmer()
                    showRecyclerview()
                    scrollRecyclerviewToTop()
                    // An item count of zero after a finished refresh brings up the empty
                    // container; a null adapter is treated as zero.
                    checkAndShowEmptyView(listSize = mSearchBankNameAdapter?.itemCount ?: 0)
                }
            }
            when (val append = combinedLoadStates.append) {
                is LoadState.Loading -> {
                    // Hides an empty view left from an earlier refresh while more items are still
                    // loading.
                    hideEmptyContainer()
                }
                is LoadState.Error -> {
                    // Failures while fetching later pages show the same error dialog as a failed
                    // refresh, but leave the shimmer and list state as they are.
                    extractPaginateError(append.error)
                }
                is LoadState.NotLoading -> {

                }
            }
        }
    }

    private fun showRecyclerview() {
        mBinding.recycleBank.makeVisible()
    }

    private fun hideRecyclerview() {
        mBinding.recycleBank.makeGone()
    }

    private fun scrollRecyclerviewToTop() {
        mBinding.recycleBank.smoothScrollToPosition(0)
    }

    private fun hideEmptyContainer() {
        mBinding.partialRecyclerEmptyContainer.root.makeGone()
    }

    private fun extractPaginateError(exception: Throwable) {
        val apiData = ErrorHandler.getApiErrorMessage(exception)
        showMessageDialogWithOkAction(apiData?.message)
    }

    private fun bindUi() {
        mBinding = ActivitySearchBankBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text =
            getStringFromThisResourceId(R.string.label_select_a_bank)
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
        mBinding.searchBankName.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Every change, including clearing the text to an empty string, starts a search; a
            // null text is ignored. Returning false leaves the SearchView's default handling in
            // place.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let { queryText ->
                    handleBankSearch(queryText)
                }
                return false
            }
        })
    }


    /**
     * Each keystroke schedules its own delayed call, so typing "abc" quickly starts three flows in
     * turn. Each new one cancels the job of the one before, so only the last key's results stay on
     * screen.
     */
    private fun handleBankSearch(queryText: String) {
        hideEmptyContainer()
        hideRecyclerview()
        startShimmer()
        executeThisWithDelay({
            bindRecycleViewWithDataFlow(queryText)
        }, delayingMillis = 500L)
    }

    private fun checkAndShowEmptyView(listSize: Int) {
        mBinding.recycleBank.handleEmptyContainer(listSize, mBinding.partialRecyclerEmptyContainer.root)
    }

}
