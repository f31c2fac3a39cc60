/*
 * Static helpers for query-string building, input checks, URL encoding of Chinese characters and
 * number formatting. The String-taking formatters parse through BigDecimal and throw on null or
 * non-numeric input, while toInt, parseLong and parseFloat return 0 on any failure. Formatting
 * uses DecimalFormat with default-locale symbols and half-even rounding.
 */
package zalnemex.net.kobelcouser.base.util;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理类
 * 
 * 
 */
public class StringUtil {

	/**
	 * Appends each non-null value as key=value with no URL encoding. A "?" starts the query only
	 * if the URL has none yet, so "a" with a map iterating x=1, y=null, z=2 gives "a?x=1&z=2".
	 */
	public static String linkParam(String url, Map paramMap) {
		if (url == null) {
			return url;
		}
		if (paramMap == null) {
			return url;
		}
		if (paramMap.size() == 0) {
			return url;
		}

		StringBuilder sb = new StringBuilder();
		sb.append(url);
		Iterator i = paramMap.keySet().iterator();
		for (; i.hasNext();) {
			Object key = i.next();
			Object value = paramMap.get(key);
			String svalue = value == null ? null : value.toString();
			if (svalue == null) {
				continue;
			}
			if (sb.indexOf("?") < 0) {
				sb.append("?" + key + "=" + svalue);
				continue;
			}
			sb.append("&" + key + "=" + svalue);
		}
		return sb.toString();
	}

	/**
	 * Returns a new HashMap whose keys and values are strings, with a null value becoming "null".
	 * Null or empty input is returned as the same object.
	 */
	public static Map convertToStringValue(Map map) {
		if (map == null) {
			return map;
		}

		if (map.size() == 0) {
			return map;
		}
		Map nmap = new HashMap();
		Iterator i = map.keySet().iterator();
		for (; i.hasNext();) {
			Object key = i.next();
			Object value = map.get(key);

			nmap.put(key.toString(), value + "");
		}

		return nmap;
	}

	/**
	 * 验证邮箱
	 * 
	 * @param email
	 * @return
	 */
	public static boolean isEmail(String email) {

		if (email == null || "".equals(email)) {
			return false;
		}
		String pattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
		if (!email.matches(pattern)) {
			return false;
		}
		return true;
	}

	/**
	 * 验证手机号
	 * 
	 * @param phone
	 * @return
	 */
	public static boolean isPhone(String phone) {
		if (phone == null || "".equals(phone)) {
			return false;
		}
		// Only the digit count is checked: exactly eleven digits, with no sign, spaces or country
		// prefix.
		if (!phone.matches("^[0-9]{11}$")) {
			return false;
		}
		return true;
	}

	/**
	 * 为空验证
	 * 
	 * @param testString
	 * @return
	 */
	public static boolean isBlank(String testString) {
		return testString == null || testString.trim().length() == 0 ? true
				: false;
	}

