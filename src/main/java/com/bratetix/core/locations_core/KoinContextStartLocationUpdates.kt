/*
 * Supplies a Koin-injected Context used to check permission before starting updates.
 */
package com.bratetix.core.locations_core

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KoinContextStartLocationUpdates : KoinComponent {
    val value: Context by inject()
}
