<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.*,org.apache.commons.lang.StringEscapeUtils"%>
<%@ taglib prefix="page" uri="http://zalnemex.net/bulb/common/page"%>
<%!
	// 一页数据的表格行；list为分页标签放入page属性的行列表
	@SuppressWarnings("unchecked")
	private void rows(JspWriter out, Object list) throws java.io.IOException {
		for (Map<String, Object> r : list == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) list) {
			out.write("<tr><td>" + r.get("id") + "</td><td>" + StringEscapeUtils.escapeHtml(String.valueOf(r.get("name")))
					+ "</td><td>" + StringEscapeUtils.escapeHtml(String.valueOf(r.get("model"))) + "</td></tr>\n");
		}
	}
%>
<!DOCTYPE html>
<html>
<head><title>设备列表</title></head>
<body>
<h3>全部设备</h3>
<page:pageController controllerID="all" sql="select id, name, model from machine" pageRow="2"/>
<table border="1">
<tr><th>编号</th><th>名称</th><th>型号</th></tr>
<% rows(out, pageContext.getAttribute("all")); %>
</table>
<page:pageContButton controllerID="all"/>

<form method="get">型号：<input type="text" name="model"/><input type="submit" value="查询"/></form>
<% String model = request.getParameter("model");
	if (model != null) { %>
<h3>型号含“<%= StringEscapeUtils.escapeHtml(model) %>”的设备</h3>
<page:pageController4Params controllerID="found" sql="select id, name, model from machine where model like ?"
	params='<%= new Object[] { "%" + model + "%" } %>' pageRow="2"/>
<table border="1">
<tr><th>编号</th><th>名称</th><th>型号</th></tr>
<% rows(out, pageContext.getAttribute("found")); %>
</table>
<page:pageContButton controllerID="found" appendParam="true"/>
<% } %>
</body>
</html>
