/*
 * Returns the activity's own ViewModelStore, so any view models kept there live as long as that
 * activity's store.
 */
package com.bratetix.ui.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SharedUserViewModelStore(val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
