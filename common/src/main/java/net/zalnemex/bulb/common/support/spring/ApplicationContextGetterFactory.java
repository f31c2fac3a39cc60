package net.zalnemex.bulb.common.support.spring;

import net.zalnemex.bulb.common.support.spring.filter.ApplicationContextGetterImp;

/**
 * <code> ApplicationContext</code> 获取类工厂
 * 
 * @see net.zalnemex.bulb.common.support.spring.filter.ApplicationContextFilter
 * @see net.zalnemex.bulb.common.support.spring.ApplicationContextGetter
 */
public class ApplicationContextGetterFactory
{

    /**
     * 获取 <code> ApplicationContextGetter </code> 对象。
     * @return 返回 <code> ApplicationContextGetter </code> 对象
     */
    public static ApplicationContextGetter getApplicationContextGetter()
    {
        // Returns a new getter on every call. All of them read one static ThreadLocal, so each
        // returns the context saved for the calling thread.
        return new ApplicationContextGetterImp();
    }

}
