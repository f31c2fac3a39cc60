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

}
