/*
 * A lazily created single instance opens SysConfig.xml through Apache Commons XMLConfiguration and
 * looks up string and int values by key. getConfig builds a new configuration on every call, so
 * getString and getInt re-read the file each time.
 */
package net.zalnemex.bulb.common.config;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.XMLConfiguration;

public class SysConfig {
	private static SysConfig sysConf = null;

	private SysConfig() {
	}

	public static final SysConfig getInstance() {
		if (sysConf == null) {
			sysConf = new SysConfig();
		}
		return sysConf;
	}

	public Configuration getConfig() throws ConfigurationException {
		return new XMLConfiguration("SysConfig.xml");
	}

	public String getString(String name) {
		try {
			return getConfig().getString(name);
		} catch (ConfigurationException e) {
			return "";
		}
	}

	public int getInt(String name) {
		try {
			return getConfig().getInt(name);
		} catch (ConfigurationException e) {
			// Any load failure returns 15, whatever key was asked for.
			return 15;
		}
	}
}
