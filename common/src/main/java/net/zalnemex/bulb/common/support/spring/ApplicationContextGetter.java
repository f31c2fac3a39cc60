package net.zalnemex.bulb.common.support.spring;

import org.springframework.context.ApplicationContext;

/**
 * 获取 <code>ApplicationContext</code> 对象接口
 * 
 * @see net.zalnemex.bulb.common.support.spring.filter.ApplicationContextFilter
 */
public interface ApplicationContextGetter
{

    /**
     * 获取 <code>ApplicationContext</code> 对象
     * @return 返回 <code>ApplicationContext</code> 对象
     */
    public ApplicationContext getApplicationContext();

}
