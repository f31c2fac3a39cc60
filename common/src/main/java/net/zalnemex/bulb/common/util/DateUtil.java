/*
 * Static SimpleDateFormat wrappers that return "" for a null date and null for unparsable text
 * instead of throwing.
 */
package net.zalnemex.bulb.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具。每次调用新建SimpleDateFormat，因此可被多个线程同时使用。
 */
public class DateUtil {

	/**
	 * 当前时间
	 */
	public static Date now() {
		return new Date();
	}

	/**
	 * 按pattern格式化日期；date为null时返回""
	 */
	public static String toString(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 按pattern宽松解析日期，如"2009-9-13 10:00:00"按"yyyy-MM-dd HH:mm:ss"；无法解析时返回null
	 */
	public static Date toDate(String text, String pattern) {
		try {
			// Parsing is lenient by default, so out-of-range fields roll over, e.g. month 13 of
			// 2009 gives January 2010.
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
