// Stand-in for the AMap location SDK's AMapLocationClient: the position is the device's, as
// Android's own LocationManager last knew it (under Robolectric, the simulated one). Each fix is
// delivered on the main thread; with no position the listener gets error code 13, without the
// location permission 12, for a mock position when mocks are off 15.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceBook;

public class AMapLocationClient {

    /** A place from the places file names the address only within this distance. */
    private static final double ADDRESS_RANGE_METERS = 30000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * In this stub the fix is the newest last-known position among Android's usable providers, and
     * the address is the nearest PlaceBook entry within 30 km. The AMap SDK instead computes its
     * own fix and resolves the address through its network service.
     */
    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getAllProviders()) {
                if (!usable(provider)) {
                    continue;
                }
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (best == null || known.getTime() > best.getTime())) {
                    best = known;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "缺少定位权限");
        }
        if (best == null) {
            return new AMapLocation(13, "定位失败，无法获取有效定位依据");
        }
        if (!option.mockEnable && best.isFromMockProvider()) {
            return new AMapLocation(15, "当前定位结果为模拟位置");
        }
        AMapLocation location = new AMapLocation(best);
        location.setType(LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? 1
                : LocationManager.NETWORK_PROVIDER.equals(best.getProvider()) ? 5 : 9);
        if (option.needAddress) {
            PlaceBook book = PlaceBook.get();
            PlaceBook.Place place = book.nearest(best.getLatitude(), best.getLongitude(), ADDRESS_RANGE_METERS);
            if (place != null) {
                location.setAddress(book.city + place.district + place.address + "靠近" + place.name, book.country,
                        book.province, book.city, place.district, book.citycode, place.adcode);
            }
        }
        return location;
    }

    private boolean usable(String provider) {
        switch (option.locationMode) {
            case Device_Sensors:
                return LocationManager.GPS_PROVIDER.equals(provider);
            case Battery_Saving:
                return LocationManager.NETWORK_PROVIDER.equals(provider);
            default:
                return option.wifiActiveScan || !LocationManager.NETWORK_PROVIDER.equals(provider);
        }
    }
}
