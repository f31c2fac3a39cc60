<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="java.util.*,org.apache.commons.lang.StringEscapeUtils,net.zalnemex.bulb.common.log.SessionMapKeyHelper,net.zalnemex.bulb.common.log.loginLog.ILoginLogHelper,net.zalnemex.bulb.common.support.spring.ApplicationContextGetterFactory"%><%
	// 示例登录（不校验密码）：账号放入会话的sessionMap，记录登录日志；bean从本线程的ApplicationContext取得
	Map<String, Object> sessionMap = new HashMap<String, Object>();
	sessionMap.put(SessionMapKeyHelper.KEY_ACCOUNT_ID, request.getParameter("accountId"));
	sessionMap.put(SessionMapKeyHelper.KEY_ACCOUNT, request.getParameter("account"));
	session.setAttribute(SessionMapKeyHelper.SESSION_MAP, sessionMap);
	ILoginLogHelper loginLog = (ILoginLogHelper) ApplicationContextGetterFactory.getApplicationContextGetter()
			.getApplicationContext().getBean("loginLogHelper");
	loginLog.loginSuccess(request, new HashMap<String, Object>(sessionMap));
%>登录成功：<%= StringEscapeUtils.escapeHtml(request.getParameter("account")) %>
