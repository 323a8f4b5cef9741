/*
 * Holds an optional in-radius flag and action type, both null when absent.
 */
package com.bratetix.ui_models.response_models

data class PIsDriverInDefinedRadius(
    val isInDefinedRadius: Boolean? = null,
    val actionType: String? = null
)
