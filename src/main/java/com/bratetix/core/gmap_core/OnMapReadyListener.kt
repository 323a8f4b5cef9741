/*
 * Callback contract that hands a ready GoogleMap to its implementer.
 */
package com.bratetix.core.gmap_core

import com.google.android.gms.maps.GoogleMap

interface OnMapReadyListener {
    fun onSuccessResponse(response: GoogleMap)
}
