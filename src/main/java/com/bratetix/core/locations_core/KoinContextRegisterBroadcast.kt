/*
 * Supplies a Koin-injected Context used to register the provider-change receiver.
 */
package com.bratetix.core.locations_core

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KoinContextRegisterBroadcast : KoinComponent {
    val value: Context by inject()
}
