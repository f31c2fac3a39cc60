/*
 * Makes the Spring web application context available to code running on the request thread,
 * without that code needing the servlet objects. For each request it looks up the context from the
 * servlet context and stores it in a per-thread holder through an ApplicationContextSaver, then
 * passes the request on. init must run before any doFilter call, because it creates the saver that
 * doFilter uses.
 */
package net.zalnemex.bulb.common.support.spring.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import net.zalnemex.bulb.common.support.spring.ApplicationContextSaver;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Spring <code>ApplicationContext</code> Filter
 * 该类用于获取<code>ApplicationContext</code>对象，然后保存该对象到ThreadLocal<br>
 * 为Spring bean提供获取 <code>ApplicationContext</code> 对象的解决方案。<br>
 * 
 * @see net.zalnemex.bulb.common.support.spring.ApplicationContextGetter
 * @see net.zalnemex.bulb.common.support.spring.ApplicationContextGetterFactory
 * @see net.zalnemex.bulb.common.support.spring.ApplicationContextSaver
 */
public class ApplicationContextFilter implements Filter
{

    /**
     * ApplicationContextSaver <code>ApplicationContextSaver</code> object
     */
    private ApplicationContextSaver ctxSaver = null;

    
    /**
     * 获取 <code>ApplicationContext</code> object 后保存到ThreadLocal
     * @param httpServletRequest The httpServletRequest
     * @param httpServletResponse The httpServletResponse
     * @param filterChain The filterChain
     * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, 
     *      javax.servlet.ServletResponse, javax.servlet.FilterChain)
     */
    public void doFilter(ServletRequest httpServletRequest,
            ServletResponse httpServletResponse, FilterChain filterChain)
             throws IOException, ServletException
    {
        // getSession() with no arguments creates a session when the request has none, so every
        // request through this filter ends up with a session.
        HttpSession session = ((HttpServletRequest) httpServletRequest)
                .getSession();
        ServletContext servletContext = session.getServletContext();
        // Returns null when no root web application context is registered, and that null is then
        // stored for this thread.
        WebApplicationContext applicationContext = WebApplicationContextUtils
                .getWebApplicationContext(servletContext);

        // The context is stored before the chain runs so that any code further down on the same
        // thread can read it through ApplicationContextGetterFactory.
        getApplicationContextSaver().saveApplicationContext(applicationContext);

        filterChain.doFilter(httpServletRequest,httpServletResponse);
    }

    /**
     * 初始化 ApplicationContextSaver 对象
     * @param filterConfig The filterConfig
     * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
     */
    public void init(FilterConfig filterConfig) throws ServletException
    {
        // A single saver instance serves all requests; each one writes only to its own thread's
        // slot.
        this.ctxSaver = new ApplicationContextSaverImp();
    }

    /**
     * 获取ApplicationContextSaver对象
     * @return ApplicationContextSaver 对象
     */
    private ApplicationContextSaver getApplicationContextSaver()
    {
        return ctxSaver;
    }

    /**
     * @see javax.servlet.Filter#destroy()
     */
    public void destroy()
    {
    }


}
