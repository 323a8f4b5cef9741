/*
 * A bottom sheet loads a vehicle list through a view model and lets the user pick a new primary
 * vehicle from it. Its init step registers two LiveData observers that map each request's LOADING,
 * SUCCESS and ERROR states onto a shimmer, the list, a progress dialog and message dialogs.
 * Tapping a row opens a yes/no dialog, and "yes" sends the change request. On success the list is
 * rebound from the response, and a message whose OK action opens MainActivity is shown. Both
 * requests run in lifecycleScope on Dispatchers.IO behind withNetwork, which takes a no-internet
 * message as its second branch.
 */
package com.bratetix.ui.select_your_vehicle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.core.BaseCoreBottomSheetDialogFragment
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.makeVisible
import com.bratetix.extensions.start
import com.bratetix.extensions.state_models.Resource
import com.bratetix.extensions.state_models.ResourceState
import com.bratetix.extensions.stop
import com.bratetix.extensions.withNetwork
import com.bratetix.kotlinboilerplate.databinding.BottomSelectYourVehicleDialogBinding
import com.bratetix.ui.MainActivity
import com.bratetix.ui_models.response_models.PMyVehicleListResponse
import com.patpat.rider.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectYourVehicleViewBottomSheetDialog : BaseCoreBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so any use before that view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding : BottomSelectYourVehicleDialogBinding
    /**
     * Resolved lazily by Koin on first access, which happens in setUpObservers.
     */
    private val mSelectYourVehicleBottomSheetViewModel by viewModel<SelectYourVehicleBottomSheetViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = BottomSelectYourVehicleDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // init reads mBinding, which onCreateView has already set by the time this callback runs.
        init()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the fragment builds its dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    private fun init() {
        makeDialogCancelable()
        setUpObservers()
        // The adapter is attached before the fetch starts, so the cast in
        // bindVehicleListDataToListView finds a SelectYourVehicleAdapter when data arrives.
        setUpRecycleView()
        fetchMyVehicleList()
    }

    private fun setUpRecycleView() {
        with(mBinding.recycleSelectVehicle){
            layoutManager = LinearLayoutManager(requireContext())
            adapter = SelectYourVehicleAdapter().apply {
                onItemClick = {
                    showAlertDialogForChangeVehicle(it)
                }
            }
        }
    }

    private fun makeDialogCancelable() {
        dialog?.setCancelable(true)
    }

    private fun setUpObservers() {
        // The fragment itself is the lifecycle owner here, so these observers stay attached until
        // the fragment is destroyed, not just its view.
        mSelectYourVehicleBottomSheetViewModel.myVehicleListLiveData.observe(this, this::observeVehicleListData)
        mSelectYourVehicleBottomSheetViewModel.primaryVehicleChangeResponseLiveData.observe(this, this::observerChangePrimaryVehicleRequest)
    }

    private fun bindVehicleListDataToListView(myVehicleListResponse: List<PMyVehicleListResponse>) {
        // This cast works only because setUpRecycleView always installs a
        // SelectYourVehicleAdapter. It throws if the adapter is replaced or missing.
        val selectVehicleListAdapter = mBinding.recycleSelectVehicle.adapter as SelectYourVehicleAdapter
        selectVehicleListAdapter.apply {
            setUpVehicleListData(myVehicleListResponse)
        }
    }

    private fun showSuccessfullyUpdatePrimaryVehicleAlert() {
        showMessageDialogWithOkAction(getStringFromThisResourceId(R.string.msg_successfully_changed_the_primary_vehicle), {
            navigateToHomeScreen()
        })
    }

    //region ---- Observers
    private fun observeVehicleListData(pMyVehicleListResource: Resource<List<PMyVehicleListResponse>>) {
            // A LOADING state shows the shimmer. SUCCESS and ERROR both stop it, so a request that
            // never leaves LOADING keeps the shimmer running.
            when(pMyVehicleListResource.state) {
                ResourceState.LOADING -> {
                    startShimmer()
                }
                ResourceState.SUCCESS -> {
                    stopShimmer()
                    mBinding.recycleSelectVehicle.makeVisible()
                    // A SUCCESS with null data still reveals the list but leaves its items
                    // unchanged.
                    pMyVehicleListResource.data?.let {
                        bindVehicleListDataToListView(it)
                    }
                }
                ResourceState.ERROR -> {
                    stopShimmer()
                    showMessageDialogWithOkAction(pMyVehicleListResource.message)
                }
            }
    }

    private fun navigateToHomeScreen() {
        Intent(requireContext(), MainActivity::class.java).run {
            // If the fragment is no longer attached to an activity, nothing is started.
            activity?.startActivity(this)
        }
    }

    private fun observerChangePrimaryVehicleRequest(responseData : Resource<List<PMyVehicleListResponse>>){
        when(responseData.state){

            ResourceState.LOADING ->{
                showProgressDialog()
            }

            ResourceState.SUCCESS ->{
                hideProgressDialog()
                // The response carries the updated list, so it replaces the adapter's data without
                // a second fetch.
                responseData.data?.let {
                    bindVehicleListDataToListView(it)
                }
                // The success alert is shown even when the response data is null.
                showSuccessfullyUpdatePrimaryVehicleAlert()
            }

            ResourceState.ERROR ->{
                hideProgressDialog()
                showMessageDialogWithOkAction(responseData.message)
            }
        }
    }
    //endregion


    //region ------ Request and Actions
    private fun showAlertDialogForChangeVehicle( selectedPrimaryVehicle : PMyVehicleListResponse) {
        val alertMessage = getStringFromThisResourceId(R.string.msg_do_you_want_to_change_the_vehicle_with_questing_mark)
        val positiveAction = getStringFromThisResourceId(R.string.action_yes)
        val negativeAction = getStringFromThisResourceId(R.string.action_no)
        // Arguments follow the order message, positive callback, positive label, negative
        // callback, negative label. The negative callback leaves the sheet as it is.
        showMessageDialogWithPositiveAndNegativeAction(alertMessage,
            {
                vehicleChangePositiveAction(selectedPrimaryVehicle)
            },
            positiveAction,
            {
                // do nothing
            },
            negativeAction)
    }

    private fun vehicleChangePositiveAction(selectedPrimaryVehicle: PMyVehicleListResponse) {
        makeChangePrimaryVehicleRequest(selectedPrimaryVehicle)
    }

    private fun startShimmer() {
        mBinding.shimmerLayout.start()
    }

    private fun stopShimmer() {
        mBinding.shimmerLayout.stop()
    }

    private fun fetchMyVehicleList() {
        // The fetch runs off the main thread. Its LOADING, SUCCESS and ERROR results reach the UI
        // only through myVehicleListLiveData.
        lifecycleScope.launch(Dispatchers.IO) {
            requireContext().withNetwork({
                mSelectYourVehicleBottomSheetViewModel.fetchMyVehicleListApiRequest()
            },{
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }

    private fun makeChangePrimaryVehicleRequest(selectedPrimaryVehicle: PMyVehicleListResponse) {
        // The progress dialog is shown before the coroutine starts. It is hidden either by
        // observerChangePrimaryVehicleRequest or by the no-network branch below.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            requireContext().withNetwork({
                mSelectYourVehicleBottomSheetViewModel.changePrimaryVehicleApiRequest(selectedPrimaryVehicle)
            }, {
                // Without a network no request is sent, so no LiveData state will arrive to hide
                // the progress dialog, and this branch hides it instead.
                hideProgressDialog()
                showMessageDialogWithOkAction(getString(R.string.msg_no_internet))
            })
        }
    }
    //endregion

}
