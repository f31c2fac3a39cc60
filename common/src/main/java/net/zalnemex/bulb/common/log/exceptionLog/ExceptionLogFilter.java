/*
 * Wraps the rest of the filter chain so that any Throwable thrown downstream is logged through
 * ExceptionLogHelper and answered with an error response. A per-request counter attribute
 * separates the first failure on a request from later ones: the first forwards to the error JSP,
 * any later one sends a bare 500.
 */
package net.zalnemex.bulb.common.log.exceptionLog;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>Title: 日志过滤器</p>
 * <p>Description: 异常日志记录过滤器</p>
 */
public class ExceptionLogFilter implements Filter {
	/**
	 * 异常次数属性名
	 */
	private final static String ATTRNAME_COUNTER = "bulb_common_exceptionfilter_counter";
	/**
	 * 默认的系统出错页面
	 */
	private final static String DEFAULT_ERRORPAGE = "/common/sys/error.jsp";
	 
	/**
	 * 实现javax.servlet.Filter接口用于异常控制
	 * 
	 * @param request ServletRequest
	 * @param response ServletResponse
	 * @param chain FilterChain
	 * @throws IOException
	 * @throws ServletException
	 */
	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		try {
			//走到底
			chain.doFilter(request, response);

		} catch (Throwable e) {
			ExceptionLogHelper.info( (HttpServletRequest) request, e);
			// 得到异常次数
			int counter = 0;
			// The counter lives in the request and survives the forward: if this filter also
			// handles the forward and the error page throws, counter is 1 and the response becomes
			// 500 instead of forwarding again.
			if (request.getAttribute(ATTRNAME_COUNTER) != null) {
				counter = (Integer) request.getAttribute(ATTRNAME_COUNTER);
			}
			
			// 设置异常次数
			request.setAttribute(ATTRNAME_COUNTER, counter + 1);
			if (counter <= 0) {
				// 一次异常：转到系统出错页面
				request.getRequestDispatcher(DEFAULT_ERRORPAGE).forward(
						request, response);
			} else {
				// 二次异常：直接响应500内部错误
				((HttpServletResponse) response)
						.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);

			}
		}
	}

	/**
	 * 实现javax.servlet.Filter接口用于过滤器销毁
	 */
	@Override
	public void destroy() {
	}

	/**
	 * 实现javax.servlet.Filter接口用于过滤器初始化
	 */
	@Override
	public void init(FilterConfig config) throws ServletException {
	}
}
