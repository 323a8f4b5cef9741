/*
 * Supplies a Koin-injected Context used for the permission checks.
 */
package com.bratetix.core.locations_core

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KoinContextGetUserLastLocation : KoinComponent {
    val value: Context by inject()
}
