// Stand-in for the AMap map SDK's BitmapDescriptor: a marker's picture (a drawable resource, a
// bitmap, or the default pin), turned into a Bitmap when the map draws it.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class BitmapDescriptor {

    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The picture; resources are decoded (and the default pin drawn) with the map's context. */
    public synchronized Bitmap getBitmap(Context context) {
        if (bitmap == null && resourceId != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }
        if (bitmap == null) {
            bitmap = defaultPin(context.getResources().getDisplayMetrics().density);
        }
        return bitmap;
    }

    private static Bitmap defaultPin(float density) {
        int w = Math.max(1, Math.round(22 * density));
        int h = Math.max(1, Math.round(32 * density));
        Bitmap pin = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pin);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        Path path = new Path();
        path.moveTo(w / 2f, h);
        path.lineTo(w * 0.1f, h * 0.45f);
        path.lineTo(w * 0.9f, h * 0.45f);
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle(w / 2f, w / 2f, w / 2f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(w / 2f, w / 2f, w / 5f, paint);
        return pin;
    }
}
