/*
 * Holds the backend API path only, with no scheme or host.
 */
package zalnemex.net.kobelcouser.config;

public class Uri {
	/**
	 * 后台接口地址配置
	 */
	public static final String URI = "/ApiService/api/sumagent/main";
}
