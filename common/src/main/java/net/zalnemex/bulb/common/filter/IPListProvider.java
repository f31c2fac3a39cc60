/*
 * Supplies the allowed remote addresses that IPFilter compares each request against.
 */
package net.zalnemex.bulb.common.filter;

import java.util.List;

/**
 * 本接口用于定义一个IPListProvider(IP允许访问地址的提供类).
 */
public interface IPListProvider {
	public List<String> getIPList();
}
