/*
 * Keeps one static ThreadLocal that the saver and getter share, giving each thread its own context
 * slot.
 */
package net.zalnemex.bulb.common.support.spring.filter;

import org.springframework.context.ApplicationContext;

/**
 * 该类用于存放和获取 <code>ApplicationContext </code> 对象
 */
final class ApplicationContextThreadLocal
{

    /**
     * 用于保存 <code>ApplicationContext</code> 对象的ThreadLocal
     */
    private static ThreadLocal<ApplicationContext> springHolderThreadLocal = new ThreadLocal<ApplicationContext>();

    /**
     * 获取ApplicationContext的ThreadLocal对象
     * @return ThreadLocal<ApplicationContext> 对象
     */
    static ThreadLocal<ApplicationContext> getApplicationContextThreadLocal()
    {
        // Returns the single shared instance, so saver and getter always see the same per-thread
        // value.
        return springHolderThreadLocal;
    }

}
