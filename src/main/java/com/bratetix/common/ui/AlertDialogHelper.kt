/*
 * Wraps an AlertDialog builder around the inflated dialog_common card. The constructor fills the
 * title and message, and the button methods label a button and show it. create then builds the
 * dialog and records it in mDialog, which every button tap uses to close it. setCancelable must
 * come before create, since the builder applies its settings only when create runs.
 */
package com.bratetix.common.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import com.bratetix.common.databinding.DialogCommonBinding

/**
 * Builds an alert on the dialog_common card. The negative button stays hidden unless one is set,
 * and either button closes the dialog after running its action.
 */
class AlertDialogHelper(context: Context, title: CharSequence?, message: CharSequence?) {

    private val mBinding = DialogCommonBinding.inflate(LayoutInflater.from(context))
    private val mBuilder = AlertDialog.Builder(context).setView(mBinding.root)
    /**
     * Null until create runs. A tap before that still runs its action but closes nothing.
     */
    private var mDialog: AlertDialog? = null

    init {
        mBinding.dialogInfoTitleTextView.text = title
        mBinding.dialogInfoMessageTextView.text = message
        mBinding.dialogInfoNegativeButton.visibility = View.GONE
    }

    fun setCancelable(cancelable: Boolean) {
        mBuilder.setCancelable(cancelable)
    }

    /**
     * Calling this again replaces the label and the click listener of the same button.
     */
    fun positiveButton(text: CharSequence, action: () -> Unit) = mBinding.dialogInfoPositiveButton.bind(text, action)

    fun negativeButton(text: CharSequence, action: () -> Unit) = mBinding.dialogInfoNegativeButton.bind(text, action)

    private fun Button.bind(label: CharSequence, action: () -> Unit) {
        text = label
        visibility = View.VISIBLE
        setOnClickListener {
            // Dismiss runs first, so the action starts with the dialog already closing.
            mDialog?.dismiss()
            action()
        }
    }

    fun create(): AlertDialog = mBuilder.create().also {
        mDialog = it
        // The card draws its own background.
        it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
