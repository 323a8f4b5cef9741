/*
 * Result holder whose three fields are all nullable and default to null.
 */
package com.bratetix.domain_models

data class Success(
    var message: String? = null,
    var payload: Any? = null,
    var success: Boolean? = null
)
