/*
 * End-to-end tests that send real HTTP requests to the example webapp on one shared embedded
 * server, then check the responses and the log files the library writes. Requests from http()
 * share one JVM-wide CookieManager, hence one session; each test marks its requests with a fresh
 * string so it can find its own lines in logs that all tests append to.
 */
package net.zalnemex.bulb.common;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.zalnemex.bulb.common.example.ExampleServer;
import net.zalnemex.bulb.common.log.exceptionLog.ExceptionLogFilter;
import net.zalnemex.bulb.common.support.spring.ApplicationContextGetterFactory;

import org.junit.BeforeClass;
import org.junit.Test;

/** Filters, tags, advices and the error page, through the example webapp over HTTP (one session). */
public class ExampleWebTest {
	/**
	 * Form body that pages the query of the tag named _all; the caller appends the page number,
	 * e.g. ALL + "3" asks for page 3.
	 */
	private static final String ALL = "_all_sql=select+id,+name,+model+from+machine&_all_rowcount=5&_all_pagenum=";
	private static String base;
	private final String mark = "m" + System.nanoTime();

	@BeforeClass
	public static void start() throws Exception {
		base = ExampleServer.shared();
		// Installing a default cookie handler makes HttpURLConnection send back the session
		// cookie, so later requests join the session the first one opened.
		CookieHandler.setDefault(new CookieManager());
	}

	/** GET, or POST when form is given: "status\nbody" */
	static String http(String path, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
		if (form != null) {
			// With output enabled, HttpURLConnection sends a POST carrying the form as its body.
			c.setDoOutput(true);
			c.getOutputStream().write(form.getBytes(UTF_8));
		}
		// For status 400 and up getInputStream throws, so the body comes from the error stream,
		// which may be null when the response has none.
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		return c.getResponseCode() + "\n" + (in == null ? "" : new String(in.readAllBytes(), UTF_8));
	}

	static String log(String name) throws Exception {
		return new String(Files.readAllBytes(ExampleServer.root.resolve("WEB-INF/logs/example/" + name + ".log")), UTF_8);
	}

	@Test
	public void h1IPFilterLetsListedAddressIn() throws Exception {
		assertTrue(http("machines.jsp", null).startsWith("200"));
	}

	@Test
	public void ruleAddressNotOnTheListGets403() throws Exception {
		try (Socket s = new Socket(InetAddress.getByName("127.0.0.1"), new URL(base).getPort(),
				InetAddress.getByName("127.0.0.2"), 0)) {
			s.getOutputStream().write("GET /example/machines.jsp HTTP/1.0\r\n\r\n".getBytes(UTF_8));
			assertTrue(new String(s.getInputStream().readAllBytes(), UTF_8).startsWith("HTTP/1.1 403"));
		}
	}

	@Test
	public void h2ExceptionLogFilterLogsAndShowsErrorPage() throws Exception {
		// A page number that is not numeric makes the paging tag throw, which must yield the 500
		// error page and an exception log naming PageControllerTag.doTag.
		String r = http("machines.jsp?_all_pagenum=x" + mark, null);
		assertTrue(r, r.startsWith("500") && r.contains("系统出错"));
		assertTrue(log("exception").contains("ErrorLog,V1.0,"));
		assertTrue(log("exception").contains("PageControllerTag.doTag"));
	}

