/*
 * Builds one comma-separated execution-time log line and supplies the clock for it. The method
 * interceptor and the request filter both take their start and end stamps from getCurrentTime and
 * pass them to message.
 */
package net.zalnemex.bulb.common.log.excutetimeLog;

import java.util.Calendar;
import java.util.Date;

import net.zalnemex.bulb.common.application.attribute.AppAttributeGetter;
import net.zalnemex.bulb.common.util.DateUtil;

public class ExceuteTimeHelper {

	
	/**
	 * Fields are joined in a fixed order: type, version, session, log time, account ID, account
	 * name, duration, start, end, params, path, state. Both dates must be non-null.
	 */
	protected static String message(String sessionId,Date startTime,Date endTime,String params,String path,String state) {
		
		StringBuffer sb = new StringBuffer();

		
		// 日志类型、日志版本
		sb.append(ExcuteTimeLogConstant.LOG_TYPE);
		sb.append(",");
		sb.append(ExcuteTimeLogConstant.LOG_VERSION);
		sb.append(",");
		// 会话ID
		sb.append(sessionId);
		sb.append(",");
		// 记录日志的时间
		sb.append(DateUtil.toString(getCurrentTime(), "yyyy-MM-dd HH:mm:ss SSS"));
		sb.append(",");
		// 账号ID、账号名称
		sb.append(AppAttributeGetter.getAccountID());
		sb.append(",");
		sb.append(AppAttributeGetter.getAccountName());
		sb.append(",");
		// 执行耗时
		sb.append(endTime.getTime()-startTime.getTime());
		sb.append("(ms)");
		sb.append(",");
		
		//开始时间和结束时间.
		sb.append(DateUtil.toString(startTime, "yyyy-MM-dd HH:mm:ss SSS"));
		sb.append(",");
		sb.append(DateUtil.toString(endTime, "yyyy-MM-dd HH:mm:ss SSS"));
		sb.append(",");
		//参数
		sb.append(params);
		sb.append(",");
		//路径
		sb.append(path);
		sb.append(",");
		//执行状态
		sb.append(state);
		
		return sb.toString();		
	}
	
	protected static Date getCurrentTime(){
		return Calendar.getInstance().getTime();		
	}
	
	
	
}
