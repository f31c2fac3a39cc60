/*
 * Servlet whose only job is to configure log4j when it is initialized. It adds no request handling
 * of its own.
 */
package net.zalnemex.bulb.common.log.load;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServlet;

import org.apache.commons.lang.StringUtils;

/**
 * 配置加载log4j在init-param中加入log4jConfig.
 * <p>
 * 使用方法：
 * <p>
 * 
 * <pre>
 * &lt;servlet&gt;
 * 	&lt;servlet-name&gt;DynamicLoadLog4jServlet&lt;/servlet-name&gt;
 * 	&lt;servlet-class&gt;net.zalnemex.bulb.common.log.load.DynamicLoadLog4jServlet&lt;/servlet-class&gt;
 * 	&lt;init-param&gt;
 * 		&lt;param-name&gt;log4jConfig&lt;/param-name&gt;
 * 		&lt;param-value&gt;/WEB-INF/classes/log4j-dynamic.properties&lt;/param-value&gt;
 * 	&lt;/init-param&gt;
 * 	&lt;load-on-startup&gt;0&lt;/load-on-startup&gt;
 * &lt;/servlet&gt;
 * </pre>
 */
public class DynamicLoadLog4jServlet extends HttpServlet {
	private static final long serialVersionUID = -8618283002408339096L;

	/**
	 * Reads log4jConfig from this servlet's init parameters and uses the default WEB-INF/classes
	 * file when it is blank. Because of that, loadConfig never falls back to the context parameter
	 * from here.
	 */
	@Override
	public void init(ServletConfig config) {
		String log4jParamName = "log4jConfig";
		String log4jConfigPath = config.getInitParameter(log4jParamName);
		if (StringUtils.isBlank(log4jConfigPath)) {
			log4jConfigPath = "/WEB-INF/classes/log4j-dynamic.properties";
		}
		new DynamicLoadLog4j().loadConfig(config.getServletContext(), log4jConfigPath);
	}
}
