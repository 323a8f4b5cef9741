/*
 * Resolves the Context from Koin lazily, on first read of value, so Koin must be started by then.
 */
package com.bratetix.core.locations_core

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Gives the Koin-registered Context used to build the fused provider client.
 */
class KoinContextFusedLocationProviderClient : KoinComponent {
    val value: Context by inject()
}
