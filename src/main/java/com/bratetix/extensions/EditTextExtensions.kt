/*
 * Extensions that disable an EditText, read its text and check that text with a caller's
 * predicate. On failure, validate runs a callback and validateOnType shows a short toast; the
 * latter also adds a text watcher, so later edits are checked again.
 */
package com.bratetix.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.disableInput() {
    isEnabled = false
}

/**
 * The validator runs twice, once to choose whether to run the action and once for the returned
 * result.
 */
fun EditText.validate(validationAction: () -> Unit, validator: (String) -> Boolean): Boolean {
    if (!validator(this.text.toString())) {
        validationAction()
    }
    return validator(this.text.toString())
}

fun EditText.validateOnType(message: String, validator: (String) -> Boolean): Boolean {
    // Each call adds a new watcher and none is removed, so repeated calls on one field toast once
    // per watcher on each edit.
    this.afterTextChanged {
        if (!validator(it)) {
           context.toastShort(message)
        }
    }
    if (!validator(this.text.toString())) {
        context.toastShort(message)
    }
    return validator(this.text.toString())
}

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes the string "null".
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    })
}

fun EditText.getStringTrim(): String = this.text.toString().trim()

fun EditText.getString(): String = this.text.toString()
