/*
 * Reads the context that the filter stored for the current thread. It returns null on a thread
 * that has not passed through the filter.
 */
package net.zalnemex.bulb.common.support.spring.filter;

import net.zalnemex.bulb.common.support.spring.ApplicationContextGetter;

import org.springframework.context.ApplicationContext;

/**
 * 从ThreadLocal中获取 <code>ApplicationContext</code> 对象
 * 
 * @see net.zalnemex.bulb.common.support.spring.filter.ApplicationContextFilter
 */
public final class ApplicationContextGetterImp implements ApplicationContextGetter
{

    /**
     * Returns <code>applicationContext</code>
     * @return ApplicationContext object
     * @see net.zalnemex.bulb.common.support.spring.ApplicationContextGetter#getApplicationContext()
     */
    @Override
    public ApplicationContext getApplicationContext()
    {
        // Reads the same static holder that ApplicationContextSaverImp writes to.
        return ApplicationContextThreadLocal.getApplicationContextThreadLocal().get();
    }

}
