/*
 * Shows a searchable list of vehicle makes and hands the chosen make's id and name back to the
 * calling activity as its result. After the layout is set up, the activity observes a LiveData on
 * the view model and starts the network request. LOADING, SUCCESS and ERROR states drive the
 * shimmer, the list, the empty view and an error dialog. Each success builds a new adapter, and
 * search text and item clicks then go to that adapter. The adapter's list-size LiveData keeps the
 * empty view in step with filtering.
 */
package com.bratetix.ui.select_vehicle_brand

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.handleEmptyContainer
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.start
import com.bratetix.extensions.stop
import com.bratetix.extensions.withNetwork
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.kotlinboilerplate.databinding.ActivitySelectVehicleBrandBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui_models.response_models.PVehicleMakeResponse
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectVehicleBrandActivity : BaseActivity() {

    private val mSelectVehicleBrandActivityViewModel: SelectVehicleBrandActivityViewModel by viewModel()
    /**
     * This default adapter is empty, so text typed before any data arrives filters nothing; it is
     * replaced on each successful load.
     */
    private var mSelectVehicleBrandAdapter: SelectVehicleBrandAdapter = SelectVehicleBrandAdapter()
    private lateinit var mBinding: ActivitySelectVehicleBrandBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * bindUi must run first, because every later step reads the lateinit mBinding and would throw
     * before it is assigned.
     */
    private fun init() {
        bindUi()
        bindPageTitle()
        setUpObservers()
        attachClickListeners()
        fetchVehicleMakeData()
    }

    private fun setUpObservers() {
        mSelectVehicleBrandActivityViewModel.vehicleMakeResponseLiveData.observe(this) { pVehicleBrandResponse: Resource<List<PVehicleMakeResponse>> ->
            handleVehicleBrandResponse(pVehicleBrandResponse)
        }
    }

    private fun handleVehicleBrandResponse(pVehicleBrandResponse: Resource<List<PVehicleMakeResponse>>) {
        // States other than these three fall through to the empty branch and leave the screen as
        // it is.
        when (pVehicleBrandResponse.state) {
            ResourceState.LOADING -> {
                startShimmer()
            }

            ResourceState.SUCCESS -> {
                stopShimmer()
                // Null data skips building the list, and the size falls back to 0, so the empty
                // container is handled as for an empty list.
                pVehicleBrandResponse.data?.let { setUpVehicleBrandRecycleView(it) }
                checkAndShowEmptyView(pVehicleBrandResponse.data?.size ?: 0)
            }

            ResourceState.ERROR -> {
                stopShimmer()
                showMessageDialogWithOkAction(pVehicleBrandResponse.message)
            }

            else -> {}
        }
    }

    private fun checkAndShowEmptyView(listSize: Int) {
        mBinding.recycleVehicleBrand.handleEmptyContainer(listSize, mBinding.partialRecyclerEmptyContainer.root)
    }

    private fun setUpVehicleBrandRecycleView(vehicleMakeList: List<PVehicleMakeResponse>) {
        mBinding.recycleVehicleBrand.layoutManager = LinearLayoutManager(this)
        // Because the adapter is replaced here, the click handler and the size observer below are
        // attached to this new instance, not to the default one.
        mSelectVehicleBrandAdapter = SelectVehicleBrandAdapter(vehicleMakeList)
        mBinding.recycleVehicleBrand.adapter = mSelectVehicleBrandAdapter
        mBinding.recycleVehicleBrand.makeVisible()
        mSelectVehicleBrandAdapter.onItemClick = { pVehicleMakeResponse ->
            handleVehicleBrandItemClick(pVehicleMakeResponse)
        }
        attachListenerToCheckIsRecycleViewEmpty()

    }

    private fun attachListenerToCheckIsRecycleViewEmpty(){
        // A null size is treated as 0, so a cleared or fully filtered list still updates the empty
        // view.
        mSelectVehicleBrandAdapter.isListSizeLiveData.observe(this) { listSize ->
            checkAndShowEmptyView(listSize ?: 0)
        }
    }

    private fun handleVehicleBrandItemClick(pVehicleMakeResponse: PVehicleMakeResponse) {
        addDataForActivityResults(pVehicleMakeResponse)
    }

    // Returns the selected brand to the calling activity
    private fun addDataForActivityResults(
        pVehicleMakeResponse: PVehicleMakeResponse
    ) {
        val intent = Intent()
        // The caller reads the result under these two exact keys.
        intent.putExtra("BUNDLE_KEY_VEHICLE_BRAND_ID", pVehicleMakeResponse.id)
        intent.putExtra("BUNDLE_KEY_VEHICLE_BRAND_NAME", pVehicleMakeResponse.name)
        // setResult has to come before finish, or the caller does not receive RESULT_OK and this
        // intent.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun startShimmer(){
        mBinding.shimmerLayout.start()
    }

    private fun stopShimmer(){
        mBinding.shimmerLayout.stop()
    }

    private fun fetchVehicleMakeData(){
        // The request is launched on the IO dispatcher inside lifecycleScope, so it is cancelled
        // when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            withNetwork(
                this@SelectVehicleBrandActivity,
                available = {
                    mSelectVehicleBrandActivityViewModel.fetchVehicleMakeApiRequest()
                },
                error = {
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                }
            )
        }
    }

    private fun bindUi(){
        mBinding = ActivitySelectVehicleBrandBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun bindPageTitle(){
        mBinding.partialIncludedHeader.textHeader.text = getStringFromThisResourceId(R.string.label_select_a_vehicle_manufacture)
    }

    private fun attachClickListeners(){
        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            // Leaving through the back icon sets no result, so the caller gets the default
            // cancelled result.
            finish()
        }
        mBinding.editSearch.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Every text change re-filters the current adapter, using the full text in the field.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                handleBrandSearch(charSequence)
            }
            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun handleBrandSearch(searchText: CharSequence){
        mSelectVehicleBrandAdapter.filter.filter(searchText)
    }

}
