/*
 * Static helpers shared across the app, holding no state beyond constant fields. They turn Volley
 * responses into JSON objects, hash files with MD5, read screen metrics and app version data,
 * check connectivity, and turn Date objects or second-based timestamps into display text. They
 * also mask phone and ID numbers and show a full-screen loading dialog. Both refresh-time
 * formatters pass their result from getFormattedDate into the listview_header_last_time_param
 * string resource, fetched through KobelcoApp.getInstance(), so that instance must exist before
 * they run.
 */
package zalnemex.net.kobelcouser.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.app.KobelcoApp;

/**
 * 具体的操作类.
 * 
 */
public class Utils {

	private final static String TAG = "Utils";
	private final static int min = 1000;
	private final static int max = 1000000;

	public static int randomInt() {

		// nextInt(max) yields 0 to 999999, and adding min shifts this, so results run from 1000 to
		// 1000999 inclusive.
		int randomNum = new Random().nextInt(max) + min;
		return randomNum;
	}

	/**
	 * Returns null for a null response, for a charset Java can't decode, or for a body that
	 * doesn't parse as a JSON object.
	 */
	public static JSONObject toJSONObject(NetworkResponse response) {
		if(response == null) {
			return null;
		}
		String jsonString = null;
		
		try {
			// The body bytes are decoded with the charset named in the response headers before
			// parsing.
			jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			return new JSONObject(jsonString);
		} catch(UnsupportedEncodingException e) {
			return null;
		} catch(JSONException e) {
			return null;
		}
	}
	
