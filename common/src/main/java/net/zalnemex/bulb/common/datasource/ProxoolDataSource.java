/*
 * Supplies connections through the Proxool driver, addressed by a settable alias that defaults to
 * proxool.test.
 */
package net.zalnemex.bulb.common.datasource;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * 通过proxool别名获取连接
 */

public class ProxoolDataSource implements Connectionable {
	//proxool的别名
	private String proxoolname = "proxool.test";
	
	/**
	 * 获得proxool的别名
	 */
	private String  getProxoolname(){
		return this.proxoolname;
	}
	
	/**
	 * 设置别名名称
	 * @param proxoolname
	 */
	public void setProxoolname(String proxoolname){
		this.proxoolname = proxoolname;
	}
	
	@Override
	public Connection getConnection(){
		try{
			// Loading the driver class registers it with DriverManager; any failure prints the
			// trace and returns null.
			Class.forName("org.logicalcobwebs.proxool.ProxoolDriver");
			Connection conn = DriverManager.getConnection(getProxoolname());
			return conn;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		
	}
	
}
