/*
 * Converts between date strings, Date objects and millisecond timestamps with fixed
 * SimpleDateFormat patterns in the default time zone. The exception is getTodayZero, which applies
 * a fixed eight-hour offset instead. Each method builds its own formatter per call, so no
 * formatter is shared between threads. Failures are swallowed: parsers return null, formatters
 * return an empty string, and comparators return false.
 */
package zalnemex.net.kobelcouser.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class DateUtil {

	/**
	 * Parses text such as "2024-05-01 09:30". On a ParseException it prints the stack trace and
	 * returns null, so callers must check for null.
	 */
	public static Date StringformatDate(String date) {
		SimpleDateFormat myfmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date sendDate = null;
		try {
			sendDate = myfmt.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return sendDate;
	}

	/**
	 * Parses "yyyy-MM" text into the first day of that month at 00:00 local time, or null if the
	 * text does not match.
	 */
	public static Date getnianyue(String date) {
		SimpleDateFormat myfmt = new SimpleDateFormat("yyyy-MM");
		Date sendDate = null;
		try {
			sendDate = myfmt.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return sendDate;
	}

	/** 格式XXXX-XX-XX */
	public static String getCurrentDate() {
		SimpleDateFormat myfmt = new SimpleDateFormat("yyyy-MM-dd");
		Date currentDate = new Date();
		String fullDate = "";
		try {
			fullDate = myfmt.format(currentDate);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return fullDate;
	}

	/** 格式XXXX-XX-XX XX:XX */
	public static String gethourDate() {
		SimpleDateFormat myfmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date currentDate = new Date();
		String fullDate = "";
		try {
			fullDate = myfmt.format(currentDate);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return fullDate;
	}

	public static String getminDate() {
		SimpleDateFormat myfmt = new SimpleDateFormat("HH:mm");
		Date currentDate = new Date();
		String fullDate = "";
		try {
			fullDate = myfmt.format(currentDate);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return fullDate;
	}

	public static long getTodayZero() {
		Date date = new Date();
		// Example: if now is 02:00 UTC, adding eight hours gives 10:00, and the remainder modulo
		// one day is ten hours. Subtracting that leaves 16:00 UTC of the previous day, which is
		// midnight at UTC+8.
		long now = date.getTime();
		// 东八区当天 0:00:00 的时间戳
		return (now - (now + 8 * 60 * 60 * 1000) % (24 * 60 * 60 * 1000));
	}

	public static String getTime(long time) {// 时间戳转换HH：mm
		SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
		Date date = new Date(time);
		String dateString = sf.format(date);
		return dateString;
	}

	public static String getsuijima() {
		SimpleDateFormat myfmt = new SimpleDateFormat("yyMMddHHmmssSSS");
		Date currentDate = new Date();
		String fullDate = "";
		try {
			fullDate = myfmt.format(currentDate);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		Random random = new Random();
		// nextInt(900) yields 0 to 899, so adding 100 always gives three digits. Together with the
		// 15-character yyMMddHHmmssSSS stamp, the result is an 18-digit string.
		int intRandom = random.nextInt(900) + 100;
		fullDate = fullDate + intRandom;
		return fullDate;
	}

	public static Boolean comparetimess(String type, String type2) {
		DateFormat df = new SimpleDateFormat("yyyy-MM");
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		try {
			c1.setTime(df.parse(type));
			c2.setTime(df.parse(type2));
			// Both strings resolve to the first of their month, so true means the first month is
			// the same as or earlier than the second. Unparseable input falls into the catch and
			// gives false.
			if (c1.compareTo(c2) <= 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}

	}

	public static Boolean comparetimeymdhm(String type, String type2) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		try {
			c1.setTime(df.parse(type));
			c2.setTime(df.parse(type2));
			// Strict comparison: equal minutes give false, as does any string that fails to parse.
			if (c1.compareTo(c2) < 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}
}
