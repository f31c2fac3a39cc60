/*
 * Static helpers behind the visit log filter. They read the filter settings from a properties
 * file, decide from the request URI whether a request is logged, and format one comma-separated
 * info line per logged request. getUri is the shared URI source for both checks. info combines
 * session data, the request URL and the getParams4Request output. Formatting failures are
 * absorbed: info logs a short exception marker instead, and getParams4Request returns an empty
 * string.
 */
package net.zalnemex.bulb.common.log.visitLog;

import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import net.zalnemex.bulb.common.util.DateUtil;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VisitLogFilterHelper {
	/**
	 * 日志配置文件名
	 */
	private static final String CONFIG_NAME = "config4LogFilter.properties";
	
	/**
	 * 配置文件中配置项名称。【必须过滤资源列表】
	 */
	private static final String CONFIG_FILTER_LIST = "logFilter.filterList";
	
	/**
	 * 配置文件中配置项名称.【不过滤的URI列表】
	 */
	private static final String CONFIG_NOFILTER_URI_List = "logFilter.noFilterURIList";
	
	/**
	 * 配置项内资源格式分隔符
	 */
	private static final String CHAR_FILTER_SPLIT = ";";
	
	private static Log log = LogFactory.getLog(VisitLogConstant.LOG_NAME_VISIT);
	
	/**
	 * 把请求的内容按照指定格式写入日志
	 * @param request
	 */
	public static void info(HttpServletRequest request){
		String timeString = DateUtil.toString(DateUtil.now(), "yyyy-MM-dd HH:mm:ss");
		StringBuffer out = new StringBuffer();
		try{
			// getSession() creates a session when none exists, so every logged line carries a
			// session id.
			HttpSession session=request.getSession();
			Map<Object,Object> sessionMap = (Map<Object,Object>)session.getAttribute("sessionMap");
			
			out.append(VisitLogConstant.LOG_TYPE_VISIT).append(",");
			out.append(VisitLogConstant.LOG_VERSION_VISIT).append(",");//version
			out.append(timeString).append(",");//time
			out.append(session.getId()).append(",");//sessionId
			// For example, accountId 42 and account u1 give ...,42,u1,... Without a sessionMap
			// both fields are empty, and a key missing from the map prints null.
			if(sessionMap != null){
				out.append(String.valueOf(sessionMap.get("accountId"))).append(",");
				out.append(String.valueOf(sessionMap.get("account")));
			}
			else{
				out.append("").append(",");
				out.append("");
			}
			out.append(",");
			out.append(request.getRequestURL()).append(",");//url
			
			String formatParams = getParams4Request(request);
			out.append(formatParams);
		}
		catch (Exception e) {
			// Any failure discards the partial line, so only the exception marker and the time are
			// logged.
			out = new StringBuffer();
			out.append("Exception: " + VisitLogFilterHelper.class.getName() + ".info ");
			out.append(timeString);
		}
		if(!out.equals("")){
			log.info(out.toString());
		}
	}
	
	/**
	 * 格式化请求中的参数。格式为：{[参数名1=值1,值2],[参数名2=值1]}
	 * @param request
	 * @return
	 */
	public static String getParams4Request(HttpServletRequest request){
		// For example, a=1&a=2&b=x gives {[a=1,2],[b=x]}, in the parameter map's iteration order.
		StringBuffer out = new StringBuffer();
		try{
			Iterator it=request.getParameterMap().entrySet().iterator();
			boolean b = true;
			out.append("{");
			while(it.hasNext()){
				if(b){
					b = false;
				}
				else{
					out.append(",");
				}
				Map.Entry entry=(Map.Entry)it.next();
				Object key=entry.getKey();
				if(key == null){
					continue;
				}
				// Multi-valued parameter 
				if((entry.getValue() instanceof String[])){
					String[] values=(String[])entry.getValue();
					out.append("[");
					out.append(key);
					out.append("=");
					boolean first = true;
					for(String s:values){
						if(!first){
							out.append(",");
						}
						first = false;
						out.append(s);
					}
					out.append("]");
				}
				// Single-valued parameter
				else{
					String values=(String)entry.getValue();
					out.append("[");
					out.append(key);
					out.append("=");
					out.append(values);
					out.append("]");
				}
			}
			out.append("}");
		}catch(Exception e){
			// On failure the result is an empty string, not {}.
			out = new StringBuffer();
		}
		return out.toString();
	}
	
	/**
	 * 获取Request中的uri
	 * @param request
	 * @return
	 */
	public static String getUri(HttpServletRequest request){
		try{
			String servletPath = request.getServletPath();
			String pathInfo = request.getPathInfo();
			// For example, servlet path /list.do with no path info gives /list.do. Both checks
			// compare against this value, and it falls back to empty on failure.
			return servletPath + (pathInfo == null ? "":pathInfo);
		}
		catch(Exception e){
			return "";
		}
	}	

	
	/**
	 * 获取不记录日志的uri配置项
	 * @return
	 */
	public static String getNotCheckURIStrs(){
		return getConfigContent(CONFIG_NOFILTER_URI_List);
	}
	
	/**
	 * 获取必须过滤的uri配置项
	 * @return
	 */
	public static String getCheckFilterStrs(){
		return getConfigContent(CONFIG_FILTER_LIST);
	}
	
	/**
	 * 获取配置文件中指定key的配置内容
	 * @param key
	 * @return
	 */
	public static String getConfigContent(String key){
		try {
			// The file is reloaded on every call and read as UTF-8. A missing key and a load
			// failure both yield an empty string.
			PropertiesConfiguration propertiesConfiguration = new PropertiesConfiguration();
			propertiesConfiguration.setEncoding("UTF-8");
			propertiesConfiguration.load(CONFIG_NAME);
			String result = propertiesConfiguration.getString(key);
			return result == null ? "" : result;
		} catch (ConfigurationException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 该请求Uri的后缀名是否在必须记录日志的资源列表中，是则返回true
	 * @param request
	 * @param uriString
	 * @return
	 */
	public static boolean isMustFilter(HttpServletRequest request,String uriString){
		String uri = getUri(request);
		
		// An empty must-log list means no request is ever logged.
		if(uriString == null || uriString.equals("")){
			return false;
		}
		else{
			String[] itemArray = uriString.split(CHAR_FILTER_SPLIT);
			for(int i = 0;i < itemArray.length;i++){
				String item = itemArray[i];
				// Takes the suffix after the last dot. /app/list.do with js;zul;do matches do,
				// while a URI without a dot is compared whole.
				String postfixName = uri.substring(uri.lastIndexOf(".") + 1);
				if(postfixName.equals(item)){
					return true;
				}
			}
			return false;
		}
	}
	
	
	/**
	 * 该请求的Uri是否是不需要记录日志的Uri清单中的成员，是则返回true
	 * @param request
	 * @param notCheckURIStrs
	 * @return
	 */
	public static boolean isNotFilter(HttpServletRequest request,String notCheckURIStrs){
		String uri = getUri(request);
		// Exact match against each URI in the configured list.
		for(String item : notCheckURIStrs.split(CHAR_FILTER_SPLIT)){
			if(item.equals(uri)){
				return true;
			}
		}
		return false;
	}
	
	public static void main(String[] args) {
		// Shows that splitting an empty string yields a one-element array holding the empty
		// string, then prints the array's identity string.
		String[] a = "".split(";");
		System.out.println(a[0]);
		System.out.println("".split(";"));
	}
}
