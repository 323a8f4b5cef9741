/*
 * Supplies a Koin-resolved Context that is looked up on the first read of value and then cached,
 * with no qualifier or parameters.
 */
package com.bratetix.ui.splash

import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

internal class LazyKoinContext : KoinComponent {
    /**
     * Thread-safety of the first read follows Koin's default lazy mode for the platform.
     */
    val value: Any? by lazy(KoinPlatformTools.defaultLazyMode()) {
        ContextLookup(
            component = this,
            qualifier = null,
            function = null,
        ).invoke()
    }
}
