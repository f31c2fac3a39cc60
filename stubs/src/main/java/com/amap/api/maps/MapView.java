// Stand-in for the AMap map SDK's MapView: a real View holding one AMap. It draws the map's
// markers on a plain background at the camera's position, shows the open info window as a child
// view above its marker, turns taps and long presses into map events, and takes the activity's
// lifecycle calls (onCreate/onResume/onPause/onDestroy/onSaveInstanceState) as the map view must.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Draws a plain grid with the markers over it instead of map tiles, and answers only taps and long
 * presses, so unlike the SDK's view it cannot be panned, pinched or rotated by touch.
 */
public class MapView extends FrameLayout {

    private static final String KEY_CAMERA = "com.amap.api.maps.MapView.camera";

    private final AMap map = new AMap(this);
    private final Paint gridPaint = new Paint();
    private final GestureDetector gestures;
    private View infoWindow;
    /** Touches are answered from onCreate/onResume until onPause/onDestroy. */
    private boolean active;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        gridPaint.setColor(Color.rgb(0xDD, 0xD8, 0xCF));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.onLongPress(e.getX(), e.getY());
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState, if any. */
    public void onCreate(Bundle savedInstanceState) {
        active = true;
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null) {
            map.restoreCamera(new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2],
                    (float) camera[3], (float) camera[4]));
        }
    }

    public void onResume() {
        active = true;
        invalidate();
    }

    public void onPause() {
        active = false;
    }

    /** Drops the markers and the info window; the view is not to be used again. */
    public void onDestroy() {
        map.clear();
        active = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA, new double[]{camera.target.latitude, camera.target.longitude,
                camera.zoom, camera.tilt, camera.bearing});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!active) {
            return super.onTouchEvent(event);
        }
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = 64 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
        for (Marker marker : map.getMapScreenMarkers()) {
            Bitmap icon = map.icon(marker);
            PointF p = map.toScreen(marker.getPosition());
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Marker marker = map.getInfoWindowMarker();
        if (infoWindow != null && marker != null) {
            PointF p = map.toScreen(marker.getPosition());
            int w = infoWindow.getMeasuredWidth();
            int h = infoWindow.getMeasuredHeight();
            int l = Math.round(p.x - w / 2f);
            int t = Math.round(p.y - map.icon(marker).getHeight() - h);
            infoWindow.layout(l, t, l + w, t + h);
        }
    }

    void showInfoWindow(View window) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = window;
        if (window != null) {
            if (window.getParent() instanceof FrameLayout) {
                ((FrameLayout) window.getParent()).removeView(window);
            }
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
        invalidate();
    }

    View defaultInfoWindow(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return frame(textView);
    }

    View frame(View contents) {
        FrameLayout frame = new FrameLayout(getContext());
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        frame.setPadding(pad, pad, pad, pad);
        frame.setBackgroundColor(Color.WHITE);
        frame.addView(contents);
        return frame;
    }
}
