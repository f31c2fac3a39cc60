/*
 * Contract for saving or updating a row given as a map of values. Each operation has a one-string
 * and a three-string overload. save and update report success as a boolean, while saveReturnID
 * returns a String.
 */
package net.zalnemex.bulb.common.dao;

import java.util.Map;

public abstract interface ISaveOrUpdateUseMap {

	public abstract boolean save(Map<String, Object> paramMap,
			String paramString);

	public abstract boolean save(Map<String, Object> paramMap,
			String paramString1, String paramString2, String paramString3);

	public abstract String saveReturnID(Map<String, Object> paramMap,
			String paramString);

	public abstract String saveReturnID(Map<String, Object> paramMap,
			String paramString1, String paramString2, String paramString3);

	public abstract boolean update(Map<String, Object> paramMap,
			String paramString);

	public abstract boolean update(Map<String, Object> paramMap,
			String paramString1, String paramString2, String paramString3);
}
