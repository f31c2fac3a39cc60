/*
 * Runs parameterized SQL through JDBC, borrowing a new connection from the configured
 * Connectionable for each call and closing the result set, statement and connection in finally
 * blocks. Every public method binds its parameters through bind, which passes each one to
 * DetermineParamType. On an exception inside the try, the method logs the SQL with its parameters
 * and returns a failure value instead of throwing. execInsert and execQueryOne are thin wrappers
 * over execUpdate and execQuery.
 */
package net.zalnemex.bulb.common.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.common.datasource.Connectionable;

import org.apache.commons.collections.map.CaseInsensitiveMap;
import org.apache.log4j.Logger;

/**
 * IBaseDAO的实现。连接通过设置的连接获取器取得，每次调用取一个连接，用完关闭。<br>
 * 参数按实际类型设置(DetermineParamType)。出错时记录SQL语句与参数：
 * execInsert/execUpdate/getCount返回-1，execQuery返回空列表，execQueryOne返回空Map。<br>
 * 行用忽略key大小写的Map封装，key为列的别名。
 */
@SuppressWarnings("unchecked")
public class BaseDAO implements IBaseDAO {

	static Logger log = Logger.getLogger(BaseDAO.class);

	/**
	 * Null until setConnGetter is called. Any query made before that throws a NullPointerException
	 * outside the try block, so it propagates instead of being logged.
	 */
	private Connectionable connGetter = null;

	private Connectionable getConnGetter() {
		return this.connGetter;
	}

	/**
	 * 设置一个连接获取器
	 * @param connGetter
	 */
	public void setConnGetter(Connectionable connGetter) {
		this.connGetter = connGetter;
	}

	@Override
	public int execInsert(String insertSql, Object[] params) {
		// Inserts share the update path and return the affected row count.
		return execUpdate(insertSql, params);
	}

	@Override
	public int execUpdate(String updateSql, Object[] params) {
		// The connection is taken before the try block, so a failure while obtaining it is neither
		// logged nor turned into -1.
		Connection conn = getConnGetter().getConnection();
		PreparedStatement psmt = null;
		try {
			psmt = conn.prepareStatement(updateSql);
			bind(psmt, params);
			return psmt.executeUpdate();
		} catch (Exception e) {
			log.error("执行以下SQL语句发生错误:" + toString(updateSql, params), e);
			// -1 tells a failure apart from an update that matched 0 rows.
			return -1;
		} finally {
			ConnHelper.close(psmt);
			ConnHelper.close(conn);
		}
	}

	@Override
	public List<Map<String, Object>> execQuery(String querySql, Object[] params) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		Connection conn = getConnGetter().getConnection();
		PreparedStatement psmt = null;
		ResultSet rs = null;
		try {
			psmt = conn.prepareStatement(querySql);
			bind(psmt, params);
			rs = psmt.executeQuery();
			ResultSetMetaData rsmd = rs.getMetaData();
			while (rs.next()) {
				// With a case-insensitive map, "NAME" and "name" reach the same entry.
				// getColumnLabel gives the alias, so "select id as USER_ID" is keyed USER_ID.
				Map<String, Object> row = new CaseInsensitiveMap();
				for (int i = 1; i <= rsmd.getColumnCount(); i++) {
					row.put(rsmd.getColumnLabel(i), rs.getObject(i));
				}
				rows.add(row);
			}
		} catch (Exception e) {
			log.error("执行以下SQL语句发生错误:" + toString(querySql, params), e);
			// Any rows read before the error are dropped, so the caller gets an empty list rather
			// than a partial one.
			rows.clear();
		} finally {
			ConnHelper.close(rs);
			ConnHelper.close(psmt);
			ConnHelper.close(conn);
		}
		return rows;
	}

	@Override
	public Map<String, Object> execQueryOne(String querySql, Object[] params) {
		List<Map<String, Object>> rows = execQuery(querySql, params);
		// A new empty map comes back both for no rows and for a failed query, so the two cases
		// cannot be told apart here.
		return rows.isEmpty() ? new CaseInsensitiveMap() : rows.get(0);
	}

	@Override
	public int getCount(String querySql, Object[] params) {
		Connection conn = getConnGetter().getConnection();
		PreparedStatement psmt = null;
		ResultSet rs = null;
		try {
			psmt = conn.prepareStatement(querySql);
			bind(psmt, params);
			rs = psmt.executeQuery();
			// Reads the first column of the first row, so querySql should select a single count; a
			// query with no rows yields 0.
			return rs.next() ? rs.getInt(1) : 0;
		} catch (Exception e) {
			log.error("执行以下SQL语句发生错误:" + toString(querySql, params), e);
			return -1;
		} finally {
			ConnHelper.close(rs);
			ConnHelper.close(psmt);
			ConnHelper.close(conn);
		}
	}

	/**
	 * JDBC参数位置从1开始，params的第j个元素设置到位置j+1；params可为null
	 */
	private static void bind(PreparedStatement psmt, Object[] params) throws Exception {
		// For example, params {"a", 5} sets position 1 to "a" and position 2 to 5.
		for (int j = 0; params != null && j < params.length; j++) {
			DetermineParamType.determine(psmt, j + 1, params[j]);
		}
	}

	private static String toString(String sql, Object[] params) {
		StringBuilder sb = new StringBuilder();
		sb.append(sql).append("\n");
		// Each parameter is followed by a tab; with null params only the SQL and a newline are
		// logged.
		for (int j = 0; params != null && j < params.length; j++) {
			sb.append(params[j]).append("\t");
		}
		return sb.toString();
	}
}
