/*
 * Builds a plain Dialog whose content is the inflated progress layout, and marks it
 * non-cancelable. Its window background is cleared so only the layout's own drawing shows.
 */
package com.bratetix.common.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import com.bratetix.common.databinding.DialogProgressBinding

/**
 * A spinner over a transparent window that back press and outside taps do not close; the caller
 * shows and dismisses it.
 */
fun Context.getProgressDialog(): Dialog = Dialog(this).apply {
    setContentView(DialogProgressBinding.inflate(LayoutInflater.from(context)).root)
    setCancelable(false)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
