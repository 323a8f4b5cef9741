// Stand-in for Google Maps' com.google.android.gms.maps.OnMapReadyCallback: told when a SupportMapFragment's map
// can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
