/*
 * Produces a Koin-backed ViewModelProvider factory for SharedDriverRelatedViewModel, bound to the
 * given store owner and Koin scope. Callers can use the result with a ViewModelProvider on that
 * owner, so the ViewModel is shared through the owner's store.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bratetix.ui.splash

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bratetix.ui.commonVm.SharedDriverRelatedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class SharedDriverViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
    private val scope: Scope,
) : () -> ViewModelProvider.Factory {
    /**
     * Each invocation builds a fresh factory. The qualifier and parameter supplier go to Koin
     * untouched, and the fifth argument is left null.
     */
    override fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(
            owner,
            SharedDriverRelatedViewModel::class,
            qualifier,
            function,
            null,
            scope,
        )
}
