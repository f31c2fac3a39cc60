package net.zalnemex.bulb.common.log.exceptionLog;

/**
 * <p>Title:异常日志的相关常量</p>
 * <p>Description:本类用于维护 异常日志的相关常量</p>
 */
public class ExceptionLogConstant {
	/**
	 * 日志名称的常量定义 错误日志名称
	 */
	public static final String LOG_NAME_EXCEPTION="exception";
	/**
	 * 日志版本的常量定义v1.0
	 */
	public static final String LOG_VERSION_EXCEPTION="V1.0";
	/**
	 * 日志类型常量定义 错误日志类型
	 */
	public static final String LOG_TYPE_EXCEPTION="ErrorLog";
	/**
	 * 错误提示信息临时变量在request中的名称
	 */
	public static final String LOG_EXCEPTION_ATTRIBUTE="errormessage";
}
