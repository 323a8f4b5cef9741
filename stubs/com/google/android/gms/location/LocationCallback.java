// Stand-in for Google Play services' com.google.android.gms.location.LocationCallback: what
// FusedLocationProviderClient calls with new positions and with the provider's on/off state.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
