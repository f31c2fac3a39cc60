package net.zalnemex.bulb.common.example;

import java.util.List;

import net.zalnemex.bulb.common.filter.IPListProvider;

/** The example's allow-list for IPFilter, filled from the Spring XML. */
public class ExampleIPList implements IPListProvider {
	private List<String> ipList;

	public List<String> getIPList() {
		return ipList;
	}

	public void setIPList(List<String> ipList) {
		this.ipList = ipList;
	}
}
