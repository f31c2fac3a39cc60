/*
 * Renders the navigation bar for a pager whose state a controller tag with the same controllerID
 * stored in page scope earlier in the page. It reads the row count, SQL, action, page count,
 * current page and page size from attributes named _<controllerID>_... It writes a hidden
 * post-back form that carries the count and the SQL, and can also copy in the current request
 * parameters. It then writes a summary, the page links and a goPage<controllerID> script. Nothing
 * is written when the row-count attribute is absent.
 */
package net.zalnemex.bulb.common.web.page;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;

/**
 * 分页链接标签，仅作为导航输出
 * */
public class PageContButtonTag extends SimpleTagSupport {
	/**
	 * Suffix for every attribute, form, field and script name, so that several pagers on one page
	 * stay apart.
	 */
	private String controllerID;
	//需要追加参数
	private boolean appendParam = false;
	
	public void setAppendParam(boolean appendParam) {
		this.appendParam = appendParam;
	}

	public void setControllerID(String controllerID) {
		this.controllerID = controllerID;
	}

	// escapes text for use inside a double-quoted HTML attribute
	private static String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		// The ampersand is replaced first so that the entities added by the later replacements are
		// not escaped again.
		return value.replace("&", "&amp;").replace("\"", "&quot;")
				.replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
	}

	public void doTag() throws JspException, IOException {
		PageContext pageContext = (PageContext) this.getJspContext();
		HttpServletRequest request = (HttpServletRequest) pageContext
				.getRequest();
		// Scope 1 is PageContext.PAGE_SCOPE. A missing count means the controller tag stored no
		// results, for example because its SQL check failed.
		if (pageContext.getAttribute("_" + this.controllerID + "_rowCount", 1) == null) {
			return;
		}
		String rowCount = pageContext.getAttribute(
				"_" + this.controllerID + "_rowCount", 1) + "";
		String sql = (String) pageContext.getAttribute("_" + this.controllerID + "_sql",
				1);
		String action = (String) pageContext.getAttribute(
				"_" + this.controllerID + "_action", 1);
		String pageCount = pageContext.getAttribute(
				"_" + this.controllerID + "_pageCount", 1)
				+ "";
		String currentPageNum = pageContext.getAttribute(
				"_" + this.controllerID + "_currentPageNum", 1)
				+ "";
		String pageRow = pageContext.getAttribute(
				"_" + this.controllerID + "_pageRow", 1)
				+ "";
		StringBuilder sb = new StringBuilder();

		sb.append("<form name=\"frmPageCont" + this.controllerID
				+ "\" style=\"margin:0px; padding:0px;\"" + "action=\""
				+ escapeHtml(action) + "\" method=\"post\">");
		// Posting the count back lets the controller tag skip its count query on the next request.
		sb
				.append("<input type=\"hidden\" name=\"_" + this.controllerID
						+ "_rowcount\" value=\"" + rowCount + "\"/>");
		sb.append("<input type=\"hidden\" name=\"_" + this.controllerID
				+ "_sql\" value=\"" + escapeHtml(sql) + "\"/>");
		// Stays empty until goPage writes the chosen page number into it through this id.
		sb.append("<input type=\"hidden\" name=\"_" + this.controllerID
				+ "_pagenum\" id=\"_" + this.controllerID + "_pagenum\"/>");
		
		if(appendParam) {
			Map map = request.getParameterMap();
			Set set = map.keySet();
			Iterator iter = set.iterator();
			while (iter.hasNext()) {
				String key = iter.next().toString();
				// This pager's own paging fields are either written above or left out.
				if (key.equals("_" + this.controllerID + "_sql")
						|| key.equals("_" + this.controllerID + "_rowcount")
						|| key.equals("_" + this.controllerID + "_pagenum")
						|| key.equals("_" + this.controllerID + "_sql_other")
						|| key.equals("_" + this.controllerID + "_rowcount_other")
						|| key.equals("_" + this.controllerID + "_pagenum_other")) {
					continue;
				}
				// Keys with none of the paging markers are copied with all their values. Keys of
				// other pagers are renamed with an _other suffix and keep only their first value,
				// for example _b_pagenum=3 becomes _b_pagenum_other=3, so that a controller can
				// fall back to them. Keys that already contain _other are dropped.
				if (key.indexOf("_rowcount") <= -1 && key.indexOf("_sql") <= -1
						&& key.indexOf("_pagenum") <= -1) {
					String[] vs = (String[]) map.get(key);
					for (int i = 0, e = vs.length; i < e; i++) {
						sb.append("<input type=\"hidden\" name=\"" + escapeHtml(key)
								+ "\" value=\"" + escapeHtml(vs[i]) + "\"/>");
					}
				} else if (key.indexOf("_other") < 0) {
					sb.append("<input type=\"hidden\" name=\"" + escapeHtml(key)
							+ "_other\" value=\"" + escapeHtml(request.getParameter(key))
							+ "\"/>");
				}
			}
		}
		sb.append("</form>");
		sb.append("\n <div class=\"pageContStyle\">");
		// Zero rows show only the no-data message and no links.
		if ("0".equals(rowCount)) {
			sb.append("<span style='color:red'>未检索到相关数据</span>");
		} else {
			sb.append("总记录数:" + rowCount + "&nbsp;&nbsp;每页:" + pageRow
					+ "条&nbsp;&nbsp;当前页数:" + currentPageNum + "/" + pageCount);
			// Example: on page 3 of 5 these links go to pages 1 and 2, and the block below links
			// to 4 and 5. Page 1 gets no first or previous link, and the last page gets no next or
			// last link.
			if (!"1".equals(currentPageNum)) {
				sb.append(" <a href=\"javascript:goPage" + this.controllerID
						+ "(1);\">首页</a>");
				sb.append(" <a href=\"javascript:goPage" + this.controllerID
						+ "(" + (Integer.parseInt(currentPageNum) - 1)
						+ ");\">上一页</a>");
			}
			if (!pageCount.equals(currentPageNum)) {
				sb.append(" <a href=\"javascript:goPage" + this.controllerID
						+ "(" + (Integer.parseInt(currentPageNum) + 1)
						+ ");\">下一页</a>");
				sb.append(" <a href=\"javascript:goPage" + this.controllerID
						+ "(" + pageCount + ");\">尾页</a>");
			}
			// The jump button passes -1, which tells goPage to read this text box instead.
			sb.append("&nbsp;&nbsp;<input type=\"text\" id=\"page_number_"
					+ this.controllerID
					+ "\" name=\"_page_button\" value=\"1\" size=\"1\" maxlength=\"5\"/>");
			sb
					.append("<input type=\"button\" name=\"_page_button\" value=\"跳转\" onclick=\"goPage"
							+ this.controllerID + "(-1);\"/>");
		}
		sb.append("</div>");
		// The script accepts only digits from 1 up to the page count fixed when the page is
		// rendered. It stores the number in the hidden field and submits the form, and any other
		// input raises an alert.
		sb
				.append("\n <script type=\"text/javascript\">"
						+ "function goPage"
						+ this.controllerID
						+ "(pagenum"
						+ this.controllerID
						+ "){"
						+ "if(pagenum"
						+ this.controllerID
						+ "==-1){"
						+ "pagenum"
						+ this.controllerID
						+ "=document.getElementById(\"page_number_"
						+ this.controllerID
						+ "\").value;"
						+ "}"
						+ "if(/^[0-9]+$/.test(pagenum"
						+ this.controllerID
						+ ")&&pagenum"
						+ this.controllerID
						+ ">0&&pagenum"
						+ this.controllerID
						+ "<="
						+ pageCount
						+ "){"
						+ "document.getElementById(\"_"
						+ this.controllerID
						+ "_pagenum\").value=pagenum"
						+ this.controllerID
						+ ";"
						+ "frmPageCont"
						+ this.controllerID
						+ ".submit();"
						+ "}else{"
						+ "alert(\"请输入一个1-"
						+ pageCount
						+ "之间的数字\");}").append("}</script>");
		pageContext.getOut().write(sb.toString());
	}

	/**
	 * A standalone console check unrelated to doTag: it loops over an empty array, then prints two
	 * fixed lines.
	 */
	public static void main(String[] args) {
		String[] a = new String[0];
		for (String s : a) {
			System.out.println(s);
		}
		System.out.println("access");
		String w = 11 + " ";
		w += "from tab1 from ";
		System.out.println(w);
	}
}
