/*
 * Servlet filter that writes a visit log line for selected requests and always passes every
 * request on down the chain. init reads both list settings from the properties file before any
 * doFilter call. doFilter then logs a request only when its URI suffix is in the must-log list and
 * its full URI is not in the exclusion list.
 */
package net.zalnemex.bulb.common.log.visitLog;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * 访问日志过滤器。
 */
public class VisitLogFilter implements Filter{
	
	/**
	 * 必须记录的资源列表。 <br/>
	 * 说明：只记录后缀名在该配置内的请求。<br/>
	 * 来源：配置文件config4LogFilter.properties<br/>
	 * 规则：以js;zul;do等方式，用;分隔后缀名。
	 */
	private String checkFilterStrs = "";
	/**
	 * 不记录的URI列表。 <br/>
	 * 说明：该配置内的请求URI不被作为访问日志记录。<br/>
	 * 来源：配置文件config4LogFilter.properties
	 */
	private String notCheckURIStrs = "";
	
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		// Assumes an HTTP request; any other request type fails this cast.
		HttpServletRequest httpRequest = (HttpServletRequest)request;
		if(VisitLogFilterHelper.isMustFilter(httpRequest,checkFilterStrs) && !VisitLogFilterHelper.isNotFilter(httpRequest,notCheckURIStrs)){
			VisitLogFilterHelper.info(httpRequest);
		}
		chain.doFilter(request, response);
	}


	public void init(FilterConfig filterConfig) throws ServletException {
		// 获取日志服务的基本配置信息。（注意：该部分信息只在服务启动时加载。服务启动后修改配置文件，需要重启服务！！！）
		notCheckURIStrs = VisitLogFilterHelper.getNotCheckURIStrs();
		checkFilterStrs = VisitLogFilterHelper.getCheckFilterStrs();
	}

	@Override
	public void destroy() {
	}
}
