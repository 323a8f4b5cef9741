// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsResponse: what a successful
// SettingsClient.checkLocationSettings gives.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    private final LocationSettingsStates locationSettingsStates;

    LocationSettingsResponse(LocationSettingsStates locationSettingsStates) {
        this.locationSettingsStates = locationSettingsStates;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return locationSettingsStates;
    }
}
