/*
 * Around advice that runs an intercepted method and records it as one comma-separated info line on
 * the operation logger. invoke needs the ProceedingJoinPointHelper set first, because that helper
 * supplies the Class.method path and the argument summary. getResResult summarizes the return
 * value, and two second-resolution timestamps bracket the call. A business Exception is held until
 * its line is logged and then rethrown.
 */
package net.zalnemex.bulb.common.log.operationLog;

import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.common.util.DateUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.ProceedingJoinPoint;

public class LogHandler {
	
	private ProceedingJoinPointHelper proceedingJoinPointHelper;
	
	private Log log = LogFactory.getLog(OperationLogConstant.LOG_NAME_OPERATION);
	
	public ProceedingJoinPointHelper getProceedingJoinPointHelper() {
		return proceedingJoinPointHelper;
	}

	public void setProceedingJoinPointHelper(
			ProceedingJoinPointHelper proceedingJoinPointHelper) {
		this.proceedingJoinPointHelper = proceedingJoinPointHelper;
	}

	public Object invoke(ProceedingJoinPoint joinPoint) throws Throwable {
		Object o = null;
		Throwable failure = null;
		// Set just before proceed, so that if logging later fails the outer handler does not run
		// the join point a second time.
		boolean proceeded = false;
		
		try{
			String methodPath = getProceedingJoinPointHelper().getMethodPath(joinPoint);
			String params = getProceedingJoinPointHelper().getParams(joinPoint);
			String timeBegin = this.getSysTime();
			
			/*
			 * 业务执行时从此处开始
			 */
			String r = "exception";
			// r keeps "exception" when proceed throws, so a failed call is still logged before the
			// exception is rethrown.
			try{
				proceeded = true;
				o = joinPoint.proceed(); // 业务逻辑即由此处开始执行
				r = (o == null) ? "void" : getResResult(o);
			}catch (Exception e) {
				failure = e;
			}
			/*
			 * 业务结束
			 */
			
			String timeEnd = this.getSysTime();
			
			String stringBuffer = OperationLogConstant.LOG_TYPE_OPERATION + ","
				+ OperationLogConstant.LOG_VERSION_OPERATION + ","
				+ timeBegin + ","
				+ timeEnd + ","
				+ methodPath + ","
				+ params + ","
				+ r;
			log(stringBuffer);
		}catch (Exception e) {
			// Reached when the helper, result formatting or logging throws; the business call
			// still runs if it had not started yet.
			log("Exception: " + getClass().getName() + "," + this.getSysTime());
			if (!proceeded) {
				o = joinPoint.proceed();
			}
		}
		// Rethrown only after its line was written.
		if (failure != null) {
			throw failure;
		}
		return o;
	}
	
	/**
	 * 格式化方法的返回值，只支持List、Map、Integer、Boolean
	 * @param expValue
	 * @return
	 */
	private static String getResResult(Object expValue){
		StringBuffer out = new StringBuffer();
		out.append("{");
		// A null return never reaches here, because invoke logs it as "void". For example, a
		// three-element List gives {List: size=3} and a Long gives {no support}.
		if(expValue instanceof List){
			List list =  (List)expValue;
			out.append("List: ");
			out.append(list == null ? "null": "size=" + list.size());
		}
		else if(expValue instanceof Map){
			Map map =  (Map)expValue;
			out.append("Map: ");
			out.append(map == null ? "null": "count=" + map.size());
		}
		else if(expValue instanceof Integer){
			Integer i =  (Integer)expValue;
			out.append("int: ");
			out.append(i);
		}
		else if(expValue instanceof Boolean){
			Boolean b =  (Boolean)expValue;
			out.append("boolean: ");
			out.append(b);
		}
		else{
			out.append("no support");
		}
		out.append("}");
		return out.toString();
	}
	
	private String getSysTime(){
		return DateUtil.toString(DateUtil.now(), "yyyy-MM-dd HH:mm:ss");
	}
	
	private void log(String info){
		log.info(info);
	}
	
	public static void main(String[] args) {
		getResResult(false);
	}
	
}
