/*
 * The three singleton states a Resource can be in: loading, success and error.
 */
package com.bratetix.extensions.state_models

sealed class ResourceState {
    object LOADING : ResourceState()
    object SUCCESS : ResourceState()
    object ERROR : ResourceState()
}
