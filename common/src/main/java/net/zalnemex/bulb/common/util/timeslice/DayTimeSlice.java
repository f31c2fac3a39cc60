/*
 * A time slice tagged with the calendar day it belongs to: begin and end come from TimeSlice, and
 * toString prints day, begin and end separated by tabs.
 */
package net.zalnemex.bulb.common.util.timeslice;

import java.util.Date;

import net.zalnemex.bulb.common.util.DateUtil;

public class DayTimeSlice extends TimeSlice {
	private Date day;
	
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append(DateUtil.toString(getDay(), "yyyy-MM-dd")).append("\t");
		sb.append(DateUtil.toString(getBegin(), "yyyy-MM-dd HH:mm:ss")).append("\t");
		sb.append(DateUtil.toString(getEnd(), "yyyy-MM-dd HH:mm:ss"));
		return sb.toString();
	}

	public Date getDay() {
		return day;
	}

	public void setDay(Date day) {
		this.day = day;
	}
}
