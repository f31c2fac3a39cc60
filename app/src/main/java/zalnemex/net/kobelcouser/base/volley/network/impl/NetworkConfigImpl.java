/*
 * Supplies the network layer's settings: the application context, the base API URL, a 20-second
 * connect timeout and the common request headers. addHeaders writes the session cookie from the
 * Login preferences, a timestamp, client info JSON, the app version and gzip acceptance into the
 * caller's map, then keeps that map so getHeaders returns it. Before the first addHeaders call,
 * getHeaders returns null.
 */
package zalnemex.net.kobelcouser.base.volley.network.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zalnemex.net.kobelcouser.app.KobelcoApp;
import zalnemex.net.kobelcouser.base.util.CommonUtil;
import zalnemex.net.kobelcouser.base.volley.network.MNetworkConfigInterface;
import zalnemex.net.kobelcouser.config.ServerConfig;

public class NetworkConfigImpl implements MNetworkConfigInterface {

	/**
	 * Holds the very map last given to addHeaders, so later edits made by the caller show up here
	 * too.
	 */
	Map<String, String> headers;

	@Override
	public Context getContext() {
		return KobelcoApp.getInstance();
	}

	@Override
	public Map<String, String> addHeaders(Map<String, String> headers) {
		SharedPreferences sharedPreferences = KobelcoApp.getInstance()
				.getSharedPreferences("Login", Context.MODE_PRIVATE);
		headers.put("cookie", "JSESSIONID=" + sharedPreferences.getString("JSESSIONID", ""));
		headers.put("X-Requested-With", "JSONHttpRequest");
		String ts= CommonUtil.getTimestamps();
		String appVersionName = CommonUtil.getAppVersionName(KobelcoApp.getInstance());
		headers.put("ts", ts);
		headers.put("clientinfo", getClientInfo());
		headers.put("appversion", appVersionName);
		headers.put("Accept-Encoding", "gzip");
		// only the header names are logged, the session cookie stays out of the log
		System.out.println("headers -> " + headers.keySet());
		this.headers = headers;
		return headers;
	}

	public static String getClientInfo(){
		JSONObject clientJsonObject= new JSONObject();
		try {
			clientJsonObject.put("client","Android");
			clientJsonObject.put("version", Build.VERSION.RELEASE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return clientJsonObject.toString();
	}
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public String getBaseUrl() {
		return ServerConfig.local("https://api.machine-gps.example/KobApiSNg/api/kob/main");
	}

	@Override
	public int getConnectTimeOut() {
		return 20 * 1000;
	}

}
