package net.zalnemex.bulb.common.log;

/**
 * <p>Title:与用户登录账号相关的信息的key</p>
 * <p>Description:本类用于维护 "sessionMap"中相关键值定义。</p>
 */
public class SessionMapKeyHelper {
	/**
	 * SessionMap的key，“sessionMap”
	 */
	public static final String SESSION_MAP = "sessionMap";
	/**
	 * 用户登录账号ID的SessionMapKey，“accountId”
	 */
	public static final String KEY_ACCOUNT_ID = "accountId";
	
	/**
	 * 用户登录账号名称的SessionMapKey，“account”
	 */
	public static final String KEY_ACCOUNT = "account";
}
