package net.zalnemex.bulb.common.support.spring;

import org.springframework.context.ApplicationContext;

/**
 * 保存 <code>ApplicationContext</code> 对象接口
 * 
 * @see net.zalnemex.bulb.common.support.spring.filter.ApplicationContextFilter
 */
public interface ApplicationContextSaver
{

    /**
     * 保存 <code>ApplicationContext</code> 对象
     * @param applicationContext <code>ApplicationContext</code> 对象
     */
    public void saveApplicationContext(ApplicationContext applicationContext);

}
