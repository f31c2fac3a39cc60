package net.zalnemex.bulb.common.dao;

import java.util.List;
import java.util.Map;

/**
 * Callers in this package build SQL with ? placeholders and pass params in placeholder order.
 * execQueryOne's row is read by column alias, as "id" in saveReturnID.
 */
public interface IBaseDAO {

	/**
	 * 执行insert语句
	 * 
	 * @param insertSql
	 *            insert语句
	 * @param params
	 *            存放参数的数组，要注意参数的类型要与数据库一致，否则可能会报错。
	 * @return 返回int类型，大于0表示执行成功
	 */
	public int execInsert(String insertSql, Object params[]);

	/**
	 * 执行update语句
	 * 
	 * @param updateSql
	 *            update语句
	 * @param params
	 *            存放参数的数组，要注意参数的类型要与数据库一致，否则可能会报错。
	 * @return 返回int类型，大于0表示执行成功
	 */
	public int execUpdate(String updateSql, Object params[]);

	/**
	 * 执行select语句，返回List封装的中Map
	 * 
	 * @param querySql
	 *            select语句
	 * @param params
	 *            存放参数的数组，要注意参数的类型要与数据库一致，否则可能会报错。
	 * @return 返回List封装的Map
	 */
	public List<Map<String, Object>> execQuery(String querySql, Object params[]);

	/**
	 * 执行select语句,返回一行数据
	 * 
	 * @param querySql
	 *            select语句
	 * @param params
	 *            存放参数的数组，要注意参数的类型要与数据库一致，否则可能会报错。
	 * @return OneRow封装的Map
	 */
	public Map<String, Object> execQueryOne(String querySql, Object params[]);

	/**
	 * 获取符合条件的行数
	 * 
	 * @param querySql
	 *            select语句
	 * @param params
	 *            存放参数的数组，要注意参数的类型要与数据库一致，否则可能会报错。
	 * @return 返回int类型，代表获取的行数。
	 */
	public int getCount(String querySql, Object params[]);
}
