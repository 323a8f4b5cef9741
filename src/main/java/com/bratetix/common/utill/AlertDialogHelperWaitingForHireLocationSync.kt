package com.bratetix.common.utill

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.bratetix.common.R

/**
 * Extension on Context that builds but does not show a dialog containing the
 * waiting-for-hire-location-sync layout; the caller must call show() and later dismiss() itself.
 */
fun Context.getAlertForHireLocationQueueSync(): AlertDialog {


    val builder: AlertDialog.Builder = AlertDialog.Builder(this)

    val inflater: LayoutInflater = LayoutInflater.from(this)
    val dialogView: View = inflater.inflate(R.layout.dialog_waiting_for_hire_location_sync, null)
    builder.setView(dialogView)

    // Back presses and outside touches cannot close it, so only code can dismiss it.
    builder.setCancelable(false)

    val alertDialogInstance = builder.create()

    // Replaces the default dialog frame so only the inflated layout is visible.
    alertDialogInstance.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return alertDialogInstance
}
