/*
 * The settings screen inflates its layout through view binding, puts the settings label in the
 * shared header and wires four taps: back closes the screen, two cards start other activities and
 * one shows a bottom sheet. onCreate calls init, which must run bindUi first, since the lateinit
 * binding is assigned only there and every later step reads it.
 */
package com.bratetix.ui.settings

import android.content.Intent
import android.os.Bundle
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.extensions.getTAGG
import com.bratetix.kotlinboilerplate.databinding.ActivitySettingsBinding
import com.bratetix.ui.BaseActivity
import com.bratetix.ui.my_vehicle_details.MyVehicleDetailsActivity
import com.bratetix.ui.select_your_vehicle.SelectYourVehicleViewBottomSheetDialog
import com.bratetix.ui.vehicle_class.VehicleClassActivity
import com.patpat.rider.R

class SettingsActivity : BaseActivity() {

    /**
     * Assigned only in bindUi, so any access before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
    }

    /**
     * Order matters: bindUi assigns mBinding and sets the content view, and both the title step
     * and the listener step read that binding.
     */
    private fun init() {
        bindUi()

        bindPageTitle()

        attachClickListeners()
    }

    private fun bindUi() {
        mBinding = ActivitySettingsBinding.inflate(layoutInflater)
        val view = mBinding.root
        setContentView(view)
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text =
            getStringFromThisResourceId(R.string.label_settings)
    }

    private fun attachClickListeners() {
        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            finish()
        }

        mBinding.cardAddVehicle.setOnClickListener {
            addVehicle()
        }

        mBinding.cardMyVehicleDetails.setOnClickListener {
            myVehicleDetails()
        }

        mBinding.cardSelectYourVehicle.setOnClickListener {
            showSelectVehicleBottomSheetDialog()
        }
    }

    private fun showSelectVehicleBottomSheetDialog() {
        // The dialog gets a non-null but empty argument Bundle, and getTAGG() supplies the
        // fragment tag it is shown under.
        SelectYourVehicleViewBottomSheetDialog().apply {
            arguments = Bundle()
        }.run {
            show(supportFragmentManager, getTAGG())
        }
    }

    private fun myVehicleDetails() {
        val intent = Intent(this, MyVehicleDetailsActivity::class.java)
        startActivity(intent)
    }

    private fun addVehicle() {
        val intent = Intent(this, VehicleClassActivity::class.java)
        // Tells VehicleClassActivity that the user may go back from it; the raw string key has to
        // match the one the target activity reads.
        intent.putExtra("BUNDLE_KEY_CAN_GO_BACK", true)
        startActivity(intent)
    }
}
