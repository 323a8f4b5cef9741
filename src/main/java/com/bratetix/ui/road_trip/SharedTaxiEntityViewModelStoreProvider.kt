/*
 * Each invocation returns the given activity's own view model store, so view models obtained
 * through it are scoped to that activity.
 */
package com.bratetix.ui.road_trip

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SharedTaxiEntityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
