/*
 * Names the execution-time logger and the type and version tags that open each of its lines.
 */
package net.zalnemex.bulb.common.log.excutetimeLog;

public class ExcuteTimeLogConstant {
	
	/**
	 * 日志名称
	 */
	public static final String LOG_NAME = "excutetime";
	/**
	 * 日志类型
	 */
	public static final String LOG_TYPE = "excutetimeLog";
	/**
	 * 日志版本
	 */
	public static final String LOG_VERSION = "V1.0";

}
