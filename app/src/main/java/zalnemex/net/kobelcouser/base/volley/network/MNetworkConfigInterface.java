/*
 * Supplies MNetWork's context, base URL, connect timeout and extra headers, and must be set before
 * any request is sent.
 */
package zalnemex.net.kobelcouser.base.volley.network;

import android.content.Context;

import java.util.Map;

public interface MNetworkConfigInterface {
    public Context getContext();
    public String getBaseUrl();
    public int getConnectTimeOut();
    public Map<String, String> addHeaders(Map<String, String> defaultHeaders);
    public Map<String, String> getHeaders();
}
