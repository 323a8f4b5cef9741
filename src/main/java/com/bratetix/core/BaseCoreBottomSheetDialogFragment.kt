/*
 * Bottom-sheet base that forwards message dialogs and progress-dialog calls to the
 * BaseCoreActivity hosting it, captured in onAttach. Every helper goes through that nullable
 * reference, so calls made before attach do nothing. onDestroy hides any progress dialog still
 * showing before the sheet is torn down.
 */
package com.bratetix.core

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base BottomSheetDialogFragment that delegates dialogs and progress handling to the host BaseCoreActivity
 */
open class BaseCoreBottomSheetDialogFragment : BottomSheetDialogFragment() {

    var mBaseCoreActivity : BaseCoreActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseCoreActivity; the cast throws ClassCastException for any other
        // context.
        mBaseCoreActivity = context as BaseCoreActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle runs before super.onCreate so the frameless bottom-sheet style is already set
        // when the dialog is built later.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogStyle);
        super.onCreate(savedInstanceState)
    }

    fun showMessageDialogWithOkAction(
        message : String?,
        okAction: (() -> Unit)? = null,
        isCancellable : Boolean = false
    ) {
        mBaseCoreActivity?.showMessageDialogWithOkAction(message, okAction , isCancellable)
    }

    fun showMessageDialogWithPositiveAndNegativeAction(
        message : String?,
        positiveAction : (() -> Unit)? = null,
        positiveText : String,
        negativeAction : (() -> Unit)? = null,
        negativeText : String? , isCancellable: Boolean = false
    ) {
        // Arguments are reordered to fit the activity's signature, which takes isCancellable
        // before the negative action and text.
        mBaseCoreActivity?.showMessageDialogWithPositiveAndNegativeAction(message,positiveAction ,positiveText ,isCancellable ,negativeAction, negativeText )
    }

    // show progress dialog
    fun showProgressDialog() {
        mBaseCoreActivity?.showProgressDialog()
    }

    // hide progress dialog
    fun hideProgressDialog() {
        mBaseCoreActivity?.hideProgressDialog()
    }

    override fun onDestroy() {
        // Hiding first means a progress dialog started from this sheet does not outlive it.
        hideProgressDialog()
        super.onDestroy()
    }
}
