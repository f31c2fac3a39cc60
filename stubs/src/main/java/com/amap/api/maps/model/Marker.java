// Stand-in for the AMap map SDK's Marker: a marker placed on an AMap by addMarker; the map
// supplies removal and the info window.
package com.amap.api.maps.model;

public abstract class Marker {

    private final MarkerOptions options;

    protected Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setSnippet(String snippet) {
        options.snippet(snippet);
    }

    /** The options it was added with (picture, flags). */
    public MarkerOptions getOptions() {
        return options;
    }

    /** Opens this marker's info window on its map, closing any other. */
    public abstract void showInfoWindow();

    /** Takes the marker (and its info window) off the map. */
    public abstract void remove();

    /** Like remove; the marker is not to be used again. */
    public abstract void destroy();
}
