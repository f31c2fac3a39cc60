/*
 * Contract for reading table metadata by table name: column names, identity and primary-key
 * column, and column type codes.
 */
package net.zalnemex.bulb.common.dao;

import java.util.Map;

public abstract interface ITableInfoDAO {

	public abstract String[] getColumnNames(String paramString);

	public abstract String getIdentityColumn(String paramString);

	public abstract String getPKColName(String paramString);

	public abstract Map<String, Integer> getColumnTypes(String paramString);
}
