/*
 * Bottom sheet that lists the remaining stops of a hire and offers navigation to any of them.
 * After onCreate sets the style and onCreateView inflates the binding, onViewCreated runs init.
 * Init detaches the container's coordinator behavior, reads the hire from the arguments, trims its
 * waypoints and attaches the adapter. A navigate tap opens a yes/no dialog, and yes opens the map
 * route from the current location and, when the host is OnTaxiHireActivity, starts its overlay
 * service.
 */
package com.bratetix.ui.on_operation.on_taxi_hire.drop_locations_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetix.core.BaseCoreBottomSheetDialogFragment
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.kotlinboilerplate.databinding.PartialDropLocationShowBottomSheetBinding
import com.bratetix.ui.on_operation.on_taxi_hire.OnTaxiHireActivity
import com.bratetix.ui_models.entity_models.PLocationEntity
import com.bratetix.ui_models.entity_models.PTaxiEntity
import com.bratetix.utill.openGoogleMapFromCurrentLocationToGivenLocation
import com.patpat.rider.R

class TaxiDropLocationShowingBottomSheetDialog : BaseCoreBottomSheetDialogFragment() {
    /**
     * Set in onCreateView; init and everything it calls read it, so they must run after inflation.
     */
    private lateinit var mBinding: PartialDropLocationShowBottomSheetBinding
    /**
     * Stays null when the arguments lack the hire parcelable, and then the list gets no adapter.
     */
    private var mPTaxiEntity: PTaxiEntity? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PartialDropLocationShowBottomSheetBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    private fun disableLayoutBehaviourForTheBottomSheet() {
        (mBinding.linearMeterContentContainer.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
            null
    }

    private fun init() {
        disableLayoutBehaviourForTheBottomSheet()
        getLocationListFromBundle()
    }

    private fun addLocationDataToRecyclerview() {
        mPTaxiEntity?.let {
            // Pickup-only mode keeps just the first waypoint; otherwise the first is dropped, so
            // waypoints [A, B, C, D] become [B, C, D].
            val pLocationList = it.let { taxiEntity ->
                if (taxiEntity.showOnlyPickupLocation) taxiEntity.wayPoints.take(
                    1
                ) else taxiEntity.wayPoints.drop(1)
            }.let { pLocations ->
                // keep only the locations after the last completed one
                var dropList = pLocations
                // The loop overwrites on each completed stop, so the last completed one wins: with
                // C completed, [B, C, D] becomes drop(2) = [D]; all completed gives an empty list,
                // none leaves it unchanged.
                pLocations.forEachIndexed { index, it ->
                    if (it.isCompleted)
                        dropList = pLocations.drop(index + 1)
                }
                dropList
            }
            mBinding.recyclerLocations.layoutManager = LinearLayoutManager(requireContext())
            mBinding.recyclerLocations.adapter = TaxiDropLocationShowingAdapter(
                pLocationList,
                it.showOnlyPickupLocation
            ).apply {
                onItemClick = { pLocationEntity ->
                    this@TaxiDropLocationShowingBottomSheetDialog.handleNavigateButtonClick(
                        pLocationEntity
                    )
                }

            }
        }

    }

    private fun handleNavigateButtonClick(pLocationEntity: PLocationEntity) {
        showNavigateConfirmationDialog(pLocationEntity)
    }

    private fun getLocationListFromBundle() {
        arguments?.getParcelable<PTaxiEntity>("BUNDLE_KEY_HIRE")?.let {
            mPTaxiEntity = it

        }
        // Called even when no hire was found; the null check inside then skips the adapter setup.
        addLocationDataToRecyclerview()
    }

    private fun showNavigateConfirmationDialog(pLocationEntity: PLocationEntity) {
        // The unnamed empty lambda is the negative action, so choosing no only closes the dialog.
        showMessageDialogWithPositiveAndNegativeAction(
            message = getStringFromThisResourceId(R.string.msg_do_you_want_to_navigate_with_question_mark),
            positiveAction = {
                navigateToPassengerLocationWithMap(pLocationEntity)
            },
            positiveText = getStringFromThisResourceId(R.string.action_yes),
            {},
            negativeText = getStringFromThisResourceId(R.string.action_no),
            false
        )
    }

    private fun navigateToPassengerLocationWithMap(pLocationEntity: PLocationEntity) {
        val navigationLatitude = pLocationEntity.latitude
        val navigationLongitude = pLocationEntity.longitude
        openGoogleMapFromCurrentLocationToGivenLocation(
            navigationLatitude,
            navigationLongitude,
            requireContext()
        )
        (requireActivity() as? OnTaxiHireActivity)?.startOnHireNavigationHelperOverlayService()


    }

    companion object {
        /**
         * Tag string available to callers when showing this sheet.
         */
        val TAG: String = "TaxiDropLocationShowingBottomSheetDialog"
    }

}
