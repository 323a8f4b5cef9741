// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker: a marker on a GoogleMap, holding the
// values of the MarkerOptions it was added with.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final boolean flat;
    private final float rotation;

    /**
     * Fixed at creation, unlike Google Maps' Marker, whose position, title, rotation and icon have
     * setters.
     */
    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        flat = options.isFlat();
        rotation = options.getRotation();
    }

    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public boolean isFlat() { return flat; }
    public float getRotation() { return rotation; }
}
