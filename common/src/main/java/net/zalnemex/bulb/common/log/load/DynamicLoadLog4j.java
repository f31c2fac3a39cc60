/*
 * Reads a log4j properties file from inside the deployed web application and replaces four
 * placeholders with values taken from the servlet context. It then configures log4j from the
 * result. The filter, listener and servlet in this package each create an instance and call
 * loadConfig once at startup. The private setters read the stored context, so loadConfig stores it
 * first.
 */
package net.zalnemex.bulb.common.log.load;

import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletContext;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.PropertyConfigurator;

public class DynamicLoadLog4j {
	ServletContext servletContext;

	public ServletContext getServletContext() {
		return servletContext;
	}

	private void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
	}

	/**
	 * 加载log4j的动态配置文件，替换其中的占位符后配置log4j
	 */
	public void loadConfig(ServletContext servletContext, String log4jConfigPath) {
		// 赋值servletContext
		this.setServletContext(servletContext);
		String realPath = servletContext.getRealPath("/").replaceAll("\\\\", "/");
		String log4jConfigFilePath = log4jConfigPath;
		// The path is looked up in this order: the argument, then the context init parameter
		// log4jConfig, then the default file under WEB-INF/classes. Only the listener passes null,
		// so only it reaches the init parameter.
		if (StringUtils.isBlank(log4jConfigFilePath)) {
			// 读取web.xml中配置log4j配置文件路径
			log4jConfigFilePath = servletContext.getInitParameter("log4jConfig");
			if (StringUtils.isBlank(log4jConfigFilePath)) {
				// 默认为classes下的log4j-dynamic.properties
				log4jConfigFilePath = "/WEB-INF/classes/log4j-dynamic.properties";
			}
		}
		String fullPath = realPath + log4jConfigFilePath;
		// 加载配置文件
		Properties p = new Properties();
		try {
			FileInputStream is = new FileInputStream(fullPath);
			try {
				p.load(is);
			} catch (Exception e) {
				throw e;
			} finally {
				is.close();
			}
		} catch (Exception e) {
			System.err.println(String.format("载入配置文件(%s)失败.", fullPath));
			return;
		}

		setWebAppRoot("@webapp.root@", p);
		setContextName("@webapp.contextname@", p);
		setFolderName("@webapp.foldername@", p);
		setDisplayName("@webapp.displayname@", p);
		// Substitution runs before configure so that log4j sees real values. Setting
		// log4j.defaultInitOverride tells log4j to skip its own default initialization.
		System.setProperty("log4j.defaultInitOverride", "true");
		PropertyConfigurator.configure(p);
	}

	/**
	 * 给指定配置的@webapp.root@等替换为web应用程序的真实路径
	 */
	private void setWebAppRoot(String label, Properties p) {
		String realPath = getServletContext().getRealPath("/").replaceAll("\\\\", "/");
		replace(p, label, realPath);
	}

	/**
	 * 给指定配置的@webapp.contextname@等替换为当前web应用程序的ContextPath，不带/。
	 * <p>
	 * 当ContextPath为空时，使用root
	 */
	private void setContextName(String label, Properties p) {
		String ctxName = getContextName(getServletContext());
		replace(p, label, ctxName);
	}

	/**
	 * 给指定配置的@webapp.foldername@等替换为当前web应用程序的文件夹名称。
	 */
	private void setFolderName(String label, Properties p) {
		String realPath = getServletContext().getRealPath("/").replaceAll("\\\\", "/");
		// Takes the last path segment. split drops trailing empty strings, so /opt/webapps/shop/
		// gives shop.
		String folder = realPath.split("/")[realPath.split("/").length - 1];
		replace(p, label, folder);
	}

	/**
	 * 给指定配置的@webapp.displayname@等替换为web.xml中<display-name>内容
	 */
	private void setDisplayName(String label, Properties p) {
		String displayName = StringUtils.defaultString(getServletContext().getServletContextName());
		replace(p, label, displayName);
	}

	/**
	 * Replaces every occurrence of the placeholder in every property value. The label is passed to
	 * replaceAll as a regular expression.
	 */
	private void replace(Properties p, String key, String value) {
		Enumeration<Object> e = p.keys();	
		while (e.hasMoreElements()) {
			String k = (String) e.nextElement();
			String v = p.getProperty(k);
			if (v.indexOf(key) >= 0) {
				p.setProperty(k, v.replaceAll(key, value));
			}
		}
	}

	private String getContextName(ServletContext sc) {
		String ctxName = sc.getContextPath();
		// Strips all leading slashes, e.g. /shop becomes shop. An empty or root context path
		// becomes root.
		while (StringUtils.isNotBlank(ctxName) && ctxName.startsWith("/")) {
			ctxName = ctxName.substring(1);
		}
		return StringUtils.isBlank(ctxName) ? "root" : ctxName;
	}
}
