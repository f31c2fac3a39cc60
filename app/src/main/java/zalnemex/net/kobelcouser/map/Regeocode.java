package zalnemex.net.kobelcouser.map;

import android.content.Context;
import android.os.Message;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.main.model.LoationDecBean;
import zalnemex.net.kobelcouser.main.service.ServiceManager;

/**
 * 逆地理编码：looks up the address of one map point with the app's own reverse geocoder and sends
 * the given message with obj = {"botAddr": "…"}, or "" when no address was found.
 */
public class Regeocode {
    private Message message;

    /**
     * The context is the calling screen; the lookup itself needs only the message to answer on.
     */
    public Regeocode(Context context, Message message) {
        this.message = message;
    }

    /**
     * The point is in map (GCJ-02) coordinates; the geocoder takes GPS "lo,la".
     */
    public void regeocode(LatLonPoint point) {
        HashMap<String, Double> gps = GaodetoGps.zhuanhuan(point.getLatitude(), point.getLongitude());
        ServiceManager.getInstance().getKobelcoMainService().getLocationListInfo(gps.get("lon") + "," + gps.get("lat"), new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object body) {
                String addr = "";
                try {
                    LoationDecBean bean = new Gson().fromJson(body.toString(), LoationDecBean.class);
                    if (bean != null && bean.isStatus()) {
                        List<LoationDecBean.DescdataBean> descdata = bean.getDescdata();
                        if (descdata != null && descdata.size() > 0 && descdata.get(0) != null) {
                            addr = descdata.get(0).getDescription();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (addr == null || addr.length() == 0) {
                    message.obj = "";
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("botAddr", addr);
                    message.obj = JsonUtils.toJson(map);
                }
                message.sendToTarget();
            }
        });
    }
}
