/*
 * Groups compile-time defaults for a Google map view: marker and icon sizes, edge padding, zoom
 * level, gesture and control flags, zoom animation timings and polygon styling.
 */
package com.bratetix.core.gmap_core

object MapViewConfigurations {
    const val MY_LOCATION_SIZE = 100
    const val DEFAULT_MAP_EDGE_PADDING = 150
    const val MY_LOCATION_ICON_RESOURCE_NAME = "location"
    const val LOCATION_ICON_RESIZE_WIDTH = 80
    const val LOCATION_ICON_RESIZE_HEIGHT = 80
    const val DEFAULT_LATLNG_ZOOM = 18f
    const val DEFAULT_LATLNG_ZOOM_GESTURE = true
    const val DEFAULT_LATLNG_SCROLL_GESTURE = true
    const val DEFAULT_LATLNG_ZOOM_CONTROL = true
    const val DEFAULT_LATLNG_MAP_TOOLBAR = true
    const val DEFAULT_LATLNG_ZOOM_ANIMATION_TIME_DURATION = 2000
    const val DEFAULT_LATLNG_ZOOM_ANIMATION__DELAY_DURATION = 500L
    const val DEFAULT_LATLNG_SCROLL_GESTURE_ENABLED_DURING_ROTATE_OR_ZOOM = true
    const val DEFAULT_POLYGON_HEX_COLOR = "#FF6D00"
    /**
     * Holds only a leading '#' and a two-digit hex alpha; read as an alpha byte, 0x33 is 51 of
     * 255, about 20% opacity.
     */
    const val DEFAULT_POLYGON_COLOR_OPACITY = "#33"
    const val DEFAULT_POLYGON_STROKE_WIDTH = 5f
}
