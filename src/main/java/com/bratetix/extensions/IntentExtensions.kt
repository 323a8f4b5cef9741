/*
 * Reads intent extras by key; a missing int extra comes back as -1 and a missing boolean extra as
 * false.
 */
package com.bratetix.extensions

import android.content.Intent

fun Intent.getStringData(key: String): String? {
    return if (this.hasExtra(key)) {
        this.getStringExtra(key)
    } else {
        null
    }
}

fun Intent.getIntData(key: String): Int {
    return this.getIntExtra(key, -1)
}

fun Intent.getBooleanData(key: String): Boolean {
    return this.getBooleanExtra(key, false)
}
