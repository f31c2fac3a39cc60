/*
 * Servlet filter that times the rest of the filter chain for each request and writes one
 * execution-time line marked success or exception. The params field holds the request URL followed
 * by the request parameters, and the path field is a fixed string. A failure while logging goes to
 * the class logger and never stops the response. A failure in the chain is logged and then
 * rethrown.
 */
package net.zalnemex.bulb.common.log.excutetimeLog;

import java.io.IOException;
import java.util.Date;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import net.zalnemex.bulb.common.log.visitLog.VisitLogFilterHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VisitFilter implements Filter{
	private static Log excutetimelog = LogFactory.getLog(ExcuteTimeLogConstant.LOG_NAME);

	private static Log log = LogFactory.getLog(VisitFilter.class);
	
	public void destroy() {
	}

	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		
		
		HttpServletRequest httpRequest =null;
		// Each request is cast to HTTP before timing starts, so this filter is meant for HTTP
		// requests only.
		httpRequest=  (HttpServletRequest) request;
		
		Date startTime = null;		
		try {
			startTime = ExceuteTimeHelper.getCurrentTime();
			
			chain.doFilter(request, response);
		} catch (Throwable throwable) {	
			try {
				Date endTime = ExceuteTimeHelper.getCurrentTime();
				// getSession() creates a session when the request has none, so logging gives every
				// timed request a session ID.
				String message = ExceuteTimeHelper.message(httpRequest.getSession().getId(), startTime, endTime, httpRequest
															.getRequestURL().toString()
															+ VisitLogFilterHelper.getParams4Request(httpRequest),
													"net.zalnemex.bulb.common.log.excutetimeLog.doFilter", "exception");
				excutetimelog.info(message);
			} catch (Exception ex) {
				log.error("记录异常日志时错误！", ex);
			}
			throw throwable;
		}
		
		try {
			Date endTime = ExceuteTimeHelper.getCurrentTime();
			String message = ExceuteTimeHelper.message(httpRequest.getSession().getId(), startTime, endTime, httpRequest
														.getRequestURL().toString()
														+ VisitLogFilterHelper.getParams4Request(httpRequest),
												"net.zalnemex.bulb.common.log.excutetimeLog.doFilter", "success");
			excutetimelog.info(message);
		} catch (Exception ex) {
			log.error("记录异常日志时错误！", ex);
		}
	}

	public void init(FilterConfig config) throws ServletException {
		
	}
	
}
