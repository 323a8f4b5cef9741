/*
 * Holds a load state with optional data, message and response code.
 */
package com.bratetix.extensions.state_models

data class Resource<T>(
    val state: ResourceState,
    val data: T? = null,
    var message: String? = null,
    var responseCode: Int? = null
)
