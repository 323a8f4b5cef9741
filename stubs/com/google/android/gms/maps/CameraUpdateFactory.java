// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdateFactory: camera moves to a point at a zoom,
// or to the centre of bounds (the zoom is kept: no renderer here works out the zoom that fits them).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Ignores padding, which the library uses when fitting the bounds.
        return new CameraUpdate(bounds.getCenter(), null);
    }
}
