/*
 * Returns the given activity's ViewModelStore on demand, so shared driver ViewModels are scoped to
 * that activity's lifetime.
 */
package com.bratetix.ui.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class SharedDriverViewModelStore(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
