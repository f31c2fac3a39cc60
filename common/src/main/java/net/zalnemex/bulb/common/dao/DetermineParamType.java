/*
 * Binds one PreparedStatement parameter by testing the value's runtime class and calling the
 * matching typed setter, with setObject as the fallback for any class not listed.
 */
package net.zalnemex.bulb.common.dao;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

/**
 * 按参数值的实际类型设置PreparedStatement的参数。
 */
public class DetermineParamType {

	/**
	 * @param psmt PreparedStatement
	 * @param index 参数位置，从1开始
	 * @param value 参数值；null 设为 SQL NULL，java.util.Date 按 Timestamp 设置
	 */
	public static void determine(PreparedStatement psmt, int index, Object value)
			throws SQLException {
		// Order matters: Timestamp and java.sql.Date both extend java.util.Date, so they are
		// tested first; moving the java.util.Date test earlier would bind every java.sql.Date as a
		// Timestamp.
		if (value == null) {
			psmt.setNull(index, Types.NULL);
		} else if (value instanceof String) {
			psmt.setString(index, (String) value);
		} else if (value instanceof Integer) {
			psmt.setInt(index, ((Integer) value).intValue());
		} else if (value instanceof Long) {
			psmt.setLong(index, ((Long) value).longValue());
		} else if (value instanceof Double) {
			psmt.setDouble(index, ((Double) value).doubleValue());
		} else if (value instanceof Float) {
			psmt.setFloat(index, ((Float) value).floatValue());
		} else if (value instanceof BigDecimal) {
			psmt.setBigDecimal(index, (BigDecimal) value);
		} else if (value instanceof Boolean) {
			psmt.setBoolean(index, ((Boolean) value).booleanValue());
		} else if (value instanceof Timestamp) {
			psmt.setTimestamp(index, (Timestamp) value);
		} else if (value instanceof java.sql.Date) {
			psmt.setDate(index, (java.sql.Date) value);
		} else if (value instanceof Date) {
			// Going through Timestamp keeps the time of day of a plain java.util.Date, so
			// 2009-09-13 10:00 is bound as 10:00 rather than cut to the date.
			psmt.setTimestamp(index, new Timestamp(((Date) value).getTime()));
		} else if (value instanceof byte[]) {
			psmt.setBytes(index, (byte[]) value);
		} else {
			psmt.setObject(index, value);
		}
	}
}
