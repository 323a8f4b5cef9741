/*
 * Extension helpers for Android views: reading and setting visibility, enabling with dimming,
 * underlining text and turning labels into clickable links, hiding or showing the soft keyboard,
 * and showing snackbars. The top-level makeVisible and makeGone forward to the matching extensions
 * under distinct JVM names, so Java callers can pass the view as an argument.
 */
package com.bratetix.extensions

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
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

@JvmName("makeVisibleView")
fun makeVisible(view: View) = view.makeVisible()

@JvmName("makeGoneView")
fun makeGone(view: View) = view.makeGone()

fun TextView.underline() { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }

/**
 * Turns each given label found in the text into a link that runs its listener; a label not in the
 * text is skipped.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(text)
    for ((label, listener) in links) {
        // indexOf finds only the first occurrence, so in the text "a and a" with the label "a",
        // only characters 0 to 1 become a link.
        val start = text.indexOf(label)
        if (start < 0) continue
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) = listener.onClick(view)
        }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod the spans are still drawn, but taps never reach
    // ClickableSpan.onClick.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun TextView.goneIfTextEmpty() {
    val s = this.text
    visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
}

fun View.makeDisable() {
    isEnabled = false
    // An alpha of 0.3 dims the view so the disabled state can be seen; makeEnable sets it back to
    // full opacity.
    alpha = 0.3f
}

fun View.makeEnable() {
    isEnabled = true
    alpha = 1f
}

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
    // init runs before show, so callers can add actions or styling before the Snackbar appears;
    // the shown Snackbar is returned.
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
