/*
 * Tests the DAO classes, configuration and utilities directly, without HTTP, on the pool named
 * test that the shared example server registers. The constructor wires a BaseDAO and a
 * SaveOrUpdateUseMapImp to one ProxoolDataSource. Each test writes rows tagged with a fresh mark,
 * so its counts ignore rows that other tests left in table part.
 */
package net.zalnemex.bulb.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.Types;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.common.config.RSAAppParameter;
import net.zalnemex.bulb.common.config.SysConfig;
import net.zalnemex.bulb.common.dao.BaseDAO;
import net.zalnemex.bulb.common.dao.SaveOrUpdateUseMapImp;
import net.zalnemex.bulb.common.dao.TableInfoDAO;
import net.zalnemex.bulb.common.dao.TransactionDAO;
import net.zalnemex.bulb.common.datasource.ProxoolDataSource;
import net.zalnemex.bulb.common.example.ExampleServer;
import net.zalnemex.bulb.common.support.encrypt.Base64Utils;
import net.zalnemex.bulb.common.util.DateUtil;
import net.zalnemex.bulb.common.util.ListMap;
import net.zalnemex.bulb.common.util.ListUtil;
import net.zalnemex.bulb.common.util.MapGetter;
import net.zalnemex.bulb.common.util.StringUtil;
import net.zalnemex.bulb.common.util.timeslice.DayTimeSlice;
import net.zalnemex.bulb.common.util.timeslice.DayTimeSliceParse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.logicalcobwebs.proxool.ProxoolFacade;

/** DAOs on the H2 stand-in (pool "test", table part of example.sql), config and utilities. */
public class LibraryTest {
	private final ProxoolDataSource ds = new ProxoolDataSource();
	private final BaseDAO base = new BaseDAO();
	private final SaveOrUpdateUseMapImp saver = new SaveOrUpdateUseMapImp();
	private final String mark = "p" + System.nanoTime();

	@BeforeClass
	public static void pool() throws Exception {
		ExampleServer.shared(); // its web.xml registers the pool
	}

	public LibraryTest() {
		// The saver reads column names and types through TableInfoDAO and writes through BaseDAO,
		// so both need the connection getter before any test runs.
		base.setConnGetter(ds);
		TableInfoDAO info = new TableInfoDAO();
		info.setConnGetter(ds);
		saver.setBaseDAO(base);
		saver.setTableInfoDAO(info);
	}

