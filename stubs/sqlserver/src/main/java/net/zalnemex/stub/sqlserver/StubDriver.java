package net.zalnemex.stub.sqlserver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the T-SQL database server (and its JDBC driver) that the library
 * net.zalnemex.bulb.common sends its SQL to; no such server can be had here. A URL
 * "jdbc:sqlserver-stub:REST" opens the H2 database "jdbc:h2:REST" in H2's MSSQLServer mode.
 * Statements pass through unchanged, except the forms of the library's SQL that H2 rejects or reads
 * otherwise (a column named rownum),
 * which {@link #rewrite} turns into H2's equivalent.
 */
public class StubDriver implements Driver {
	public static final String PREFIX = "jdbc:sqlserver-stub:";
	private static final String MODE = ";MODE=MSSQLServer;DATABASE_TO_LOWER=TRUE"
			+ ";CASE_INSENSITIVE_IDENTIFIERS=TRUE";
	/** "select top n tmp_id=0, ..." : the select item "alias=value" */
	private static final Pattern ALIAS_FIRST = Pattern.compile("(?i)(\\btop\\s+\\d+\\s+)(\\w+)\\s*=\\s*(\\w+)\\s*,");
	/** "row_number() over(...) rownum ... where rownum>n" : a column named rownum, H2's own row counter */
	private static final Pattern ROWNUM = Pattern.compile("(?i)\\brownum\\b(?!\\s*\\()");
	/** "insert ... select Scope_Identity() as id" sent as one batch */
	private static final Pattern INSERT_IDENTITY = Pattern
			.compile("(?is)\\s*(insert\\s.*?)\\s+(select\\s+scope_identity\\(\\)(?:\\s+as\\s+\\w+)?)\\s*;?\\s*");

	static {
		try {
			DriverManager.registerDriver(new StubDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private final Driver h2 = new org.h2.Driver();

	static String rewrite(String sql) {
		sql = ALIAS_FIRST.matcher(sql).replaceAll("$1$3 as $2,");
		sql = ROWNUM.matcher(sql).replaceAll("\"rownum\"");
		Matcher m = INSERT_IDENTITY.matcher(sql);
		// the identity is read over the rows the insert made, in one statement
		return m.matches() ? m.group(2) + " from final table (" + m.group(1) + ")" : sql;
	}

	/** Rewrites the SQL text handed to prepare*, execute* and addBatch of a connection or statement. */
	private static Object wrap(Object target, Class<?> type) {
		return Proxy.newProxyInstance(StubDriver.class.getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
			String n = m.getName();
			if (args != null && args.length > 0 && args[0] instanceof String
					&& (n.startsWith("prepare") || n.startsWith("execute") || n.equals("addBatch"))) {
				args[0] = rewrite((String) args[0]);
			}
			Object r;
			try {
				r = m.invoke(target, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			return n.equals("createStatement") ? wrap(r, Statement.class) : r;
		});
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Connection c = h2.connect("jdbc:h2:" + url.substring(PREFIX.length()) + MODE, info);
		return (Connection) wrap(c, Connection.class);
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
