package zalnemex.net.kobelcouser.map;

import java.util.HashMap;

/**
 * 高德坐标（GCJ-02）转 GPS 坐标（WGS-84）, the inverse of GpstoGaode: the shift taken at the given
 * point is subtracted, which is within a few metres.
 */
public class GaodetoGps {

    /**
     * @return "lat" and "lon" of the GPS point
     */
    public static HashMap<String, Double> zhuanhuan(double lat, double lon) {
        double[] d = GpstoGaode.offset(lat, lon);
        HashMap<String, Double> result = new HashMap<>();
        result.put("lat", lat - d[0]);
        result.put("lon", lon - d[1]);
        return result;
    }
}
