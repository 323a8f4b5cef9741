/*
 * Mutable holder of a message, untyped payload and success flag, all null by default.
 */
package com.bratetix.ui_models

data class PSuccess(
    var message: String? = null,
    var payload: Any? = null,
    var success: Boolean? = null
)
