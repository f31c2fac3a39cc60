/*
 * Reads the three RSA key parts (modulus, public exponent and private exponent) as strings from
 * the shared SysConfig XML configuration. Each call reloads that configuration.
 */
package net.zalnemex.bulb.common.config;

import org.apache.commons.configuration.ConfigurationException;

public class RSAAppParameter {
	/**
	 * 获取RSA rsa.modulus
	 * */
	public static String getRSAModulus() {
		try {
			return SysConfig.getInstance().getConfig()
					.getString("rsa.modulus");
		} catch (ConfigurationException e) {
			// A load failure is swallowed and returned as an empty string. The two getters below
			// behave the same way.
			return "";
		}
	}

	/**
	 * 获取RSA rsa.public_exponent
	 * */
	public static String getRSAPublicExponent() {
		try {
			return SysConfig.getInstance().getConfig()
					.getString("rsa.public_exponent");
		} catch (ConfigurationException e) {
			return "";
		}
	}

	/**
	 * 获取RSA rsa.private_exponent
	 * */
	public static String getRSAPrivateExponent() {
		try {
			return SysConfig.getInstance().getConfig()
					.getString("rsa.private_exponent");
		} catch (ConfigurationException e) {
			return "";
		}
	}
}
