/*
 * Holds the type tag and version for operation log lines, and the logger name.
 */
package net.zalnemex.bulb.common.log.operationLog;

public class OperationLogConstant {
	public static final String LOG_TYPE_OPERATION = "operationLog";
	public static final String LOG_VERSION_OPERATION = "V1.0";
	public static final String LOG_NAME_OPERATION = "operation";
}
