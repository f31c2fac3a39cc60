/*
 * Holds the type tag and version for visit log lines, and the logger name.
 */
package net.zalnemex.bulb.common.log.visitLog;

public class VisitLogConstant {
	public static final String LOG_TYPE_VISIT = "visitLog";
	public static final String LOG_VERSION_VISIT = "V1.0";
	public static final String LOG_NAME_VISIT = "visit";
}
