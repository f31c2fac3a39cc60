/*
 * Mutable bean pairing a begin and an end Date, both null until set; the setters keep the given
 * references without copying.
 */
package net.zalnemex.bulb.common.util.timeslice;

import java.util.Date;

/**
 * 时间片：开始时间与结束时间
 */
public class TimeSlice {
	private Date begin;
	private Date end;

	public Date getBegin() {
		return begin;
	}

	public void setBegin(Date begin) {
		this.begin = begin;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}
}
