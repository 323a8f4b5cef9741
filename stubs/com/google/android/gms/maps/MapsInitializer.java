// Stand-in for Google Maps' com.google.android.gms.maps.MapsInitializer: nothing to set up without the renderer.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns 0 (success). */
    public static int initialize(Context context) {
        return 0;
    }
}