	/**
	 * 使用正则表达式编码url中的汉字
	 * 
	 * @param zhStr
	 * @return
	 */
	public static String encodeUrlZhPart(String zhStr) {
		StringBuffer sb = new StringBuffer();
		// Matches one character at a time in the CJK range; every other character passes through
		// unchanged via appendTail.
		Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
		Matcher m = p.matcher(zhStr);
		while (m.find()) {
			String word = m.group();
			try {
				// Each match is replaced by its UTF-8 percent-encoding, three %XX groups per
				// character. That output has no $ or backslash, so appendReplacement takes it
				// literally.
				m.appendReplacement(sb, URLEncoder.encode(word, "utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/**
	 * 字符串转化为int
	 * 
	 * @param orizinalStr
	 * @return
	 */
	public static int toInt(String orizinalStr) {
		try {
			// Null, non-numeric or out-of-range text all give 0, which cannot be told apart from a
			// real "0".
			return Integer.parseInt(orizinalStr);
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * java 数字格式化 ",###" 相当于一个分隔符的作用 eg:12,314,312
	 * 
	 * @param str
	 * @return
	 */
	public static String formatMoneyNoPre(String str) {
		// 数字格式化 ",###" 相当于一个分隔符的作用
		BigDecimal b = new BigDecimal(str);
		double doubleValue = b.doubleValue();
		// Fractions round half-even, so "1234.5" gives "1,234".
		DecimalFormat decimalFormat = new DecimalFormat("#,###");
		String format = decimalFormat.format(doubleValue);
		return format;
	}
	/**
	 * java 数字格式化 eg: 1234.124
	 * 			得到
	 * 			1234
	 * @param str
	 * @return
	 */
	public static String formatToIntString(String str){
		BigDecimal b = new BigDecimal(str);
		double doubleValue = b.doubleValue();
		// Rounds half-even to a whole number with no grouping separator: "1234.5" gives "1234" and
		// "1235.5" gives "1236".
		DecimalFormat decimalFormat = new DecimalFormat("##");
		String format = decimalFormat.format(doubleValue);
		return format;
	}
	/**
	 * java 数字格式化 ",###.00" 相当于一个分隔符的作用 带两位小数点 不带￥符号 eg:12,314.12
	 * 
	 * @param str
	 * @return
	 */
	public static String formatMoneyNoPre(float str) {
		// 数字格式化 ",###.00" 相当于一个分隔符的作用
		DecimalFormat decimalFormat = new DecimalFormat("#,###.00");
		String format = decimalFormat.format(str);
		return format;
	}

	/**
	 * java 数字格式化 ",###" 相当于一个分隔符的作用 eg: ￥12,314,312
	 * 
	 * @param str
	 * @return
	 */
	public static String formatMoney(String str) {
		// 数字格式化 ",###" 相当于一个分隔符的作用
		BigDecimal b = new BigDecimal(str);
		double doubleValue = b.doubleValue();
		DecimalFormat decimalFormat = new DecimalFormat("#,###");
		String format = decimalFormat.format(doubleValue);
		return "￥" + format;
	}

	/**
	 * java 数字格式化 ",###.00" eg: ￥12,314,111.21
	 * 
	 * @param str
	 * @return
	 */
	public static String formatMoney2Decimal(String str) {
		// 数字格式化 ",###.00" 相当于一个分隔符的作用
		BigDecimal b = new BigDecimal(str);
		double doubleValue = b.doubleValue();
		DecimalFormat decimalFormat = new DecimalFormat("#,###.00");
		String format = decimalFormat.format(doubleValue);
		return "￥" + format;
	}

	/**
	 * java 数字格式化 eg: 2.34亿 (1亿=1x10x10x10x10x10x10x10x10=1,0000,0000)
	 * 
	 * @param str
	 * @return
	 */
	public static String formatMoneyToYi(String str) {
		// Every input is written to standard output.
		System.out.println("data -> " + str);
		BigDecimal b = new BigDecimal(str);
		double doubleValue = b.doubleValue();

		DecimalFormat decimalFormat = new DecimalFormat("##0.00");
		// Scales down by 100,000,000, so "234000000" gives "2.34".
		String format = decimalFormat.format(doubleValue / 100000000);
		return format;
	}

	/**
	 * java 数字格式化 % eg: 2.23%
	 * 
	 * @param str
	 * @return
	 */
	public static String formatPercent(String str) {
		BigDecimal b = new BigDecimal(str);
		double doubleValue = b.doubleValue();

		DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
		// Multiplies by 100 before formatting, so "0.0223" gives "2.23%".
		String format = decimalFormat.format(doubleValue * 100)+"%";
		return  format;
	}

	/**
	 * 字符串转为 double eg: "0.23" -> 0.23
	 * 
	 * @param str
	 * @return
	 */
	public static double formatDouble(String str) {
		BigDecimal b = new BigDecimal(str);
		double doubleValue = b.doubleValue();
		return doubleValue;
	}

	/**
	 * 字符串转为 float eg: "0.23" -> 0.23
	 * 
	 * @param str
	 * @return
	 */
	public static float formatFloat(String str) {
		BigDecimal b = new BigDecimal(str);
		// Unlike parseFloat, bad or null input throws here instead of returning 0.
		float s = b.floatValue();
		return s;
	}

	/**
	 * 字符串转为 float eg: "0.23" -> 0.23
	 * 
	 * @param str
	 * @return
	 */
	public static float formatFloatChart2(String str) {
		BigDecimal b = new BigDecimal(str);
		float s = b.floatValue();
		return s;
	}

	/**
	 * java 数字格式化 #,##0.00 相当于一个分隔符的作用 eg: 12,314,312.12 精确到小数点后两位
	 * 
	 * @param str
	 * @return
	 */
	public static String format(String str) {
		// 数字格式化 "#,##0.00" 相当于一个分隔符的作用
		BigDecimal b = new BigDecimal(str);
		double doubleValue = b.doubleValue();
		DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
		String format = decimalFormat.format(doubleValue);
		return format;
	}

	/**
	 * eg:10000 -> 1.00 (保留两位小数)
	 * 
	 * @param str
	 * @return
	 */
	public static String format2Wan(String str) {
		BigDecimal b = new BigDecimal(str);
		double doubleValue = b.doubleValue();
		DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
		// Divides by 10,000, so "12345" gives "1.23".
		String format = decimalFormat.format(doubleValue / 10000);
		// 结果为零时返回 "0"
		if ("0.00".equals(format)) {
			// Any result that rounds to zero, such as "40" (0.004), is shown as "0"; only this
			// overload does that.
			format = "0";
		}
		return format;
	}

	/**
	 * eg:10000 -> 1.00 (保留两位小数)
	 * 
	 * @param value
	 * @return
	 */
	public static String format2Wan(double value) {
		DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
		// There is no zero special case here, so 0 gives "0.00".
		String format = decimalFormat.format(value / 10000);
		return format;
	}

	/**
	 * java.lang.Long
	 * 
	 * @param str
	 * @return
	 */
	public static long parseLong(String str) {
		try {
			// Returns 0 for null, non-numeric or out-of-range input.
			return Long.parseLong(str);
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * java.lang.Float
	 * 
	 * @param str
	 * @return
	 */
	public static float parseFloat(String str) {
		try {
			// Returns 0 for null or non-numeric input.
			return Float.parseFloat(str);
		} catch (Exception e) {
		}
		return 0;
	}

}
