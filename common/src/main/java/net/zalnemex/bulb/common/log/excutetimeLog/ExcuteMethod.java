/*
 * Times an intercepted method call and writes one execution-time line marked success or exception.
 * It uses the shared helper for the clock and line format, and the injected join-point helper for
 * the method path. Session and params fields are left empty.
 */
package net.zalnemex.bulb.common.log.excutetimeLog;

import java.util.Date;

import net.zalnemex.bulb.common.log.operationLog.ProceedingJoinPointHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.ProceedingJoinPoint;

public class ExcuteMethod {
	private static Log excutetimelog = LogFactory.getLog(ExcuteTimeLogConstant.LOG_NAME);

	private static Log log = LogFactory.getLog(ExcuteMethod.class);
	private ProceedingJoinPointHelper proceedingJoinPointHelper;
	
	/**
	 * @return the proceedingJoinPointHelper
	 */
	public ProceedingJoinPointHelper getProceedingJoinPointHelper() {
		return proceedingJoinPointHelper;
	}


	/**
	 * @param proceedingJoinPointHelper the proceedingJoinPointHelper to set
	 */
	public void setProceedingJoinPointHelper(
			ProceedingJoinPointHelper proceedingJoinPointHelper) {
		this.proceedingJoinPointHelper = proceedingJoinPointHelper;
	}

	public Object invoke(ProceedingJoinPoint pjp) throws Throwable {
				
		Date startTime = null;
		Object returnVal;
		try {
			startTime = ExceuteTimeHelper.getCurrentTime();
			returnVal = pjp.proceed();	
		} catch (Throwable throwable) {			
			// Any failure while logging goes only to the class logger, including an unset
			// join-point helper, which shows up as a null pointer error here. The original
			// throwable is then rethrown unchanged.
			try {
				String message = ExceuteTimeHelper.message("", startTime, ExceuteTimeHelper.getCurrentTime(), "", getProceedingJoinPointHelper().getMethodPath(pjp), "exception");
				excutetimelog.info(message);
			} catch (Exception ex) {
				log.error("记录异常日志时错误！", ex);
			}
			throw throwable;
		}
		
		// The result of proceed is held until logging finishes and is returned even if building
		// the log line fails.
		try {
			String message = ExceuteTimeHelper.message("", startTime, ExceuteTimeHelper.getCurrentTime(), "", getProceedingJoinPointHelper().getMethodPath(pjp), "success");
			excutetimelog.info(message);
		} catch (Exception ex) {
			log.error("记录异常日志时错误！", ex);
		}
		
		return returnVal;
	}
	
}
