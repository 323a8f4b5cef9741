/*
 * Shows a searchable list of vehicle models for the brand id carried in the launching intent and
 * returns the picked model to the caller. The view model is asked to fetch the models, and its
 * LiveData drives the screen: loading starts a shimmer, success fills the RecyclerView, and error
 * shows a dialog. Typing in the search box filters whichever adapter is current. Tapping a row
 * sets RESULT_OK with the model id and name and finishes the activity.
 */
package com.bratetix.ui.select_vehicle_model

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.extensions.getStringData
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.handleEmptyContainer
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.start
import com.bratetix.extensions.stop
import com.bratetix.extensions.withNetwork
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.kotlinboilerplate.databinding.ActivitySelectVehicleModelBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui_models.response_models.PVehicleModelResponse
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectVehicleModelActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySelectVehicleModelBinding
    private val mSelectVehicleModelActivityViewModel: SelectVehicleModelActivityViewModel by viewModel()
    /**
     * Starts as an argument-less adapter so the search filter has a target before any data
     * arrives; each successful response replaces it.
     */
    private var mSelectVehicleModelAdapter = SelectVehicleModelAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        // Must run first, because every later step reads the lateinit mBinding, and reading it
        // before assignment throws.
        bindUi()
        bindPageTitle()
        setUpObservers()
        attachClickListeners()
        fetchVehicleModelData()
    }

    /**
     * Read fresh from the intent on each access; it is null when the launcher did not put this
     * extra.
     */
    private val vehicleBrandIdDataFromArgument: String? get() = intent.getStringData("BUNDLE_KEY_VEHICLE_BRAND_ID")

    private fun setUpObservers() {
        mSelectVehicleModelActivityViewModel.vehicleModelResponseLiveData.observe(this) { pVehicleModelResponse ->
            handleVehicleModelResponse(pVehicleModelResponse)
        }
    }

    /**
     * SUCCESS with null data skips the list setup but still passes size 0 on, so the empty
     * container is shown.
     */
    private fun handleVehicleModelResponse(pVehicleModelResponse: Resource<List<PVehicleModelResponse>>) {
        when (pVehicleModelResponse.state) {
            ResourceState.LOADING -> startShimmer()
            ResourceState.SUCCESS -> {
                stopShimmer()
                pVehicleModelResponse.data?.let { vehicleModelList ->
                    setUpVehicleModelRecycleView(vehicleModelList)
                }
                checkAndShowEmptyView(pVehicleModelResponse.data?.size ?: 0)
            }
            ResourceState.ERROR -> {
                stopShimmer()
                showMessageDialogWithOkAction(message = pVehicleModelResponse.message)
            }
        }
    }

    private fun checkAndShowEmptyView(listSize: Int) {
        mBinding.recycleVehicleModel.handleEmptyContainer(
            size = listSize,
            emptyContainer = mBinding.partialRecyclerEmptyContainer.root
        )
    }

    private fun setUpVehicleModelRecycleView(vehicleModelList: List<PVehicleModelResponse>) {
        mBinding.recycleVehicleModel.layoutManager = LinearLayoutManager(this)
        // A new adapter is built from the full list on each success, so any earlier filter state
        // lives only in the discarded adapter.
        mSelectVehicleModelAdapter = SelectVehicleModelAdapter(vehicleModelList)
        mBinding.recycleVehicleModel.adapter = mSelectVehicleModelAdapter
        mBinding.recycleVehicleModel.makeVisible()
        mSelectVehicleModelAdapter.onItemClick = { pVehicleModelResponse ->
            handleVehicleModelItemClick(pVehicleModelResponse)
        }
        // The observer is bound to this adapter instance, so it reports the size of the filtered
        // list; for example, a search with no match reports 0 and shows the empty container.
        attachListenerToCheckIsRecycleViewEmpty()
    }

    private fun attachListenerToCheckIsRecycleViewEmpty() {
        mSelectVehicleModelAdapter.isListSizeLiveData.observe(this) { listSize ->
            checkAndShowEmptyView(listSize ?: 0)
        }
    }

    private fun handleVehicleModelItemClick(pVehicleModelResponse: PVehicleModelResponse) {
        addDataForActivityResults(pVehicleModelResponse)
    }

    /**
     * The caller reads these two extra keys from the result; finishing right after setResult
     * delivers them.
     */
    private fun addDataForActivityResults(pVehicleModelResponse: PVehicleModelResponse) {
        val resultIntent = Intent()
        resultIntent.putExtra("BUNDLE_KEY_VEHICLE_MODEL_ID", pVehicleModelResponse.id)
        resultIntent.putExtra("BUNDLE_KEY_VEHICLE_MODEL_NAME", pVehicleModelResponse.name)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun startShimmer() {
        mBinding.shimmerLayout.start()
    }

    private fun stopShimmer() {
        mBinding.shimmerLayout.stop()
    }

    private fun fetchVehicleModelData() {
        val vehicleBrandId = vehicleBrandIdDataFromArgument

        // The let block returns the launched Job, which is never null, so the elvis branch runs
        // only when the brand id is missing.
        vehicleBrandId?.let {
            // Runs on the IO dispatcher; the view model call and the no-internet dialog are
            // reached through withNetwork from this coroutine.
            lifecycleScope.launch(Dispatchers.IO) {
                withNetwork(
                    context = this@SelectVehicleModelActivity,
                    available = {
                        mSelectVehicleModelActivityViewModel.fetchVehicleModelApiRequest(vehicleBrandId)
                    },
                    error = {
                        showMessageDialogWithOkAction(message = getString(R.string.msg_no_internet))
                    }
                )
            }
        } ?: showMessageDialogWithOkAction(message = getString(R.string.msg_something_went_wrong))
    }

    private fun bindUi() {
        mBinding = ActivitySelectVehicleModelBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text =
            getStringFromThisResourceId(R.string.label_select_a_vehicle_model)
    }

    private fun attachClickListeners() {
        mBinding.partialIncludedHeader.imageBack.setOnClickListener { finish() }
        mBinding.editSearch.addTextChangedListener(object : TextWatcher {

            // Fires on every edit, including deletions, so clearing the box passes an empty
            // sequence to the filter.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                handleModelSearch(searchText = charSequence)
            }

            override fun afterTextChanged(editable: Editable) {}

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        })
    }

    private fun handleModelSearch(searchText: CharSequence?) {
        // Goes to the adapter held at the moment of typing, which is the placeholder until the
        // first successful load.
        mSelectVehicleModelAdapter.filter.filter(searchText)
    }
}
