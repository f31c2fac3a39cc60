package zalnemex.net.kobelcouser.config;

/**
 * 服务器配置数据
 */
public class ServerConfig {

	/** 获取位置信息api */
	public static final String LOCATION_INFO_API = "http://map.geocoder.example/TYmapAPI/service/TYReGeoCoder";
	/** 用户协议url */
	public static final String SERVICE_URL = "http://api.machine-gps.example/kobapi/服务协议.html";
	/** 隐私政策url */
	public static final String PRIVACY_POLICY = "http://api.machine-gps.example/kobapi/隐私政策.html";

	/**
	 * API below repeats NetworkConfigImpl.getBaseUrl(), so both must change together.
	 */
	public static final String STOP_SERVICE_URL = "https://www.machine-gps.example/CloseClntApp.html";
	/**
	 * 接口地址
	 */
	public static final String API = "https://api.machine-gps.example/KobApiSNg/api/kob/main";

	/**
	 * 关于页面
	 */
	public static final String ABOUT_KOBELCO = "http://www.machine-gps.example/history.aspx";

	/**
	 * The one place the system property "app.server" (e.g. http://127.0.0.1:8080) is read: when it
	 * is set, the URL's scheme, host and port become the property's; when unset, the URL is kept.
	 */
	public static String local(String url) {
		String server = System.getProperty("app.server");
		if (server == null || server.length() == 0 || url == null) {
			return url;
		}
		int start = url.indexOf("://");
		int path = start < 0 ? -1 : url.indexOf('/', start + 3);
		String rest = start < 0 ? url : (path < 0 ? "" : url.substring(path));
		return server.replaceAll("/+$", "") + rest;
	}

}
