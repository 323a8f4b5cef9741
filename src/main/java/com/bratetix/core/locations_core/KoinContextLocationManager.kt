/*
 * Reads the injected Context lazily on first access, so Koin must already hold a Context binding
 * at that point.
 */
package com.bratetix.core.locations_core

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Gives the Koin-registered Context that the LocationManager service is taken from.
 */
class KoinContextLocationManager : KoinComponent {
    val value: Context by inject()
}
