// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsStates: whether the device
// has a location provider at all.
package com.google.android.gms.location;

public final class LocationSettingsStates {
    private final boolean locationPresent;

    LocationSettingsStates(boolean locationPresent) {
        this.locationPresent = locationPresent;
    }

    public boolean isLocationPresent() {
        return locationPresent;
    }
}
