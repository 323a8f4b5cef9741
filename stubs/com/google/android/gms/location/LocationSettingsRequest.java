// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest (+Builder): what
// SettingsClient.checkLocationSettings takes. The check looks at the GPS provider whatever the requests ask.
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            // Drops the request; Play services keeps it for the check.
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
