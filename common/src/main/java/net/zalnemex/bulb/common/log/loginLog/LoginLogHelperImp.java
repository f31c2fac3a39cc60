/*
 * Writes one comma-separated login line to the login logger. loginSuccess marks the caller's map
 * as a successful login, and loginLog then reads account data from the map and session and address
 * data from the request. The fields are type, version, state, time to the second, client IP,
 * session ID, account ID and account name.
 */
package net.zalnemex.bulb.common.log.loginLog;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import net.zalnemex.bulb.common.util.DateUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoginLogHelperImp implements ILoginLogHelper {
	
	// 登录日志记录

	private Log log = LogFactory.getLog(LoginLogConstant.LOG_NAME_LOGIN);

	@Override
	public void loginSuccess(HttpServletRequest request, Map<String, Object> param) {
		// This writes into the caller's map, so the state entry stays there after the call
		// returns.
		param.put(LoginLogConstant.LOG_STATE_NAME, LoginLogConstant.LOG_STATE_TRUE);
		loginLog(request,param);
	}
	
	/**
	 * 记录登陆日志的helper
	 * 
	 * @param request
	 *            当前请求
	 * @param param
	 *            记录登陆日志的map
	 */
	private void loginLog(HttpServletRequest request, Map<String, Object> param) {
		StringBuffer sb = new StringBuffer();
		String times = DateUtil.toString(DateUtil.now(), "yyyy-MM-dd HH:mm:ss");
		try{
			//封装需要记录日志的信息
			String login_account_paramTemp = param.get("account") == null ? null : String.valueOf(param.get("account"));
			String accountId_paramTemp = param.get("accountId") == null ? null : String.valueOf(param.get("accountId"));  
			String loginState_paramTemp = param.get(LoginLogConstant.LOG_STATE_NAME) == null ? null : String.valueOf(param.get(LoginLogConstant.LOG_STATE_NAME));
			// getSession() creates a session when none exists, so the line gets a session ID.
			String sessionIDTemp = request.getSession().getId();   
			String login_iPTemp = request.getRemoteAddr();  
			
			// Missing values become empty strings, so a normal line keeps all eight fields. For
			// example, a map without accountId gives two adjacent commas.
			String loginState_param = loginState_paramTemp == null ? "" :loginState_paramTemp ;
			String accountID = accountId_paramTemp == null ? "" :accountId_paramTemp ;
			String accountName = login_account_paramTemp == null ? "" :login_account_paramTemp ;
			String sessionId = sessionIDTemp == null ? "" :sessionIDTemp ;
			String loginIp = login_iPTemp == null ? "" :login_iPTemp ;
			
			sb.append(LoginLogConstant.LOG_TYPE_LOGIN);
			sb.append(",");
			sb.append(LoginLogConstant.LOG_VERSION_LOGIN);
			sb.append(",");
			sb.append(loginState_param);
			sb.append(",");
			sb.append(times);
			sb.append(",");
			sb.append(loginIp);
			sb.append(",");
			sb.append(sessionId);
			sb.append(",");
			sb.append(accountID);
			sb.append(",");
			sb.append(accountName);
		}catch(Exception e){
			sb.append("Exception: " + this.getClass().getName() + ".loginLogHelper ");
			sb.append(times);
		}

		log.info(sb.toString());
	}
	
}
