/*
 * Servlet filter that lets a request through only when its remote address appears in a list
 * supplied by a Spring bean. init may replace the bean name from the IPListBeanName parameter. On
 * every request doFilter looks the bean up in the web application context and passes it with the
 * address to isTheIPAllowed. A failed lookup, a null list or no matching entry all end in a 403
 * response instead of continuing the chain.
 */
package net.zalnemex.bulb.common.filter;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 本过滤器用于限制那些IP地址被允许访问系统.
 * 在web.xml中需要提供以下参数
 * <filter>
    	<filter-name>IPFilter</filter-name>
    	<filter-class>net.zalnemex.bulb.common.filter.IPFilter</filter-class>
    	<init-param>
    		<param-name>IPListBeanName</param-name>
    		<param-value>security_iplist</param-value>
    	</init-param>
    </filter>
    
    <filter-mapping>
    	<filter-name>IPFilter</filter-name>
    	<url-pattern>/*</url-pattern>
    </filter-mapping>
 */
public class IPFilter implements Filter {
	
	/**
	 * 日志记录器
	 */
	private final static Logger log = Logger.getLogger(IPFilter.class);
	/**
	 * 实现了IPListProvider接口的SpringBean的名称
	 */
	private String ipListBeanName = "security_iplist";
	

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		IPListProvider provider = null;
		try{
			HttpSession session = ((HttpServletRequest)request).getSession();
			// Reaching the servlet context through getSession() creates a session if the request
			// has none; any lookup failure leaves provider null, which denies the request.
			provider = (IPListProvider) WebApplicationContextUtils.getWebApplicationContext(session.getServletContext()).getBean(ipListBeanName);//从spring中获得
		}catch(Exception e){
			log.error(String.format("无法获取Spring Bean<%s>", this.ipListBeanName), e);
			provider = null;
		}
		
		boolean x = isTheIPAllowed(provider, request.getRemoteAddr());
		if(x){
			chain.doFilter(request, response);
		}else{
			((HttpServletResponse)response).sendError(HttpServletResponse.SC_FORBIDDEN);
		}
	}

	/**
	 * 该IP地址是否被允许通过
	 *  
	 * @param provider IPListProvider
	 * @param remoteAddr 
	 * @return
	 */
	private boolean isTheIPAllowed(IPListProvider provider, String remoteAddr){	
		if(provider ==null ){
			return false;
		}
		
		List<String> ipList = provider.getIPList();
		if(ipList==null){
			return false;
		}
		
		Iterator<String> it = ipList.iterator();
		while(it.hasNext()){
			String ip = it.next();
			if(StringUtils.isNotEmpty(ip)&&ip.equalsIgnoreCase(remoteAddr)){
				return true;
			}			
		}
		
		return false;
	}
	
	@Override
	/**
	 * 初始化web.xml中配置的属性
	 */
	public void init(FilterConfig config) throws ServletException {
		// A blank or missing parameter keeps the default name security_iplist.
		if(StringUtils.isNotEmpty(config.getInitParameter("IPListBeanName"))){
			this.ipListBeanName = config.getInitParameter("IPListBeanName").trim();
		}
	}

	public void destroy() {}
}
