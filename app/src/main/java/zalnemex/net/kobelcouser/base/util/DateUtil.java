package zalnemex.net.kobelcouser.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Day-based helpers on "yyyy-MM-dd" texts; the other date helpers come from utils.DateUtil.
 */
public class DateUtil extends zalnemex.net.kobelcouser.utils.DateUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** The day a week before today, 格式XXXX-XX-XX */
    public static String getBeforeWeekDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** Today, 格式XXXX-XX-XX */
    public static String currentDateMdy() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Days from date2 to date1 ("yyyy-MM-dd"): negative when date1 is the earlier day, 0 for the
     * same day. Texts that don't parse are compared as text, giving only the sign.
     */
    public static int DateCompare(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long diff = format.parse(date1).getTime() - format.parse(date2).getTime();
            // rounding absorbs a daylight-saving hour between the two days
            return (int) Math.round((double) diff / DAY_MILLIS);
        } catch (ParseException e) {
            e.printStackTrace();
            return Integer.signum(date1.compareTo(date2));
        }
    }
}
