// Stand-in for Google Maps' com.google.android.gms.maps.model.Polyline: a route line on a GoogleMap; its points can
// be replaced, as when a route is drawn step by step.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private List<LatLng> points;
    /**
     * Fixed here, where Google Maps' Polyline also has setColor and setWidth.
     */
    private final int color;
    private final float width;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
    }

    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public int getColor() { return color; }
    public float getWidth() { return width; }
}
