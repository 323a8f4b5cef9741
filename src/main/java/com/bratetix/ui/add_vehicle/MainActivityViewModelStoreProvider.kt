/*
 * Returns the given activity's ViewModelStore, read at each invoke call rather than captured at
 * construction.
 */
package com.bratetix.ui.add_vehicle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class MainActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
