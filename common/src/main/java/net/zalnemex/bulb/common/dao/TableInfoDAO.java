/*
 * Reads table metadata over JDBC through a Connectionable, which must be set before any call.
 * Column names and types come from the result-set metadata of a one-row TOP query, and the key
 * column comes from DatabaseMetaData.getPrimaryKeys. Each method gets its own connection and
 * closes it in finally.
 */
package net.zalnemex.bulb.common.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Map;

import net.zalnemex.bulb.common.datasource.Connectionable;

import org.apache.commons.collections.map.CaseInsensitiveMap;

public class TableInfoDAO implements ITableInfoDAO {
	private Connectionable connGetter;

	public Connectionable getConnGetter() {
		return this.connGetter;
	}

	public void setConnGetter(Connectionable connGetter) {
		this.connGetter = connGetter;
	}

	/**
	 * Returns the names in JDBC order. Any error, for example a missing table, gives an empty
	 * array instead of an exception.
	 */
	public String[] getColumnNames(String tableName) {
		String[] rs = null;
		Connection conn = getConnGetter().getConnection();
		ResultSet rss = null;
		PreparedStatement pstmt = null;
		try {
			String sql = "select top 1 * from " + tableName;
			pstmt = conn.prepareStatement(sql);
			rss = pstmt.executeQuery();

			ResultSetMetaData rsmd = rss.getMetaData();

			int columns = rsmd.getColumnCount();
			rs = new String[columns];
			for (int i = 0; i < columns; i++) {
				// JDBC columns are 1-based, so for columns ID and NAME, i=0 reads column 1 and the
				// result is [ID, NAME].
				rs[i] = rsmd.getColumnName(i + 1);
			}
		} catch (Exception e) {
			rs = new String[0];
			System.out.println("查询" + tableName + "表中有多少列时出错了，可能是该表不存在");
		} finally {
			ConnHelper.close(rss);
			ConnHelper.close(pstmt);
			ConnHelper.close(conn);
		}
		return rs;
	}

	public String getIdentityColumn(String tableName) {
		return getPKColName(tableName);
	}

	public String getPKColName(String tableName) {
		String rs = "";
		Connection conn = getConnGetter().getConnection();
		ResultSet rss = null;
		try {
			// Column 4 of the getPrimaryKeys result is COLUMN_NAME. Only the first row is read, so
			// a composite key yields one column, and no key or an error yields "".
			rss = conn.getMetaData().getPrimaryKeys(null, null, tableName);
			if (rss.next()) {
				rs = rss.getString(4);
			}
		} catch (Exception e) {
			System.out.println("查询" + tableName + "表中的主键时出错了");
		} finally {
			ConnHelper.close(rss);
			ConnHelper.close((Statement) null);
			ConnHelper.close(conn);
		}
		return rs;
	}

	public Map<String, Integer> getColumnTypes(String tableName) {
		// Keys ignore case, so ID and id find the same entry, and values are java.sql.Types codes.
		// On error the map is returned as filled so far, possibly empty.
		Map<String, Integer> rs = new CaseInsensitiveMap();
		Connection conn = getConnGetter().getConnection();
		ResultSet rss = null;
		PreparedStatement pstmt = null;
		try {
			String sql = "select top 1 * from " + tableName;
			pstmt = conn.prepareStatement(sql);
			rss = pstmt.executeQuery();

			ResultSetMetaData rsmd = rss.getMetaData();

			int columns = rsmd.getColumnCount();
			for (int i = 1; i <= columns; i++) {
				rs.put(rsmd.getColumnName(i), Integer.valueOf(rsmd
						.getColumnType(i)));
			}
		} catch (Exception e) {
			System.out.println("查询" + tableName + "表中有多少列时出错了，可能是该表不存在");
		} finally {
			ConnHelper.close(rss);
			ConnHelper.close(pstmt);
			ConnHelper.close(conn);
		}
		return rs;
	}
}
