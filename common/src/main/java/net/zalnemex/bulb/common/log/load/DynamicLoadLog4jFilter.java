/*
 * Servlet filter used only to configure log4j. init reads the log4jConfig filter parameter, falls
 * back to the default WEB-INF/classes file, and hands the path to DynamicLoadLog4j. doFilter
 * passes each request on unchanged.
 */
package net.zalnemex.bulb.common.log.load;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.commons.lang.StringUtils;

public class DynamicLoadLog4jFilter implements Filter {
	/**
	 * 读取init-param中的log4jConfig
	 */
	public void init(FilterConfig config) {
		String log4jParamName = "log4jConfig";
		String log4jConfigPath = config.getInitParameter(log4jParamName);
		if (StringUtils.isBlank(log4jConfigPath)) {
			log4jConfigPath = "/WEB-INF/classes/log4j-dynamic.properties";
		}
		new DynamicLoadLog4j().loadConfig(config.getServletContext(), log4jConfigPath);
	}

	public void destroy() {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		chain.doFilter(request, response);
	}
}
