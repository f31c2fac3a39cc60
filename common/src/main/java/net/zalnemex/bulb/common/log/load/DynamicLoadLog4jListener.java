/*
 * Configures log4j when the web application context starts by calling loadConfig with no path. The
 * path then comes from the context parameter log4jConfig or the default file.
 */
package net.zalnemex.bulb.common.log.load;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 不需要额外在<context-param>中增加log4jConfig
 * <p>
 * web.xml的<listener>不要放在其他<listener>之后，因为要先配置log4j.
 * <p>
 * 使用方法：
 * <p>
 * 
 * <pre>
 * 	&lt;listener&gt;
 * 		&lt;listener-class&gt;net.zalnemex.bulb.common.log.load.DynamicLoadLog4jListener&lt;/listener-class&gt;
 * 	&lt;/listener&gt;
 * </pre>
 */
public class DynamicLoadLog4jListener implements ServletContextListener {
	public void contextInitialized(ServletContextEvent sce) {
		new DynamicLoadLog4j().loadConfig(sce.getServletContext(), null);
	}

	public void contextDestroyed(ServletContextEvent sce) {
	}
}
