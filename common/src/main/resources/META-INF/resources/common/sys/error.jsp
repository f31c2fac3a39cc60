<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%><%
	// ExceptionLogFilter转发到本页；出错信息在request属性errormessage中
	response.setStatus(500);
	Object msg = request.getAttribute("errormessage");
%><!DOCTYPE html>
<html>
<head><title>系统出错</title></head>
<body>
<h3>系统出错，请稍后再试或联系管理员。</h3>
<p><%= msg == null ? "" : org.apache.commons.lang.StringEscapeUtils.escapeHtml(msg.toString()) %></p>
</body>
</html>
