/*
 * Converts GPS (WGS-84) positions to map (GCJ-02) positions by adding a shift that offset computes
 * from polynomial and sine terms. GaodetoGps subtracts the same shift to go back.
 */
package zalnemex.net.kobelcouser.map;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

/**
 * GPS 坐标（WGS-84）转高德坐标（GCJ-02）。The machines report GPS positions, while the map draws in
 * GCJ-02; points outside China are left as they are, so (0, 0) stays (0, 0).
 */
public class GpstoGaode {

    /**
     * Semi-major axis, in the same length unit as the raw shift, used to turn the shift into
     * degrees.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static LatLng zhuanhuan(Context context, double lat, double lon) {
        double[] d = offset(lat, lon);
        return new LatLng(lat + d[0], lon + d[1]);
    }

    /**
     * The GCJ-02 shift {dLat, dLon} at a point; {0, 0} outside China. GaodetoGps subtracts it to go
     * back.
     */
    static double[] offset(double lat, double lon) {
        // Outside this box the shift is zero, so both conversions return the point unchanged.
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{0, 0};
        }
        // The terms are computed relative to longitude 105, latitude 35.
        double x = lon - 105.0;
        double y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius A(1-EE)/magic^1.5 and converts radians to degrees, giving
        // a latitude shift in degrees.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // Uses the parallel's radius (A/sqrtMagic times cos lat), so the longitude shift in
        // degrees grows toward the north.
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLon};
    }
}
