/*
 * Splits a time range into one slice per calendar day. parse first checks that the begin time
 * precedes the end time. It then asks getTimeSlice for the slice that starts at the current point
 * and ends at 23:59:59 of that day or at the range end, whichever comes first. After each slice it
 * moves to midnight of the next day, and stops once that start is no longer before the end. Every
 * comparison goes through Calendar in the default time zone.
 */
package net.zalnemex.bulb.common.util.timeslice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.zalnemex.bulb.common.util.DateUtil;

/**
 * 根据一个时间段，获取天的时间片列表，每天的时间片是0:00:00~23:59:59
 * 
 * */
public class DayTimeSliceParse {
	public List<DayTimeSlice> parse(String beginTime, String endTime) {
		return parse(DateUtil.toDate(beginTime, "yyyy-MM-dd HH:mm:ss"),
				DateUtil.toDate(endTime, "yyyy-MM-dd HH:mm:ss"));
	}

	/**
	 * Example: 2009-09-13 10:00:00 to 2009-09-16 13:00:00 gives four slices: the 13th from
	 * 10:00:00 to 23:59:59, the 14th and 15th from 00:00:00 to 23:59:59, and the 16th from
	 * 00:00:00 to 13:00:00. A begin equal to or after the end gives an empty list.
	 */
	public List<DayTimeSlice> parse(Date beginTime, Date endTime) {

		if (!isDateRight(beginTime, endTime)) {
			return new ArrayList<DayTimeSlice>(0);
		}
		List<DayTimeSlice> result = new ArrayList<DayTimeSlice>();
		DayTimeSlice dayTimeSlice = null;
		Date day = beginTime;

		while ((dayTimeSlice = getTimeSlice(day, endTime)) != null) {
			result.add(dayTimeSlice);
			day = getNexDay(day);
		}
		return result;
	}

	/**
	 * Returns null once the start reaches the range end, which ends the parse loop, so an end at
	 * exactly midnight adds no empty slice for that day. The day field is set to the start itself,
	 * so the first slice's day keeps its time of day.
	 */
	private DayTimeSlice getTimeSlice(Date beginTime, Date endTime) {
		if (!isBefore(beginTime, endTime)) {
			return null;
		}
		DayTimeSlice result = new DayTimeSlice();
		result.setDay(beginTime);
		result.setBegin(beginTime);

		Date dayEndTime = getDayEnd(beginTime);
		if (isBefore(dayEndTime, endTime)) {
			result.setEnd(dayEndTime);
		} else {
			result.setEnd(endTime);
		}
		return result;
	}

	public Date getDayEnd(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		return calendar.getTime();
	}

	public Date getNexDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		return calendar.getTime();
	}

	public Boolean isDateRight(Date beginDate, Date endDate) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(beginDate);
		c2.setTime(endDate);
		return c1.before(c2);
	}

	public Boolean isBefore(Date beginDate, Date endDate) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(beginDate);
		c2.setTime(endDate);
		return c1.before(c2);
	}

	public Boolean isAfter(Date beginDate, Date endDate) {
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(beginDate);
		c2.setTime(endDate);
		return c1.after(c2);
	}

	public static void main(String[] args) {
		DayTimeSliceParse dts = new DayTimeSliceParse();
		List<DayTimeSlice> list = dts.parse("2009-9-13 10:00:00",
				"2009-9-16 13:00:00");
		for (DayTimeSlice timeSlice : list) {
			System.out.println(timeSlice.toString());
		}
	}
}
