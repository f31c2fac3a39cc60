// Stand-in for the AMap map SDK's AMap, the map of a MapView: it keeps the markers added to it and
// its camera (read back with getMapScreenMarkers/getCameraPosition), projects them onto its view
// (Web Mercator), opens info windows, and reports taps, long presses and marker clicks to the listeners.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its markers and camera in memory and projects them flat in Web Mercator, ignoring tilt and
 * bearing, where the SDK renders a real map that honours both. Camera moves land at once, and
 * tapping a marker only fires the click and the info window; a marker cannot be dragged even when
 * its options ask for it.
 */
public class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<Marker>();
    /** The map opens on the centre of Beijing at zoom 10. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private Marker infoWindowMarker;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options) {
            @Override
            public void showInfoWindow() {
                openInfoWindow(this);
            }

            @Override
            public void remove() {
                removeMarker(this);
            }

            @Override
            public void destroy() {
                removeMarker(this);
            }
        };
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Removes every marker and closes the info window. */
    public void clear() {
        markers.clear();
        closeInfoWindow();
        view.invalidate();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Returns every added marker, including those off screen, whereas the SDK returns only the
        // markers inside the visible area.
        return new ArrayList<Marker>(markers);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, width(), height(), worldSize(0));
        view.requestLayout();
        view.invalidate();
    }

    /** There is no animation to watch here: the camera lands at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * durationMs is ignored and callback.onFinish runs before this method returns, where the SDK
     * calls it once the animation ends; onCancel is never called here.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    // ---- used by MapView ----

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /** A tap: a marker's click (whose default opens its info window), else a map click. */
    void onTap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Bitmap icon = icon(marker);
            PointF p = toScreen(marker.getPosition());
            if (x >= p.x - icon.getWidth() / 2f && x <= p.x + icon.getWidth() / 2f && y >= p.y - icon.getHeight() && y <= p.y) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    openInfoWindow(marker);
                }
                return;
            }
        }
        closeInfoWindow();
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    void onLongPress(float x, float y) {
        if (onMapLongClickListener != null) {
            onMapLongClickListener.onMapLongClick(fromScreen(x, y));
        }
    }

    Bitmap icon(Marker marker) {
        return marker.getOptions().getIcon().getBitmap(view.getContext());
    }

    PointF toScreen(LatLng point) {
        double size = worldSize(camera.zoom);
        return new PointF((float) ((mercatorX(point.longitude) - mercatorX(camera.target.longitude)) * size + width() / 2.0),
                (float) ((mercatorY(point.latitude) - mercatorY(camera.target.latitude)) * size + height() / 2.0));
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize(camera.zoom);
        return new LatLng(latitudeOf(mercatorY(camera.target.latitude) + (y - height() / 2.0) / size),
                longitudeOf(mercatorX(camera.target.longitude) + (x - width() / 2.0) / size));
    }

    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitudeOf(double x) {
        return x * 360 - 180;
    }

    static double latitudeOf(double y) {
        return 90 - Math.toDegrees(2 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)));
    }

    private float worldSize(float zoom) {
        return (float) (256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom));
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    private void removeMarker(Marker marker) {
        markers.remove(marker);
        if (marker == infoWindowMarker) {
            closeInfoWindow();
        }
        view.invalidate();
    }

    /** The adapter's window, else its contents, else the title and snippet, shown above the marker. */
    private void openInfoWindow(Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        boolean framed = false;
        if (window == null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoContents(marker);
            framed = window != null;
        }
        if (window == null) {
            String text = (marker.getTitle() == null ? "" : marker.getTitle())
                    + (marker.getSnippet() == null || marker.getSnippet().isEmpty() ? "" : "\n" + marker.getSnippet());
            if (text.isEmpty()) {
                return;
            }
            window = view.defaultInfoWindow(text);
        } else if (framed) {
            window = view.frame(window);
        }
        infoWindowMarker = marker;
        view.showInfoWindow(window);
    }

    private void closeInfoWindow() {
        infoWindowMarker = null;
        view.showInfoWindow(null);
    }
}
