/*
 * Window helpers that set the status bar colour from a colour resource, keep the screen on while
 * this window is visible, and make the window background transparent.
 */
package com.bratetix.extensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat

fun Window.changeStatusBarColor(mColorId: Int) {
    statusBarColor = ContextCompat.getColor(context, mColorId)
}

fun Window.keepScreenOn() {
    addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

fun Window.makeWindowBackgroundTransparent() {
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
