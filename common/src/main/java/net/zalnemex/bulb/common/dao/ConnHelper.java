/*
 * Static closers for a JDBC connection, statement or result set that skip null and never throw.
 * Any failure from close() is logged and swallowed, so a finally block cannot mask the original
 * exception.
 */
package net.zalnemex.bulb.common.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.log4j.Logger;

/**
 * 关闭数据库资源。null 可以传入；关闭时的错误只记录日志，不抛出。
 */
public class ConnHelper {
	private static Logger log = Logger.getLogger(ConnHelper.class);

	public static void close(Connection conn) {
		try {
			if (conn != null) {
				conn.close();
			}
		} catch (Exception e) {
			log.error("关闭Connection时出错", e);
		}
	}

	public static void close(Statement stmt) {
		try {
			if (stmt != null) {
				stmt.close();
			}
		} catch (Exception e) {
			log.error("关闭Statement时出错", e);
		}
	}

	public static void close(ResultSet rs) {
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (Exception e) {
			log.error("关闭ResultSet时出错", e);
		}
	}
}
