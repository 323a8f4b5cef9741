/*
 * Builds a Koin view-model factory for MainActivityViewModel from the stored owner, qualifier,
 * parameters and scope. Because the class is a () -> ViewModelProvider.Factory, an instance can go
 * anywhere a factory-producer lambda is expected.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.bratetix.ui.splash

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.bratetix.ui.MainActivityViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MainViewModelFactory(val owner: ViewModelStoreOwner, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?, val scope: Scope): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Each call builds a new factory. The fifth argument is always passed as null.
        return getViewModelFactory(owner, MainActivityViewModel::class, qualifier, parameters, null, scope)
    }
}
