/*
 * Follows the same paging flow as PageController4ParamsTag but has no positional parameters and no
 * _other fallbacks. The SQL comes from the sql attribute or from the posted _<controllerID>_sql
 * field. Rows are counted unless _<controllerID>_rowcount was posted. One page is then fetched
 * through a row_number wrapper and stored in page scope together with the state PageContButtonTag
 * reads.
 */
package net.zalnemex.bulb.common.web.page;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import net.zalnemex.bulb.common.dao.IBaseDAO;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * SQL分页实现
 * */
public class PageControllerTag extends SimpleTagSupport {
	private String controllerID;
	private String sql = null;
	private String actionPage = null;
	private int pageRow;

	public void setSql(String sql) {
		this.sql = sql;
	}

	public void setActionPage(String actionPage) {
		this.actionPage = actionPage;
	}

	public void setPageRow(int pageRow) {
		this.pageRow = pageRow;
	}

	public void setControllerID(String controllerID) {
		this.controllerID = controllerID;
	}

	public void doTag() throws JspException, IOException {
		PageContext pageContext = (PageContext) this.getJspContext();
		HttpServletRequest request = (HttpServletRequest) pageContext
				.getRequest();
		// With no SQL from either the attribute or the request, this writes a no-data table row
		// and stores nothing.
		if (sql == null || "".equals(sql)) {
			if (request.getParameter("_" + controllerID + "_sql") == null) {
				pageContext
						.getOut()
						.write(
								"<tr><td colspan='10'><span style='color:red'>未检索到相关数据</span></tr></td>");
				return;
			} else {
				sql = request.getParameter("_" + controllerID + "_sql");
			}
		}
		if (actionPage == null) {

			actionPage = request.getRequestURI();

		}

		String sqlValue = sql.trim();
		Integer rowCount = null;

		if (request.getParameter("_" + controllerID + "_rowcount") == null) {

			String nsql = "select count(*) from (select top 100000000 "
					+ sqlValue.substring(6)
					+ ") tab1";
			// Passes an empty parameter array here and to the page query.
			rowCount = this.getBaseDAO(request).getCount(nsql, new Object[0]);

			if (rowCount == null || rowCount < 0) {
				pageContext.getOut().write(
						"<br/><div>SQL语句异常，无法获取数据</div><br/>");
				return;
			}
		} else {
			rowCount = Integer.valueOf(request.getParameter("_" + controllerID
					+ "_rowcount"));
		}

		// A pageRow below 1 falls back to 10. Pages come from ceiling division, so 25 rows at 10
		// per page give 3 pages.
		if (pageRow < 1)
			pageRow = 10;

		int pageCount = rowCount / pageRow;
		if (rowCount % pageRow > 0)
			pageCount++;

		String pageNum = "1";
		// A missing or empty _pagenum means page 1. Page 2 at 10 rows per page gives rowBegin 10
		// and rowEnd 20.
		if (request.getParameter("_" + controllerID + "_pagenum") == null || 
				"".equals(request.getParameter("_" + controllerID + "_pagenum"))) {
			
			pageNum = "1";

		} else {
			pageNum = request.getParameter("_" + controllerID + "_pagenum");
		}
		int rowBegin = (Integer.parseInt(pageNum) - 1) * pageRow;
		int rowEnd = Integer.parseInt(pageNum) * pageRow;

		List<Map<String, Object>> list = null;
		// Keeps only the rows numbered above rowBegin within the first rowEnd rows, for example
		// rows 11 to 20.
		if (sqlValue.indexOf("select") == 0 && sqlValue.indexOf(" top ") <= 0) {
			// 此处sql语法必须select开头 ,不包括SQL TOP关键字
			String nsql = "select * from (select row_number() over(order by tmp_id) rownum,* from (select top "
					+ rowEnd
					+ " tmp_id=0,"
					+ sqlValue.substring(6)
					+ ") tab1 ) tab2 where rownum>" + rowBegin;

			list = this.getBaseDAO(request).execQuery(nsql, new Object[0]);

			// The row list goes under the controllerID, and the remaining attributes feed
			// PageContButtonTag.
			pageContext.setAttribute(controllerID, list, PageContext.PAGE_SCOPE);

			pageContext.setAttribute("_" + controllerID + "_rowCount", rowCount,
					PageContext.PAGE_SCOPE);

			pageContext.setAttribute(
					"_" + controllerID + "_currentPageNum", pageNum,
					PageContext.PAGE_SCOPE);

			pageContext.setAttribute("_" + controllerID + "_pageCount",
					pageCount, PageContext.PAGE_SCOPE);
			pageContext.setAttribute("_" + controllerID + "_sql", sql,
					PageContext.PAGE_SCOPE);
			pageContext.setAttribute("_" + controllerID + "_action", actionPage,
					PageContext.PAGE_SCOPE);
			pageContext.setAttribute("_" + controllerID + "_pageRow", pageRow,
					PageContext.PAGE_SCOPE);
		} else {
			pageContext
					.getOut()
					.write(
							"<br/><div>SQL语句必需以select开头,必需不包含SQL TOP关键字</div><br/>");
		}

	}

	/**
	 * Looks up the bean named baseDAO in the root web application context.
	 * getRequiredWebApplicationContext throws IllegalStateException if no context exists.
	 */
	public IBaseDAO getBaseDAO(HttpServletRequest request) {
		WebApplicationContext ctx = WebApplicationContextUtils
				.getRequiredWebApplicationContext(request.getSession()
						.getServletContext());
		IBaseDAO baseDAO = (IBaseDAO) ctx.getBean("baseDAO");
		return baseDAO;
	}
}
