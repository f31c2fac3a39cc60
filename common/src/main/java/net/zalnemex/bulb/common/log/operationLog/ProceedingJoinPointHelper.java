/*
 * Turns an AspectJ join point into the text pieces of an operation log line: a Class.method path
 * and a braced argument summary. The intercepted method's name chooses the argument format. Only
 * exec-prefixed methods, getCount and batch get their arguments written; any other name yields {no
 * support}. Each formatter casts the arguments to a fixed shape, so a matching name with different
 * argument types throws ClassCastException to the caller.
 */
package net.zalnemex.bulb.common.log.operationLog;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 获取joinpoint信息的方法
 *
 */
public class ProceedingJoinPointHelper {

	/**
	 * 从jp中获取格式化输出的方法名称。（类名.方法名）
	 * @param point
	 * @return
	 */
	public String getMethodPath(ProceedingJoinPoint point){
		StringBuilder sb = new StringBuilder();
		String className = getClassName(point);
		sb.append(className).append(".");
		String methodName = getMethodName(point);
		sb.append(methodName);
		return sb.toString();
	}
	
	/**
	 * 从jp中获得类名
	 * @param point
	 * @return
	 */
	public String getClassName(ProceedingJoinPoint point){
		String className = point.getSignature().getDeclaringTypeName();
	    // A missing declaring type leaves the path as ".methodName".
	    if(className == null){
	    	className = "";
	    }
		return className;
	}
	
	/**
	 * 从jp中获得方法名
	 * @param point
	 * @return
	 */
	public String getMethodName(ProceedingJoinPoint point){
		String methodName = point.getSignature().getName();
		if(methodName == null){
			methodName = "";
		}
		return methodName;
	}
	
	
	/**
	 * 获取joinPoint中的方法参数，输出为：{参数1,参数2,...}
	 * @param joinPoint
	 * @return
	 */
	public String getParams(ProceedingJoinPoint joinPoint){
		StringBuffer out = new StringBuffer();
		String methodName = getMethodName(joinPoint);
		Object[] args = joinPoint.getArgs();
		if(args == null){
			out.append("{}");
		}
		out.append("{");
		// This is a prefix match, so execQuery and execUpdate both use the exec format.
		if(methodName.startsWith("exec")){
			out.append(appendParams4Exec(args));
		}
		else if(methodName.equals("getCount")){
			out.append(appendParams4GetCount(args));
		}
		else if(methodName.equals("batch")){
			out.append(appendParams4Batch(args));
		}
		else{
			out.append("no support");
		}
		out.append("}");
		return out.toString();
	}
	
	/**
	 * 方法为exec(.)时，处理joinPoint中的方法参数，输出格式为：[参数1],[参数2中的值1,值2,...]
	 * @param args
	 * @return
	 */
	private String appendParams4Exec(Object[] args){
		StringBuffer out = new StringBuffer();
		out.append("[");
		
		// Precondition: args[0] is a String statement and args[1] is an Object[] of its
		// parameters. For example, ("select ?", {7, "a"}) gives [select ?],[7,a].
		out.append((String)args[0]);
		out.append("]");
		
		out.append(",");
		out.append("[");
		Object[] params = (Object[])args[1];
		// b marks the first parameter so that commas go only between values; a null or empty array
		// gives [].
		boolean b = true;
		if(params != null && params.length > 0){
			for(int i = 0;i < params.length;i++){
				Object param = params[i];
				if(b){
					b = false;
				}
				else{
					out.append(",");
				}
				out.append(String.valueOf(param));
			}
		}
		out.append("]");
		return out.toString();
	}
	
	/**
	 * 方法为getCount(.)时，处理joinPoint中的方法参数，输出格式与exec(.)相同
	 * @param args
	 * @return
	 */
	private String appendParams4GetCount(Object[] args){
		return appendParams4Exec(args);
	}
	
	/**
	 * 方法为batch(.)时，处理joinPoint中的方法参数，输出格式为：参数1,(参数2)
	 * 当参数1不为null时，输出为参数1，否则无输出，例如：参数1。
	 * 当参数2不为null时，输出为（参数2），例如：(参数2)
	 * 
	 * 参数2输出格式为：[value1,value2],[value1,value2],[value1,value2]
	 * @param args
	 * @return
	 */
	private String appendParams4Batch(Object[] args){
		StringBuffer out = new StringBuffer();
		if(args == null){
			return "";
		}
		
		List sqlList = (List)args[0];
		// The statement list is printed with List.toString, for example [sql1, sql2].
		out.append(sqlList == null ? "" : sqlList.toString());
		
		// Parameter rows are written only for the two-argument form.
		if(args.length == 2){
			List paramList = (List)args[1];
			if(paramList != null){
				out.append(",");
				out.append("(");
				boolean b = true;
				for(int i = 0;i < paramList.size();i++){
					Object[] params = (Object[])paramList.get(i);
					// Null rows are skipped before the first-row flag is cleared, so no stray
					// comma appears. Rows {p1,p2} and {p11,p22} give ,([p1,p2],[p11,p22]).
					if(params == null){
						continue;
					}
					if(b){
						b = false;
					}
					else{
						out.append(",");
					}
					out.append("[");
					boolean b2 = true;
					for(int j = 0;j < params.length;j++){
						if(b2){
							b2 = false;
						}
						else{
							out.append(",");
						}
						out.append(String.valueOf(params[j]));
					}
					out.append("]");
				}
				out.append(")");
			}
		}
		return out.toString();
	}
	
	public static void main(String[] args) {
		// Builds a sample batch argument array of two statements and one parameter row per
		// statement.
		Object[] jo = new Object[2];
		
		List sqlList = new ArrayList();
		sqlList.add("sql1");
		sqlList.add("sql2");
		jo[0] = sqlList;
		
		List paramList = new ArrayList();
		paramList.add(new Object[]{"p1","p2"});
		paramList.add(new Object[]{"p11","p22"});
		jo[1] = paramList;
	}
}