	/**
	 * Pairs alternating arguments into a map, e.g. row("a", 1, "b", 2) gives {a=1, b=2}; an odd
	 * count throws ArrayIndexOutOfBoundsException.
	 */
	private Map<String, Object> row(Object... kv) {
		Map<String, Object> m = new HashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	@Test
	public void h9ProxoolDataSourcePoolsByAlias() throws Exception {
		try (Connection c = ds.getConnection()) {
			assertTrue(c.createStatement().executeQuery("select 1").next());
		}
		assertTrue(ProxoolFacade.getSnapshot("test").getAvailableConnectionCount() > 0); // back in the pool
	}

	@Test
	public void h10TableInfo() {
		TableInfoDAO info = new TableInfoDAO();
		info.setConnGetter(ds);
		// Column names come back lower case but the type map is keyed upper case (PRICE), so each
		// lookup needs its own case.
		assertArrayEquals(new String[] { "id", "name", "price" }, info.getColumnNames("part"));
		assertEquals("id", info.getPKColName("part"));
		assertEquals(Integer.valueOf(Types.INTEGER), info.getColumnTypes("part").get("PRICE"));
	}

	@Test
	public void h11SaveAndUpdateFromMap() {
		// saveReturnID gives the new key as a String, hence Integer.valueOf before it is used as
		// the id parameter.
		String id = saver.saveReturnID(row("name", mark, "price", 12), "part");
		assertTrue(saver.update(row("id", Integer.valueOf(id), "price", 15), "part"));
		assertEquals(15, base.execQueryOne("select price from part where id=?", new Object[] { Integer.valueOf(id) }).get("price"));
		assertTrue(saver.save(row("name", mark, "price", 1), "part"));
		assertEquals(2, base.getCount("select count(*) from part where name=?", new Object[] { mark }));
	}

	@Test
	public void ruleMapWithUnknownAndNullKeys() {
		// The save must still succeed when a key differs in case and spaces, names no column, or
		// is null, and a null value must be stored as SQL NULL.
		Map<String, Object> m = row(" NAME ", mark, "bogus", 1, "price", null);
		m.put(null, "x");
		assertTrue(saver.save(m, "part"));
		Map<String, Object> r = base.execQueryOne("select * from part where name=?", new Object[] { mark });
		assertEquals(mark, r.get("name"));
		assertNull(r.get("price"));
	}

	@Test
	public void ruleUpdateWithNoKeyValueIsRefused() {
		// Without the key column id the update has no row to target, so it must return false.
		assertFalse(saver.update(row("name", mark), "part"));
	}

	@Test
	public void h12TransactionBatch() {
		TransactionDAO tx = new TransactionDAO();
		tx.setConnGetter(ds);
		// The parameter arrays pair with the statements by position; the update sees the row the
		// insert made in the same transaction, leaving price 2.
		assertTrue(tx.batch(Arrays.asList("insert into part(name, price) values(?, ?)", "update part set price=? where name=?"),
				Arrays.asList(new Object[] { mark, 1 }, new Object[] { 2, mark })));
		assertEquals(2, base.execQueryOne("select price from part where name=?", new Object[] { mark }).get("price"));
	}

	@Test
	public void ruleFailedTransactionRollsBack() {
		assertEquals(1, base.execInsert("insert into part(name, price) values(?, ?)", new Object[] { mark, 3 }));
		int rows = base.getCount("select count(*) from part", null);
		TransactionDAO tx = new TransactionDAO();
		tx.setConnGetter(ds);
		// The second statement fails on a missing table, so the first one's delete of every row
		// must be undone and the count must stay the same.
		assertFalse(tx.batch(Arrays.asList("delete from part", "delete from no_such_table")));
		assertEquals(rows, base.getCount("select count(*) from part", null));
	}

	@Test
	public void h14RsaKeysFromSysConfig() {
		// The key parts are hex strings; encrypting and then decrypting 20091013 with modPow gives
		// it back only if the modulus and both exponents belong together.
		BigInteger n = new BigInteger(RSAAppParameter.getRSAModulus(), 16);
		BigInteger e = new BigInteger(RSAAppParameter.getRSAPublicExponent(), 16);
		BigInteger d = new BigInteger(RSAAppParameter.getRSAPrivateExponent(), 16);
		BigInteger m = BigInteger.valueOf(20091013);
		assertEquals(m, m.modPow(e, n).modPow(d, n));
		assertEquals(RSAAppParameter.getRSAModulus(), SysConfig.getInstance().getString("rsa.modulus"));
	}

	@Test
	public void h15Utilities() throws Exception {
		assertEquals("设备ab", Base64Utils.decode(Base64Utils.encode("设备ab")));
		assertEquals(12, StringUtil.toInt("12"));
		assertEquals("7", MapGetter.getString(row("n", 7), "n"));
		assertArrayEquals(new Object[] { "a", 1 }, ListUtil.toObjs(Arrays.asList("a", 1)));
		// Join copies sex from the item row with the same id into each main row, so row 1 gets 男
		// while the result still keeps both main rows.
		ListMap main = new ListMap(Arrays.asList(row("id", "1", "name", "a"), row("id", "2", "name", "b")), "id");
		ListMap items = new ListMap(Collections.singletonList(row("id", "1", "sex", "男")), "id");
		List<?> joined = ListMap.Join(main, "id", items, "sex");
		assertEquals(2, joined.size());
		assertEquals("男", ((Map<?, ?>) joined.get(0)).get("sex"));
		// From 10:00 on the 13th to 13:00 on the 16th gives four day slices; the first ends at
		// 23:59:59 and the last at the given end time.
		List<DayTimeSlice> days = new DayTimeSliceParse().parse("2009-9-13 10:00:00", "2009-9-16 13:00:00");
		assertEquals(4, days.size());
		assertEquals("2009-09-13\t2009-09-13 10:00:00\t2009-09-13 23:59:59", days.get(0).toString());
		assertEquals("2009-09-16 13:00:00", DateUtil.toString(days.get(3).getEnd(), "yyyy-MM-dd HH:mm:ss"));
	}
}