	/**
	 * 功能： 获得文件的MD5值.
	 * 
	 */
	public static String getFileMD5(File file) {
		// Returns null when the path is missing or is a directory.
		if(!file.exists() || !file.isFile()) {
			return null;
		}
		
		MessageDigest digest = null;
		FileInputStream in = null;
		byte buffer[] = new byte[1024];
		int len;
		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			// The file is fed to the digest in 1024-byte chunks, so it is never held in memory
			// whole.
			while((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			in.close();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
		// Signum 1 keeps the digest positive. toString(16) drops leading zero nibbles, so a digest
		// starting with 0x0a gives a 31-character string.
		BigInteger bigInt = new BigInteger(1, digest.digest());
		return bigInt.toString(16);
	}

	/**
	 * 功能： 获得屏幕的分辨率.
	 * 
	 */
	public static int[] getScreenDispaly(Context context) {
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Element 0 of the result is the width and element 1 the height, both in pixels, taken
		// from the default display.
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();
		int screenPixel[] = { screenWidth, screenHeight };
		return screenPixel;
	}

	/**
	 * 获得App的版本号.
	 */
	public static String getAppVersionName(Context cxt) {
		String version = "";
		try {
			PackageManager packageManager = cxt.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					cxt.getPackageName(), 0);
			version = packageInfo.versionName;
			// Returns "" when versionName is null or empty, and also after a logged exception.
			if(null != version && version.length() > 0) {
				return version;
			}
			return "";
		} catch(Exception e) {
			Log.e(TAG, "Exception:" + e);
		}

		return version;
	}
	
	/**
	 * Returns the version code of this app.
	 * 
	 * @param context
	 *            The context.
	 * @return The version code of this app, 0 if an error occurs.
	 */
	public static int getVersionCode(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return info.versionCode;
		} catch(PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * 判断WIFI网络是否可用.
	 */
	public static boolean isWiFiActive(Context inContext) {
		// The application context is used for the system service lookup. Any network whose type
		// name is exactly "WIFI" and which is connected gives true.
		Context context = inContext.getApplicationContext();
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if(info != null) {
				for(int i = 0; i < info.length; i++) {
					if(info[i].getTypeName().equals("WIFI")
							&& info[i].isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 获得屏幕的宽度.
	 */
	public static int getScreenHeightDip(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getResources().getDisplayMetrics();
		// Returns the width in pixels from the resources' display metrics.
		return dm.widthPixels;
	}

	/**
	 * 获得屏幕的高度.
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * 像素转换.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest int: 45 px at density 2.0 gives 22.5
		// + 0.5, which truncates to 23.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 像素转换.
	 */
	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding as px2dip: 10 dip at density 1.5 gives 15.0 + 0.5, which truncates to 15.
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 日期转换.
	 */
	public static String getFormattedDate(Date dt) {
		// 获得当前的时间
		Calendar c = Calendar.getInstance();
		int currentHour = c.get(Calendar.HOUR_OF_DAY);
		int currentMinute = c.get(Calendar.MINUTE);
		int currentDay = c.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, so 1 is added to get the calendar month.
		int currentMonth = c.get(Calendar.MONTH) + 1;
		int currentYear = c.get(Calendar.YEAR);

		Calendar last = Calendar.getInstance();
		last.setTime(dt);
		int lastHour = last.get(Calendar.HOUR_OF_DAY);
		int lastMinute = last.get(Calendar.MINUTE);
		int lastDay = last.get(Calendar.DAY_OF_MONTH);
		int lastMonth = last.get(Calendar.MONTH) + 1;
		int lastYear = last.get(Calendar.YEAR);

		// 获得当前时间
		long now = c.getTime().getTime();

		// 最后更新时间的时间戳
		long lastRefreshTime = dt.getTime();

		// 当前日期的时间基准
		long nowRefreshTime = now / 3600 / 1000 - currentHour;

		// 之前日期的时间基准
		long lastRefreshDay = lastRefreshTime / 3600 / 1000 - lastHour;

		// 时间差距
		long diff = now - lastRefreshTime;

		// Branches run in order. Future times and gaps under 60 s give "刚刚", gaps under 60 minutes
		// give minutes, and gaps under 12 hours give hours. So 23:00 the previous day, seen at
		// 10:00, shows "11小时前". Seen at 12:00 it is a 13-hour gap with a base gap of 24, which
		// gives "昨天 23:00".
		if(diff < 0 || (diff / 1000) < 60) {
			return "刚刚";
		} else if((diff / 60 / 1000) < 60) {
			return (diff / 60 / 1000) + "分钟前";
		} else if((diff / 60 / 60 / 1000) < 12) {
			// 12小时内以小时为单位
			return (diff / 60 / 60 / 1000) + "小时前";
		} else if(((diff / 60 / 60 / 1000) >= 12) && (currentYear == lastYear)
				&& (currentMonth == lastMonth) && (currentDay == lastDay)) {
			return "今天 " + formatInt(lastHour) + ":" + formatInt(lastMinute);
		} else if((nowRefreshTime - lastRefreshDay) == 24) {
			return "昨天 " + formatInt(lastHour) + ":" + formatInt(lastMinute);
		} else if((nowRefreshTime - lastRefreshDay) == 48) {
			return "前天 " + formatInt(lastHour) + ":" + formatInt(lastMinute);
		} else if((currentYear == lastYear)
				&& (nowRefreshTime - lastRefreshDay) > 48) {
			return lastMonth + "月" + lastDay + "日" + formatInt(lastHour) + ":"
					+ formatInt(lastMinute);
		} else if(currentYear != lastYear) {
			return lastYear + "/" + lastMonth + "/" + lastDay;
		} else {
			return null;
		}
	}

	/**
	 * Pads 0 to 9 with a leading zero: 7 becomes "07", while 12 stays "12".
	 */
	private static String formatInt(int input) {
		String output = "";
		if(input < 10) {
			output = "0";
		}
		return output += input;
	}

	/**
	 * 最后刷新时间格式化.
	 */
	public static String getFormattedLastRefreshTime(long timestamp) {

		String lastRefreshTime = getFormattedDate(new Date(timestamp));
		// The relative-time text is put into the resource's format placeholder.
		String lastRefreshString = String.format(KobelcoApp.getInstance().getString(
				R.string.listview_header_last_time_param), lastRefreshTime);

		return lastRefreshString;
	}

	/**
	 * 最后刷新时间格式化.
	 */
	public static String getFormattedLastRefreshTime(String datetime) {

		// "无" is shown when datetime is empty or not a valid long. The value is read as epoch
		// milliseconds.
		String lastRefreshTime = "无";
		long timestamp = 0;

		if(!TextUtils.isEmpty(datetime)) {
			try {
				timestamp = Long.parseLong(datetime);
				lastRefreshTime = getFormattedDate(new Date(timestamp));
			} catch(NumberFormatException e) {
				e.printStackTrace();
			}
		}

		String lastRefreshString = KobelcoApp.getInstance().getString(
				R.string.listview_header_last_time_param, lastRefreshTime);

		return lastRefreshString;
	}

	/**
	 * 判断是否为NULL.
	 */
	public static Boolean isStringNull(String caseKindName) {
		// Returns true for both null and the empty string.
		if(caseKindName != null && !caseKindName.equals("")) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 获得系统的当前时间.
	 */
	public static String getTimestamps() {
		String timestamps = null;
		Date now = new Date();

		// Gives the current epoch time in whole seconds as a decimal string. The Timestamp wrapper
		// carries the same milliseconds as now.
		timestamps = String.valueOf(((int) (new Timestamp(now.getTime())
				.getTime() / 1000)));

		return timestamps;
	}

	/**
	 * String类型转换成Date类型.
	 */
	public static String stringToDate(String string) {
		String time = "";

		// Null or empty input gives "". Otherwise the input is parsed and reformatted with the
		// same pattern, so a single-digit month or day gains a leading zero. Unparseable input is
		// returned unchanged.
		if(Utils.isStringNull(string)) {
			return time;
		} else {
			try {
				SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
				Date date = sdfSource.parse(string);
				SimpleDateFormat sdfDestination = new SimpleDateFormat(
						"yyyy-MM-dd");
				time = sdfDestination.format(date);

			} catch(ParseException pe) {
				System.out.println(pe.getMessage());
				return string;
			}
			return time;
		}
	}

	/**
	 * 时间戳（秒）格式化.
	 */
	public static String getTime(long time) {

		// The argument is in seconds and is multiplied into milliseconds. It is formatted in the
		// device's default time zone.
		Date date = new Date(time * 1000);
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		return formatter.format(date);
	}

	/**
	 * 获取日期格式化.
	 */
	public static String getCurrentDate() {

		Date date = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return simpleDateFormat.format(date);
	}

	/**
	 * 获取日期.
	 */
	public static String getDay() {

		Date date = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return simpleDateFormat.format(date);
	}

	public static String getHoure(long time) {

		// Output is identical to getTime and getTimeNotHaveSec.
		Date date = new Date(time * 1000);
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		return formatter.format(date);
	}

	public static String getminute(long time) {

		// The same seconds-to-milliseconds conversion as getTime, but with seconds kept in the
		// output.
		Date date = new Date(time * 1000);
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		return formatter.format(date);
	}

	/**
	 * 时间截取.
	 */
	public static String getTimeNotHaveSec(long time) {

		Date date = new Date(time * 1000);
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		return formatter.format(date);
	}

	/**
	 * 判断手机号是否正确.
	 */
	public static boolean isMobileNO(String num) {
		if(TextUtils.isEmpty(num)) {
			return false;
		} else {
			// 匹配手机号
			return num.matches("[1][3578]\\d{9}");
		}
	}

	public static int getSDKVersion() {
		int version = 0;
		String sdkVersion = Build.VERSION.SDK; // 获取SDK Version
		try {
			// Falls back to 0 if the SDK string is not numeric.
			version = Integer.valueOf(sdkVersion);// 转为int型
		} catch(NumberFormatException e) {
		}
		return version;
	}

	/**
	 * Turns a minute count into HTML-style markup with the number in big and the unit in small.
	 * Fractions are truncated. For example, 135 gives 2 小时 followed by 15 分钟, and 120 closes the
	 * font tag right after the hours.
	 */
	public static String TimeOutMinutes(double remainOutTime) {
		String min_hour_string = "";

		if(remainOutTime <= 0) {
			// Zero or negative input gives a font/big wrapper with no text inside.
			return min_hour_string += "<font>"
					+ "<big>"
					+ ""
					+ "</big></font>";
		}

		if(remainOutTime < (double) 60) {
			min_hour_string += "<font>" + "<big>" + (int) remainOutTime
					+ "</big><small>" + "分钟" + "</small></font>";
		} else {
			min_hour_string += "<font>" + "<big>"
					+ (int) (remainOutTime / (double) 60) + "</big><small>"
					+ "小时" + "</small>";

			if(((int) remainOutTime % 60) != 0) {
				min_hour_string += "<big>"
						+ (int) (remainOutTime % (double) 60) + "</big><small>"
						+ "分钟" + "</small></font>";
			} else {
				min_hour_string += "</font>";
			}
		}

		return min_hour_string;
	}

	/**
	 * The thresholds are 1024, 1024² and 1024³. The "#.00" pattern always prints two decimals but
	 * no leading zero, so 1536 gives "1.50K", 512 gives "512.00B" and 0 gives ".00B".
	 */
	public static String FormetFileSize(long fileS) {// 转换文件大小
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if(fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "B";
		} else if(fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + "K";
		} else if(fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "M";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "G";
		}
		return fileSizeString;
	}

	public static Dialog showProgressDialog(Context mContext, int resId) {
		boolean isDismissProgress = false;
		// isDestroyed is only checked on API 17 and above. A destroyed Activity makes the method
		// return null without building a dialog, so callers must handle null.
		if(mContext instanceof Activity) {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
					&& ((Activity) mContext).isDestroyed()) {
				isDismissProgress = true;
			}
		}

		if(isDismissProgress) {
			return null;
		} else {
			Dialog loadingdialog = new Dialog(
					mContext, R.style.TransparentDialog);

			LayoutInflater inflater = LayoutInflater.from(mContext);
			View v = inflater.inflate(R.layout.dialog_loading_small, null);

			TextView view = (TextView) v.findViewById(R.id.loadingMsg);
			// resId must be a string resource. It fills the loadingMsg text of the inflated
			// layout.
			view.setText(mContext.getString(resId));
			loadingdialog.setContentView(v);
			loadingdialog.setCanceledOnTouchOutside(false);

			// 设置窗体属性
			android.view.WindowManager.LayoutParams attributes = loadingdialog
					.getWindow().getAttributes();
			// Stretching the window to fill the screen and giving it a transparent background lets
			// the layout cover the whole screen.
			attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
			attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
			loadingdialog.getWindow().setAttributes(attributes);
			loadingdialog.getWindow().setBackgroundDrawableResource(
					R.color.dialog_transparent_background);

			// The dialog is shown before it is returned, so the caller owns it and must dismiss
			// it.
			loadingdialog.show();

			return loadingdialog;
		}
	}

	public static void setEditTextInputLength(EditText editText,
			int inputLength) {
		InputFilter[] filters = { new InputFilter.LengthFilter(inputLength) };
		// Replaces every filter already on the EditText with this single length limit.
		editText.setFilters(filters);
	}

	/**
	 * 电话号码模糊
	 */
	public static String telephoneFuzzy(String telephone) {
		// Inputs shorter than 11 characters come back unchanged. Otherwise characters 3 to 6
		// become four asterisks, so "ABCDEFGHIJK" becomes "ABC****HIJK".
		if(telephone.length() < 11) {
			return telephone;
		} else {
			return telephone.substring(0, 3) + "****"
					+ telephone.substring(7, telephone.length());
		}
	}

	/**
	 * 证件模糊
	 */
	public static String identificationFuzzy(String identification) {
		if(identification.length() < 18) {
			return identification;
		} else {
			// Keeps the first 4 characters and everything from index 13 on. Ten asterisks replace
			// nine characters, so an 18-character input comes back 19 characters long.
			return identification.substring(0, 4) + "**********"
					+ identification.substring(13, identification.length());
		}
	}

	/**
	 * 过滤字符
	 */
	public static String stringFilter(String str) throws PatternSyntaxException {
		// 只保留x-z、X-Z和数字
		String regEx = "[^x-zX-Z0-9]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		// Every match of the negated class is deleted, so "ab9-xZ" becomes "9xZ".
		return m.replaceAll("").trim();
	}

	/**
	 * 复制
	 */
	@SuppressWarnings("deprecation")
	public static void copy(String content, Context context) {
		ClipboardManager cmb = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Uses the text-only clipboard API, hence the deprecation suppression. Surrounding
		// whitespace is trimmed before copying.
		cmb.setText(content.trim());
	}

	/**
	 * 判断是否存在网络连接
	 */
	public static boolean hasNetWork(Context paramContext) {
		ConnectivityManager manager = (ConnectivityManager) paramContext
				.getSystemService("connectivity");
		NetworkInfo[] localNetworkInfos = manager.getAllNetworkInfo();
		if(localNetworkInfos == null) {
			return false;
		}
		if(localNetworkInfos.length <= 0) {
			return false;
		}
		for(int i = 0; i < localNetworkInfos.length; i++) {
			// Any network of any type in the CONNECTED state makes this true.
			if(localNetworkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}
		return false;
	}
}
