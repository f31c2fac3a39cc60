/*
 * Holds the logger name and the line tags for login logging. It also holds the map key and the
 * string values for login state that LoginLogHelperImp puts into each line.
 */
package net.zalnemex.bulb.common.log.loginLog;

public class LoginLogConstant {
	
	/*记录登录日志的Log名称*/
	public static final String LOG_NAME_LOGIN = "login";

	/*登录日志的日志类型*/
	public static final String LOG_TYPE_LOGIN = "loginLog";

	/*登录日志的日志版本*/
	public static final String LOG_VERSION_LOGIN = "V1.0";
	
	/** 登录日志中的登录状态字段 */
	public static final String LOG_STATE_NAME = "loginState";
	
	/** 登录成功 */
	public static final String LOG_STATE_TRUE = "true";
	
	/** 登录失败 */
	public static final String LOG_STATE_FALSE = "false";
}
