package com.bratetix.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

val View.isGone: Boolean get() = visibility == View.GONE

val View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE

fun View.makeVisible() { visibility = View.VISIBLE }

fun View.invisible() { visibility = View.INVISIBLE }

fun View.makeGone() { visibility = View.GONE }

/**
 * Null or empty text hides the view; whitespace-only text counts as non-empty and stays visible.
 */
fun TextView.goneIfTextEmpty() {
    val s = this.text
    visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
}

/**
 * Disabled views are dimmed to 30% opacity, and makeEnable restores full opacity.
 */
fun View.makeDisable() {
    isEnabled = false
    alpha = 0.3f
}

fun View.makeEnable() {
    isEnabled = true
    alpha = 1f
}

/**
 * Returns false if the lookup or the call throws a RuntimeException, otherwise the manager's own
 * result.
 */
fun View.hideKeyboard() = try {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
} catch (e: RuntimeException) {
    false
}

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
        InputMethodManager.SHOW_FORCED,
        InputMethodManager.HIDE_IMPLICIT_ONLY
    )
}

fun View.snackBar(
    contentString: CharSequence,
    duration: Int = Snackbar.LENGTH_SHORT,
    init: (Snackbar.() -> Unit) = {}
) = Snackbar.make(this, contentString, duration).apply {
    // init runs before show so any Snackbar customisation is applied before it appears.
    init()
    show()
}

fun View.snackBar(
    @StringRes
    contentStringResId: Int,
    duration: Int = Snackbar.LENGTH_SHORT,
    init: (Snackbar.() -> Unit) = {}
) = Snackbar.make(this, contentStringResId, duration).apply {
    init()
    show()
}
