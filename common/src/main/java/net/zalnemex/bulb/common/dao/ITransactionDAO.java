/*
 * Runs lists of SQL statements as a batch, optionally with parameter arrays.
 */
package net.zalnemex.bulb.common.dao;

import java.util.List;

public abstract interface ITransactionDAO {

	public boolean batch(List<String> sqlList);

	public boolean batch(List<String> sqlList, List<Object[]> valuesList);
}
