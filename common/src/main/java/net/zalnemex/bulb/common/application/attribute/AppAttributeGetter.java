/*
 * Reads the account id or account name from the session map stored in the HTTP session of the
 * request bound to the current thread, and falls back to "" whenever a step of that lookup finds
 * nothing.
 */
package net.zalnemex.bulb.common.application.attribute;

import java.util.Map;

import javax.servlet.http.HttpSession;

import net.zalnemex.bulb.common.log.SessionMapKeyHelper;
import net.zalnemex.bulb.common.util.MapGetter;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 取当前用户（本线程正在处理的请求的会话）sessionMap中的账号信息。
 * 请求由Spring的RequestContextFilter或RequestContextListener绑定到线程；未绑定、无会话或无sessionMap时返回""。
 */
public class AppAttributeGetter {

	public static String getAccountID() {
		return getSessionMapValue(SessionMapKeyHelper.KEY_ACCOUNT_ID);
	}

	public static String getAccountName() {
		return getSessionMapValue(SessionMapKeyHelper.KEY_ACCOUNT);
	}

	private static String getSessionMapValue(String key) {
		RequestAttributes attrs = RequestContextHolder.getRequestAttributes();
		// A null result from getRequestAttributes also fails the instanceof test, so a thread with
		// no bound request ends here.
		if (!(attrs instanceof ServletRequestAttributes)) {
			return "";
		}
		// getSession(false) never creates a session, so a request that has none is left without
		// one.
		HttpSession session = ((ServletRequestAttributes) attrs).getRequest().getSession(false);
		Object sessionMap = session == null ? null : session.getAttribute(SessionMapKeyHelper.SESSION_MAP);
		if (!(sessionMap instanceof Map)) {
			return "";
		}
		// How a missing key is handled is left to MapGetter.getString.
		return MapGetter.getString((Map) sessionMap, key);
	}
}
