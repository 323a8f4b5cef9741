/*
 * Shows a vehicle list screen with a header, shimmer placeholder, recycler view and empty-state
 * container. On creation it inflates the binding, sets the title, subscribes to the view model's
 * LiveData, starts the fetch and wires the back button. The fetch runs on an IO coroutine through
 * withNetwork, which is handed two lambdas: one calls the view model and the other shows a
 * no-internet dialog. Each state the LiveData then emits drives the shimmer, the list or an error
 * dialog.
 */
package com.bratetix.ui.my_vehicle_details

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.extensions.handleEmptyContainer
import com.bratetix.extensions.start
import com.bratetix.extensions.stop
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.withNetwork
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.kotlinboilerplate.databinding.ActivityMyVehicleDetailsBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui_models.response_models.PMyVehicleListResponse
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyVehicleDetailsActivity : BaseActivity() {

    // region Variables
    private lateinit var mBinding: ActivityMyVehicleDetailsBinding
    /**
     * Koin's viewModel delegate resolves this lazily on first access and scopes it to the
     * activity, so the same instance is kept across configuration changes.
     */
    private val mMyVehicleDetailsActivityViewModel: MyVehicleDetailsActivityViewModel by viewModel()
    // end region

    // region OnCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

    }
    // end region

    // region InitializationZone


    private fun init() {
        // Must come first, because every later step reads the lateinit binding, which throws if it
        // is accessed before inflation.
        bindUi()
        bindPageTitle()
        // Observers first, so the view model is made here on the main thread and not a second one
        // by the fetch's IO coroutine, whose result the observer would then miss.
        setUpObservers()
        fetchMyVehicleList()
        attachClickListeners()

    }

    private fun bindUi() {
        mBinding = ActivityMyVehicleDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text = R.string.label_my_vehicle_details.getStringFromThisResourceId()
    }

    private fun attachClickListeners() {
        mBinding.partialIncludedHeader.imageBack.setOnClickListener {

            //Navigate Back
            finish()
        }
    }

    private fun setUpObservers() {
        mMyVehicleDetailsActivityViewModel.myVehicleListLiveData.observe(this) {
            observeVehicleListData(it)
        }

    }

    private fun observeVehicleListData(pMyVehicleListResource: Resource<List<PMyVehicleListResponse>>) {
        pMyVehicleListResource.state.run {
            when (this) {
                ResourceState.LOADING -> {
                    startShimmer()

                }
                ResourceState.SUCCESS -> {
                    stopShimmer()
                    // With three items, the adapter gets three rows and the empty container is
                    // given size 3. If data is null, the list is left as it was and size 0 is
                    // passed instead.
                    pMyVehicleListResource.data?.let { setUpMyVehicleLisRecycleView(it) }
                    checkAndShowEmptyViewForOrderList(pMyVehicleListResource.data?.size ?: 0)
                }
                ResourceState.ERROR -> {
                    stopShimmer()
                    showMessageDialogWithOkAction(pMyVehicleListResource.message)

                }
            }
        }

    }

    private fun startShimmer() {
        mBinding.shimmerLayout.start()
    }

    private fun stopShimmer() {
        mBinding.shimmerLayout.stop()
    }

    private fun setUpMyVehicleLisRecycleView(pMyVehicleList: List<PMyVehicleListResponse>) {
        // A fresh layout manager and adapter are set on each SUCCESS, so a later result replaces
        // the whole list rather than updating it.
        mBinding.recycleMyVehicleDetails.layoutManager = LinearLayoutManager(this)
        val adapter = MyVehicleDetailsAdapter(pMyVehicleList)
        mBinding.recycleMyVehicleDetails.adapter = adapter

    }

    private fun checkAndShowEmptyViewForOrderList(listSize: Int) {
        mBinding.recycleMyVehicleDetails.handleEmptyContainer(listSize,mBinding.partialRecyclerEmptyContainer.root)
    }

    // end region

    // region APIRequests
    private fun fetchMyVehicleList() {
        lifecycleScope.launch(Dispatchers.IO) {

            withNetwork(
                {
                    // The returned Job is ignored, and the request runs in the view model's scope,
                    // so cancelling this coroutine does not cancel it.
                    mMyVehicleDetailsActivityViewModel.fetchMyVehicleListApiRequest()
                },
                {
                    showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
                })
        }
    }

    // end region

}
