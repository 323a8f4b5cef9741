// Stand-in for Google Play services' com.google.android.gms.location.LocationAvailability: whether the providers
// behind FusedLocationProviderClient can give positions.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
