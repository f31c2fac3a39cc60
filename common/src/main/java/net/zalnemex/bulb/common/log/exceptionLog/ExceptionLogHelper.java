/*
 * Writes one comma-separated error record per exception to the logger named exception, and stores
 * the exception message in the request for the error page to show.
 */
package net.zalnemex.bulb.common.log.exceptionLog;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import net.zalnemex.bulb.common.util.DateUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Title:错误提示信息的日志帮助</p>
 * <p>Description:本类用于维护 错误提示信息的日志记录</p>
 */
public class ExceptionLogHelper {
	
	private static Log log = LogFactory.getLog(ExceptionLogConstant.LOG_NAME_EXCEPTION);
	
	/**
	 * 错误提示信息的日志记录
	 * @param request
	 * @param e
	 */
	public static void info(HttpServletRequest request,Throwable e){
		// The timestamp is taken before the try so the fallback in the catch can still log it.
		String timestamp=DateUtil.toString(DateUtil.now() , "yyyy-MM-dd HH:mm:ss");
		try{
		StringBuffer buf = new StringBuffer();
		HttpSession session = request.getSession();
		Map  sessionMap = (Map) session.getAttribute("sessionMap");
		//日志类型，日志版本
		buf.append(ExceptionLogConstant.LOG_TYPE_EXCEPTION);buf.append(",");
		buf.append(ExceptionLogConstant.LOG_VERSION_EXCEPTION);buf.append(",");
		//日志记录时间
		buf.append(timestamp);buf.append(",");
		// 会话ID，当前用户ID，用户名称
		buf.append(session.getId());buf.append(",");
		// Without a session map both account fields are empty, and a map lacking a key yields the
		// text null; a record reads ErrorLog,V1.0,time,sessionId,accountId,account,,message,
		// followed by the stack frames.
		if(sessionMap!=null){
		   buf.append(String.valueOf(sessionMap.get("accountId")));buf.append(",");
		   buf.append(String.valueOf(sessionMap.get("account")));
		}else{
			buf.append("");buf.append(",");
			buf.append("");
		}
		buf.append(",");
        buf.append(",");
		//errorMessage
		String errorMsg=e.getMessage();
		buf.append(errorMsg);
		buf.append(",");
		StackTraceElement[] stacks ;
		// When the exception has a cause, only the cause's frames are logged, each ended by CRLF.
		if( null!= e.getCause()){
			stacks =e.getCause().getStackTrace();
		}else{
			stacks = e.getStackTrace();
		}
		for(int k=0;k<stacks.length;k++){
			buf.append(stacks[k]+"\r\n");
		}
		//用于错误页面展示
		request.setAttribute(ExceptionLogConstant.LOG_EXCEPTION_ATTRIBUTE, errorMsg);
		log.error(buf.toString());
		}catch(Exception e1){
			// A failure while building the record logs the original exception and this failure,
			// and the message attribute may not be set.
			log.error("Error: "+ ExceptionLogHelper.class.getName()+".info ", e1);
			log.error(timestamp, e);
		}
		}

	/**
	 * 获得当前系统时间，返回字符串
	 * @return
	 */
    private String  getSysTime(){
    	// Formats the current time in the same pattern as info.
    	return DateUtil.toString(DateUtil.now() , "yyyy-MM-dd HH:mm:ss");
    }
    
    /**
     * 用日志输出信息
     * @param msg
     */
	private void log(String msg){
		log.error(msg);
	}
}
