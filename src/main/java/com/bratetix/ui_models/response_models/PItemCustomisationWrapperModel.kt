/*
 * Mutable row model: a header flag, optional text and optional quantity.
 */
package com.bratetix.ui_models.response_models

data class PItemCustomisationWrapperModel(
    var isCustomizationHeader: Boolean = false,
    var contentString: String? = null,
    var qty: Int? = null
)
