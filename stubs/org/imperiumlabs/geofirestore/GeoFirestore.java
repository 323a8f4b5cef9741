// Stand-in for GeoFirestore's org.imperiumlabs.geofirestore.GeoFirestore (not served): the geohash of a point, as
// stored beside it ("g" next to "l") in a driver's document.
package org.imperiumlabs.geofirestore;

import com.google.firebase.firestore.GeoPoint;

public class GeoFirestore {
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";
    private static final int PRECISION = 10;

    /** Standard geohash, 10 characters (cells of about 1 m): bits alternate longitude, latitude, 5 to a character. */
    public static String getGeoHasForThisGeoPoint(GeoPoint point) {
        double[] latRange = {-90, 90};
        double[] lngRange = {-180, 180};
        StringBuilder hash = new StringBuilder();
        boolean longitudeBit = true;
        int bits = 0;
        int value = 0;
        while (hash.length() < PRECISION) {
            double[] range = longitudeBit ? lngRange : latRange;
            double coordinate = longitudeBit ? point.getLongitude() : point.getLatitude();
            double middle = (range[0] + range[1]) / 2;
            value <<= 1;
            if (coordinate >= middle) {
                value |= 1;
                range[0] = middle;
            } else {
                range[1] = middle;
            }
            longitudeBit = !longitudeBit;
            if (++bits == 5) {
                hash.append(BASE32.charAt(value));
                bits = 0;
                value = 0;
            }
        }
        return hash.toString();
    }
}
