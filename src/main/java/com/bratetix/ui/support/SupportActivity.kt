/*
 * Shows a support screen with two hotline numbers and the shared header, and opens the phone
 * dialer for whichever number is tapped. The setup runs in a fixed order: inflate the layout, set
 * the title, fill in the numbers, then attach listeners. A tap stores its number in a shared field
 * and then asks for the call permission. The permission result either opens the dialer with that
 * stored number or shows an explanation dialog.
 */
package com.bratetix.ui.support

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.bratetix.extensions.getStringFromThisResourceId
import com.bratetix.kotlinboilerplate.databinding.ActivitySupportBinding
import com.bratetix.ui.BaseActivity
import com.patpat.rider.R

class SupportActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySupportBinding
    /**
     * Only the hotline click listeners assign this, and they do so before launching the permission
     * request, because the result callback reads it.
     */
    private lateinit var mNumberToBeCalled: String

    /**
     * This is created as a property initializer so the launcher is registered before the activity
     * starts, which the Activity Result API requires.
     */
    private val requestCallPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        when (permissions.values.contains(false)) {
            true -> permissionDeniedExplanation()
            false -> navigateToDialer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        // This must run first, because every later step reads mBinding.
        bindUi()
        bindPageTitle()
        bindHotlineNumbers()
        attachClickListeners()
    }

    private fun bindHotlineNumbers() {
        mBinding.hotlineOne.text = "+15550100100"
        mBinding.hotlineTwo.text = "+15550100200"
    }

    private fun bindUi() {
        mBinding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    private fun bindPageTitle() {
        mBinding.partialIncludedHeader.textHeader.text = getStringFromThisResourceId(R.string.label_support)
    }

    private fun attachClickListeners() {
        mBinding.buttonHotlineOne.setOnClickListener {
            mNumberToBeCalled = "+15550100100"
            makeACall()
        }

        mBinding.buttonHotlineTwo.setOnClickListener {
            mNumberToBeCalled = "+15550100200"
            makeACall()
        }

        mBinding.partialIncludedHeader.imageBack.setOnClickListener {
            finish()
        }
    }

    private fun makeACall() {
        startRequestingRuntimePermissionForCall()
    }

    private fun startRequestingRuntimePermissionForCall() {
        requestCallPermissionLauncher.launch(arrayOf(Manifest.permission.CALL_PHONE))
    }

    private fun navigateToDialer() {
        val intent = Intent(Intent.ACTION_DIAL)
        // For example, the first hotline builds the URI "tel:+15550100100".
        intent.data = Uri.parse("tel:$mNumberToBeCalled")
        startActivity(intent)
    }

    private fun permissionDeniedExplanation() {
        showMessageDialogWithOkAction(getString(R.string.msg_permissions_required))
    }
}
