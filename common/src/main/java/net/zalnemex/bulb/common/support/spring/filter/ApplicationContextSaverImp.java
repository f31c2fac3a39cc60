/*
 * Writes the context into the shared per-thread holder. The class is package-private, so it can
 * only be created from within this package, for example by the filter's init.
 */
package net.zalnemex.bulb.common.support.spring.filter;

import net.zalnemex.bulb.common.support.spring.ApplicationContextSaver;

import org.springframework.context.ApplicationContext;

/**
 * 保存 <code>ApplicationContext</code> 对象到ThreadLocal
 * 
 * @see net.zalnemex.bulb.common.support.spring.filter.ApplicationContextFilter
 */
final class ApplicationContextSaverImp implements ApplicationContextSaver
{

    /**
     * Holds no state; every instance writes to the same static holder.
     */
    public ApplicationContextSaverImp()
    {
    }

    /**
     * 保存 <code>ApplicationContext</code> 对象到ThreadLocal
     * @param applicationContext ApplicationContext对象
     * @see net.zalnemex.bulb.common.support.spring.ApplicationContextSaver#saveApplicationContext(
     * org.springframework.context.ApplicationContext)
     */
    @Override
    public void saveApplicationContext(ApplicationContext applicationContext)
    {
        // Replaces whatever this thread held before, including a context left over from an earlier
        // request on a pooled thread.
        ApplicationContextThreadLocal.getApplicationContextThreadLocal().set(applicationContext);
    }

}
