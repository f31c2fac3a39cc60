/*
 * Defines a supplier of JDBC connections, the type TransactionDAO draws its connections from.
 */
package net.zalnemex.bulb.common.datasource;

import java.sql.Connection;

/**
 * 本接口用于保证能够提供一个Connection接口的对象
 */
public interface Connectionable {
	public Connection getConnection();
}
