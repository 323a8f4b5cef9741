// Stand-in for Google Maps' com.google.android.gms.maps.model.Polygon: a polygon on a GoogleMap, holding the
// points and colours its PolygonOptions had when it was added.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<LatLng> points;
    private final int strokeColor;
    private final float strokeWidth;
    private final int fillColor;

    /**
     * Fixed at creation, unlike Google Maps' Polygon, whose points and colours have setters.
     */
    public Polygon(PolygonOptions options) {
        points = new ArrayList<>(options.getPoints());
        strokeColor = options.getStrokeColor();
        strokeWidth = options.getStrokeWidth();
        fillColor = options.getFillColor();
    }

    public List<LatLng> getPoints() { return points; }
    public int getStrokeColor() { return strokeColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public int getFillColor() { return fillColor; }
}