	@Test
	public void ruleSecondFailureOnOneRequestGetsPlain500() throws Exception {
		Map<String, Object> attrs = new HashMap<>();
		attrs.put("bulb_common_exceptionfilter_counter", 1); // this request has failed once already
		int[] sent = { 0 };
		// Dynamic proxies implement the servlet interfaces: the request keeps attributes in the
		// map and answers all other calls with null, while the response records only the status
		// given to sendError.
		HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> m.getName().equals("getAttribute")
						? attrs.get(a[0]) : m.getName().equals("setAttribute") ? attrs.put((String) a[0], a[1]) : null);
		HttpServletResponse res = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpServletResponse.class }, (p, m, a) -> m.getName().equals("sendError") ? sent[0] = (Integer) a[0] : null);
		// The chain throws as if the error page itself failed; with the counter already at 1, the
		// filter must send a plain 500 and raise the counter to 2 instead of forwarding again.
		new ExceptionLogFilter().doFilter(req, res, (q, s) -> {
			throw new ServletException("error page failed");
		});
		assertEquals(500, sent[0]);
		assertEquals(2, attrs.get("bulb_common_exceptionfilter_counter"));
	}

	@Test
	public void h3VisitLogFilterLogsListedRequests() throws Exception {
		http("machines.jsp?model=" + mark, null);
		assertTrue(log("visit").contains("/example/machines.jsp,{[model=" + mark + "]}"));
		http("error.jsp?model=" + mark, null); // only a part of an excluded URI
		assertTrue(log("visit").contains("/example/error.jsp,{[model=" + mark + "]}"));
	}

	@Test
	public void ruleVisitLogSkipsUnlistedAndExcludedUrls() throws Exception {
		http("login.jsp?accountId=3&account=" + mark, null); // on logFilter.noFilterURIList
		http("favicon.ico?m=" + mark, null); // suffix not on logFilter.filterList
		assertFalse(log("visit").contains(mark));
	}

	@Test
	public void h4TimingOfRequestsAndDaoCalls() throws Exception {
		http("login.jsp?accountId=4&account=" + mark, null);
		http("machines.jsp", null);
		String log = log("excutetime");
		assertTrue(log.contains(",4," + mark + ","));
		assertTrue(log.contains("/example/machines.jsp{},net.zalnemex.bulb.common.log.excutetimeLog.doFilter,success"));
		// (?s) lets .* cross lines; one line must hold the account, a time in ms and a successful
		// IBaseDAO.execQuery.
		assertTrue(log.matches("(?s).*,4," + mark + ",\\d+\\(ms\\),[^\n]*IBaseDAO\\.execQuery,success.*"));
	}

	@Test
	public void h5OperationLogOfDaoCalls() throws Exception {
		http("machines.jsp?model=" + mark, null);
		// The count query wraps the page query in a subselect with top 100000000, and the model
		// filter is bound as the like pattern %mark%.
		assertTrue(log("operation").contains("IBaseDAO.getCount,{[select count(*) from (select top 100000000  id, name, "
				+ "model from machine where model like ?) tab1],[%" + mark + "%]},{int: 0}"));
	}

	@Test
	public void h6LoginLog() throws Exception {
		http("login.jsp?accountId=6&account=" + mark, null);
		assertTrue(log("login").matches("(?s).*loginLog,V1\\.0,true,[-0-9 :]+,127\\.0\\.0\\.1,\\w+,6," + mark + "\n.*"));
	}

	@Test
	public void h7Log4jConfigLoadedWithWebappValues() throws Exception {
		for (String name : new String[] { "exception", "excutetime", "login", "operation", "visit" }) {
			assertTrue(name, Files.exists(ExampleServer.root.resolve("WEB-INF/logs/example/" + name + ".log")));
		}
	}

	@Test
	public void h8ContextOnlyOnRequestThreads() throws Exception {
		assertNull(ApplicationContextGetterFactory.getApplicationContextGetter().getApplicationContext());
		// login.jsp takes its bean from the context of the thread serving it
		assertTrue(http("login.jsp?accountId=8&account=" + mark, null).startsWith("200\n登录成功：" + mark));
	}

	@Test
	public void h13PagingTags() throws Exception {
		String first = http("machines.jsp?model=ZL", null);
		assertTrue(first.contains("总记录数:5") && first.contains("<td>2</td>") && !first.contains("<td>3</td>"));
		assertTrue(first.contains("<input type=\"hidden\" name=\"_all_pagenum\" id=\"_all_pagenum\"/>"));
		assertTrue(first.contains("总记录数:2") && first.contains("<td>4</td>")); // PageController4ParamsTag
		assertTrue(first.contains("<input type=\"hidden\" name=\"model\" value=\"ZL\"/>"));
		// Posting ALL for page 3 reaches the last page: 5 rows at 2 per page make ceil(5/2) = 3
		// pages, so page 3 holds only row 5.
		String last = http("machines.jsp", ALL + "3");
		assertTrue(last.contains("当前页数:3/3") && last.contains("<td>5</td>") && !last.contains("<td>4</td>"));
	}

	@Test
	public void rulePagePastTheLastIsEmpty() throws Exception {
		// A page past the last is not clamped: the response is still 200 with 9/3 in the header,
		// but it has no table cells.
		String r = http("machines.jsp", ALL + "9");
		assertTrue(r.startsWith("200") && r.contains("当前页数:9/3") && !r.contains("<td>"));
	}
}
