/*
 * Shows a bottom sheet with one hotline number and calls it once the phone-call permission is
 * granted. A tap on the hotline button stores the number and launches the permission request. The
 * result callback then opens the dialer with that number, or shows a message if any permission is
 * denied. Setup runs from onViewCreated: it fills the label, makes the sheet cancelable and
 * attaches the listeners.
 */
package com.bratetix.ui.on_operation

import android.Manifest.permission.CALL_PHONE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bratetix.core.BaseCoreBottomSheetDialogFragment
import com.bratetix.kotlinboilerplate.databinding.BottomCommonHotlineNumberSupportDialogBinding
import com.bratetix.utill.navigateToDialer
import com.patpat.rider.R

class CommonHotlineNumberSupportBottomSheetDialog : BaseCoreBottomSheetDialogFragment() {

    // Properties
    private lateinit var mBinding: BottomCommonHotlineNumberSupportDialogBinding
    /**
     * Written on the button tap before the permission request is launched, and read by the grant
     * path to dial.
     */
    private lateinit var mNumberToBeCalled: String
    private var mSetOnDismissClick: (() -> Unit)? = null

    // onCreate-Life-cycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BottomCommonHotlineNumberSupportDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // init works on the dialog, which already exists at this point, so the cancelable flag and
        // dismiss listener can be attached here.
        init()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, and the dialog is built after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    // util functions
    private fun init() {
        bindValuesToUi()
        makeDialogCancelable()
        attachClickListeners()
    }

    /**
     * Public so a host can lock the sheet, but init sets it back to true each time the view is
     * created. While no dialog exists, the call does nothing.
     */
    fun makeDialogCancelable(isCancellable: Boolean = true) {
        dialog?.setCancelable(isCancellable)
    }

    private fun bindValuesToUi() {
        mBinding.hotlineOne.text = "+94700000000"
    }

    private fun attachClickListeners() {
        mBinding.buttonHotlineOne.setOnClickListener {
            mNumberToBeCalled = "+94700000000"
            makeACall()
        }
        // The callback is looked up at dismiss time, so setOnDismissListener may be called at any
        // point before the sheet closes. This listener replaces the fragment's own, so it hands the
        // dismiss on to the fragment, which then removes itself.
        dialog?.setOnDismissListener {
            mSetOnDismissClick?.invoke()
            onDismiss(it)
        }
    }

    fun setOnDismissListener(setOnDismiss: () -> Unit) {
        mSetOnDismissClick = setOnDismiss
    }


    /**
     * Handles the call request
     */
    private fun makeACall() {
        startRequestingRuntimePermissionForCall()
    }

    /**
     * Requests the call permission; the dialer is opened once it is granted
     */
    private fun startRequestingRuntimePermissionForCall() {
        requestCallPermissionLauncher.launch(arrayOf(CALL_PHONE))
    }

    // runtime permission request related functions

    private val requestCallPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResults ->
            when {
                // Only an explicit false counts as a denial. A result map with no false entry,
                // even an empty one, goes to the dialer.
                grantResults.values.contains(false) -> {
                    permissionDeniedExplanation()
                }
                else -> {
                    callNavigateToDialer()
                }
            }

        }

    private fun callNavigateToDialer() = navigateToDialer(requireContext(), mNumberToBeCalled)

    private fun permissionDeniedExplanation() {
        showMessageDialogWithOkAction(getString(R.string.msg_permissions_required))
    }
}
