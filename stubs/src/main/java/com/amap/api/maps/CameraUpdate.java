// Stand-in for the AMap map SDK's CameraUpdate: a camera move made by CameraUpdateFactory and
// applied by AMap.moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;
    private final CameraPosition position;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding, CameraPosition position) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
        this.position = position;
    }

    /** The camera after this move, for a map of width x height pixels whose zoom-0 world is worldSize wide. */
    CameraPosition apply(CameraPosition current, int width, int height, float worldSize) {
        if (position != null) {
            return new CameraPosition(position.target, clamp(position.zoom), position.tilt, position.bearing);
        }
        if (bounds != null) {
            double west = AMap.mercatorX(bounds.southwest.longitude);
            double east = AMap.mercatorX(bounds.northeast.longitude);
            double north = AMap.mercatorY(bounds.northeast.latitude);
            double south = AMap.mercatorY(bounds.southwest.latitude);
            double fitX = Math.max(1, width - 2 * padding) / ((east - west) * worldSize);
            double fitY = Math.max(1, height - 2 * padding) / ((south - north) * worldSize);
            float fitZoom = (float) (Math.log(Math.min(fitX, fitY)) / Math.log(2));
            LatLng centre = new LatLng(AMap.latitudeOf((north + south) / 2), AMap.longitudeOf((west + east) / 2));
            return new CameraPosition(centre, clamp(fitZoom), current.tilt, current.bearing);
        }
        return new CameraPosition(target != null ? target : current.target, zoom != null ? clamp(zoom) : current.zoom,
                current.tilt, current.bearing);
    }

    private static float clamp(float zoom) {
        return Float.isNaN(zoom) ? MAX_ZOOM : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
