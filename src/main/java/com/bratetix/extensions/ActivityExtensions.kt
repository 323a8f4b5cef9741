/*
 * Activity helpers for alert dialogs, snackbars and showing the screen over the lock screen.
 * showAlert builds its dialog through the private alert builders, which apply a configuration
 * lambda to an AlertDialogHelper and then create the dialog. The snackbar helpers pass the
 * activity's root content view to ViewGroup snackBar extensions.
 */
package com.bratetix.extensions

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bratetix.common.ui.AlertDialogHelper
import com.google.android.material.snackbar.Snackbar

/**
 * Returns a dialog that is already shown; the positive button is always present, and
 * okClickListener runs on its click only when given.
 */
fun AppCompatActivity.showAlert(message:String,
                                cancellable: Boolean = true,
                                title:String = getString(R.string.title_alert),
                                okActionLabel:String = getString(R.string.action_ok),
                                okClickListener:(()->Unit)? = null,
                                leaveClickListener:(()->Unit)? = null,
                                leaveActionLabel:String? = null):AlertDialog{
    // This resolves to the CharSequence alert overload, which first sets cancelable to its default
    // true; the setCancelable call inside the lambda runs afterwards, so the cancellable argument
    // decides.
    return alert(title, message){
        setCancelable(cancellable)
        positiveButton(okActionLabel){
            okClickListener?.invoke()
        }
        // The negative button is added only when a leave action is given. Its text falls back
        // to the cancel string.
        leaveClickListener?.let {
            negativeButton(leaveActionLabel ?: getString(R.string.action_cancel)){leaveClickListener()}
        }
    }.apply {
        if(isShowing){
            dismiss()
        }
        show()
    }
}

/**
 * android.R.id.content is the frame that holds the activity's layout, so the snackbar attaches to
 * the whole screen.
 */
fun AppCompatActivity.snackBar(contentString: CharSequence, duration: Int = Snackbar.LENGTH_LONG, init: (Snackbar) -> Unit = {}): Snackbar {

    return findViewById<ViewGroup>(android.R.id.content).snackBar(contentString, duration,  init)

}

/**
 * Here init has Snackbar as its receiver, while the CharSequence overload passes the Snackbar as a
 * parameter.
 */
fun AppCompatActivity.snackBar(@StringRes contentStringResId: Int, duration: Int = Snackbar.LENGTH_LONG, init: Snackbar.() -> Unit = {}): Snackbar {
    return findViewById<ViewGroup>(android.R.id.content).snackBar(contentStringResId, duration,  init)
}

/**
 * cancelable is applied before func, so a setCancelable call inside func overrides it.
 */
private fun Activity.alert(title: CharSequence? = null,
                                  message: CharSequence? = null,
                                  cancelable: Boolean = true,
                                  func: AlertDialogHelper.() -> Unit): AlertDialog {
    return AlertDialogHelper(this, title, message).apply {
        this.setCancelable(cancelable)
        func()
    }.create()
}

/**
 * A resource id of 0 means no title or no message; this overload leaves cancelability to func.
 */
private fun Activity.alert(@StringRes titleResource: Int = 0,
                                  @StringRes messageResource: Int = 0,
                                  func: AlertDialogHelper.() -> Unit): AlertDialog {
    val titleString = if (titleResource == 0) null else getString(titleResource)
    val messageString = if (messageResource == 0) null else getString(messageResource)
    return AlertDialogHelper(this, titleString, messageString).apply {
        func()
    }.create()
}

/**
 * On API 27 and above the activity methods are used; the keep-screen-on flag is added only on the
 * older path.
 */
fun AppCompatActivity.drawActivityOverLockScreen(){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
    } else {
        // Below API 27 the lock-screen calls are unavailable, so the equivalent window flags are
        // applied along with the keep-screen-on flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
