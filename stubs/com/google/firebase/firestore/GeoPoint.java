// Stand-in for Cloud Firestore's com.google.firebase.firestore.GeoPoint (firebase-firestore is not served): a
// latitude/longitude pair stored in a document.
package com.google.firebase.firestore;

import java.util.Objects;

public class GeoPoint {
    private final double latitude;
    private final double longitude;

    /**
     * Has no range check, unlike Firestore, which throws IllegalArgumentException for latitude
     * outside ±90 or longitude outside ±180.
     */
    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }

    @Override
    public boolean equals(Object other) {
        return other instanceof GeoPoint && ((GeoPoint) other).latitude == latitude && ((GeoPoint) other).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }

    @Override
    public String toString() {
        return "GeoPoint { latitude=" + latitude + ", longitude=" + longitude + " }";
    }
}
