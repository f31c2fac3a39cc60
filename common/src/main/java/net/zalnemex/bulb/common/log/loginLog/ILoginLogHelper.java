package net.zalnemex.bulb.common.log.loginLog;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * The map may be changed by implementations. LoginLogHelperImp adds the login state to it.
 */
public interface ILoginLogHelper {
	/**
	 * 记录登录成功日志
	 * 
	 * @param request
	 *            当前请求
	 * @param param
	 *            登录信息
	 */
	public void loginSuccess(HttpServletRequest request, Map<String, Object> param);
}
