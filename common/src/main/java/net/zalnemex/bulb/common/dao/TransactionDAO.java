/*
 * Runs a list of SQL statements on one connection as a single transaction, either as parameterized
 * statements executed one at a time or as a plain JDBC statement batch. Each batch call takes a
 * fresh connection from the Connectionable set through setConnGetter and turns off auto-commit. It
 * commits only after every statement succeeds and rolls back on the first exception. Once a
 * connection is held, the finally block turns auto-commit back on and closes it through
 * ConnHelper. The parameterized path routes each statement by its leading keyword to a helper that
 * binds values by position, logs the failing SQL with its values and rethrows.
 */
package net.zalnemex.bulb.common.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;

import net.zalnemex.bulb.common.datasource.Connectionable;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 本类用于进行事物处理。<br>
 * 连接通过设置的连接获取器取得，供程序员完成事务处理使用。<br>
 * 本类在batch方法中，将连接设置为non-autocommit;<br>
 * 在batch结束时，开始commit.commit结束，恢复成Autocommit.<br>
 * 总之，程序员搞清楚batch方法，只要执行完成，一定会设置成Autocommit。<br>
 */

public final class  TransactionDAO implements ITransactionDAO{

	static Logger log = Logger.getLogger(TransactionDAO.class);
	
	/**
	 * Source of connections; setConnGetter must be called before batch or getConnection, since
	 * both dereference it.
	 */
	private Connectionable connGetter = null;
	
	/**
	 * 返回连接获取器
	 * @return
	 */
	private Connectionable getConnGetter(){
		return this.connGetter;
	}
	/**
	 * 设置一个连接获取器
	 * @param connGetter
	 */
	public void setConnGetter(Connectionable connGetter){
		this.connGetter = connGetter;
	}
	
	/**
	 * Delegates to the configured Connectionable, so each call may yield a different connection;
	 * batch takes one and keeps it for the whole transaction.
	 */
	public Connection getConnection() {
		return this.getConnGetter().getConnection();
	}
	/**
	 * <b>1.开始一个事物，在事物中执行一个List<String> sqls中的每一条SQL语句，同时List<Object[]> params中的每一个数组作为每条SQL语句对应的参数。</b><br>
	 * SQL语句执行完成后，提交事物。事物提交结束后autocommit变成true.<br>
	 * 如果执行过程中"抛出异常或出错"，或"逻辑错误"，滚到事物。<br>
	 * <b>2.本方法会遍历List<Object[]> params中的Object[],并按元素的实际类型设置参数.<br>
	 * 3.执行结束后,会将连接置回 autocommit=true.并且会将该连接关闭.<br> 
	 * </b>
	 * 将SQL语句列表按照在列表中的顺序交与数据库处理。先执行List<String> sqlList中的第1条SQL语句，<br>
	 * 并且用Object[] params中的第1个数组作为参数，如果执行时抛出异常，则中止进行事务回滚操作，返回false。<br>
	 * 如果执行成功，则继续执行List<String> sqlList中的第2条SQL语句，同时Object[] paramsList中的第2个数组<br>
	 * 作为参数.见本方法的描述.<br>
	 * @param List<String> sqlList SQL语句数组<br>
	 * @param List<Object[]> parames 参数列表<br>
	 * @param boolean 是否成功完成事物处理<br>
	 */
	@Override
	public boolean batch(List<String> sqlList, List<Object[]> paramsList){
		// Null or empty lists and lists of unequal length return false before any connection is
		// taken, so sqlList.get(i) and paramsList.get(i) always pair up; two statements with one
		// parameter array return false.
		if( sqlList != null && paramsList != null){	
			if( sqlList.size() <= 0 || paramsList.size() <= 0 ){
				if( log.isDebugEnabled() ){
					log.debug("SQL语句列表为空，或者，参数列表为空");
				}
				return false;
			}
			
			if(sqlList.size()!=paramsList.size()){
				if( log.isDebugEnabled() ){
					log.debug("SQL语句列表数目 <>参数列表数目");
				}
				return false;
			}
			
			Connection conn = getConnection();
			try{
				// With auto-commit off the statements form one transaction, so a failure in
				// statement 3 of 5 also undoes statements 1 and 2 at rollback.
				conn.setAutoCommit(false);//开始事物
				
				for(int i=0;i<sqlList.size(); i++ ){
					String sql = sqlList.get(i);
					Object[] params = paramsList.get(i);
					exec(conn, sql,params);
				}
				conn.commit();		
			}catch(Exception e){
				log.error("执行SQL语句时发生错误。", e);
				try{
					if(log.isEnabledFor(Level.toLevel("warn"))){
						log.warn("开始进行事物回滚");
					}
					conn.rollback();		
				}catch(SQLException e1){
					log.error("事务回滚时发生了错误",e1);
				}		
				// The finally block still runs after this return, restoring auto-commit and
				// closing the connection.
				return false;
			}finally{
				try{
					// Auto-commit is restored before closing so the connection does not leave in
					// manual-commit state; a failure here is only logged and does not change the
					// result.
					conn.setAutoCommit(true);//将连接至于auto-commit状态
				}catch(SQLException e){
					log.error("setAutoCommit=true时失败", e);
				}
				//关闭连接
				ConnHelper.close(conn);
			}
			return true;
		}else{
			if( log.isDebugEnabled() ){
				log.debug("SQL语句列表为空，或者，参数列表为空");
			}
			return false;
		}
		
	}
	
	/**
	 * 执行一条SQL语句,按语句开头选择执行方式.<br>
	 * @param conn Connection,SQL语句执行的环境.<br>
	 * @param sql String,SQL语句.<br>
	 * @param params，Object[]，参数列表..
	 * @param boolean 是否执行成功.
	 * @throws Exception 
	 */
	private static boolean exec(Connection conn, String sql,Object[] params) throws Exception{
		if(sql == null){
			throw new Exception("没有给出SQL语句");
		}
		
		// The keyword test uses a trimmed, lower-cased copy, so "  INSERT INTO t ..." goes to
		// execInsert, while the original string is the one prepared.
		String sql2 = sql.trim().toLowerCase();
		if(sql2.length() <=0 ){
			throw new Exception("没有给出参数列表");
		}
		
		if(sql2.startsWith("insert")){
			execInsert(conn, sql, params);	
		}else if(sql2.startsWith("update")){
			execUpdate(conn, sql, params);
		}else{
			// Anything not starting with insert or update goes through execute(); exec discards
			// the row counts the other two return.
			execDefault(conn, sql, params);	
		}
		
		return true;
	}
	
	/**
	 * 执行SQL语句
	 * @param conn Connection
	 * @param sql String
	 * @param params Object[]
	 * @throws Exception
	 */
	private static void execDefault(Connection conn, String sql, Object[] params) 
	throws Exception
	{
		PreparedStatement psmt = null;
		try{
			psmt = conn.prepareStatement(sql);
			
			// JDBC parameters are 1-based, so array index j binds at position j+1: {"a", 5} binds
			// "a" at 1 and 5 at 2.
			for(int j=0; j<params.length; j++){
				Object value = params[j];
				DetermineParamType.determine(psmt, j+1, value);
			}
			
			psmt.execute();		
		}catch(Exception e){
			// The statement is closed in finally and the exception rethrown so batch can roll
			// back.
			log.error("执行以下SQL语句发生错误:" + toString(sql,params),e);
			throw e;
		}finally{
			ConnHelper.close(psmt);
		}
	}
	
	/**
	 * 执行SQL语句
	 * @param conn Connection
	 * @param sql String
	 * @param params Object[]
	 * @return int 影响的行数
	 * @throws Exception
	 */
	private static int execUpdate(Connection conn, String sql,Object[] params) 
	throws Exception
	{
		PreparedStatement psmt = null;
		try{
			psmt = conn.prepareStatement(sql);
			
			for(int j=0; j<params.length; j++){
				Object value = params[j];
				DetermineParamType.determine(psmt, j+1, value);
			}
			
			return psmt.executeUpdate();
		}catch(Exception e){
			log.error("执行以下SQL语句发生错误:" + toString(sql,params),e);
			throw e;
		}finally{
			ConnHelper.close(psmt);
		}
	}
	
	/**
	 * 执行SQL语句
	 * @param conn Connection
	 * @param sql String
	 * @param params Object[]
	 * @return int 影响的行数
	 * @throws Exception
	 */
	private static int execInsert(Connection conn, String sql,Object[] params) 
	throws Exception
	{
		PreparedStatement psmt = null;
		try{
			psmt = conn.prepareStatement(sql);
			
			for(int j=0; j<params.length; j++){
				Object value = params[j];
				DetermineParamType.determine(psmt, j+1, value);
			}
			
			return psmt.executeUpdate();			
		}catch(Exception e){
			log.error("执行以下SQL语句发生错误:" + toString(sql,params),e);
			throw e;
		}finally{
			ConnHelper.close(psmt);
		}
	}
	
	
	/**
	 * 将SQL语句按照在列表中的顺序交与数据库处理。先执行List<String> sqlList中的第1条SQL语句，<br>
	 * 如果执行时抛出异常，则中止进行事务回滚操作，返回false。<br>
	 * 如果执行成功，则继续执行List<String> sqlList中的第2条SQL语句。<br>
	 * @param List<String> sqlList SQL语句数组<br>
	 * @param boolean 是否成功完成事物处理<br>
	 */
	@Override
	public boolean batch(List<String> sqlList){
		// Every statement is checked before a connection is taken, so ["delete from t", "  "]
		// returns false without running anything.
		if( sqlList != null && sqlList.size() > 0 ){
			//检查sql语句是否为空
			Iterator<String> it = sqlList.iterator();
			while( it.hasNext() ){
				String sql = (String)it.next();
				if(sql==null || "".equals(sql.trim()) ){
					if( log.isDebugEnabled() ){
						log.debug("SQL语句列表中某条SQL语句为空");
					}	
					return false;
				}
			}
			
			Connection conn = getConnection();
			try{
				conn.setAutoCommit(false);//开始事物
			}catch(Exception e){
				log.error("setAutoCommit=false时失败", e);
				// The connection is closed here because the later finally block is never reached
				// on this path.
				ConnHelper.close(conn);
				return false;
			}
			
			Statement stmt = null;
			try{
				stmt = conn.createStatement();
				
				Iterator<String> its = sqlList.iterator();
				while( its.hasNext() ){
					String sql = its.next();
					// Statements are queued on one Statement and sent together by executeBatch,
					// with no parameters, then committed as one unit.
					stmt.addBatch(sql);
				}
				
				stmt.executeBatch();
				conn.commit();
				return true;	
			}catch(Exception e){
				log.error("执行下面的语句时发生错误："+ sqlList.toString(),e);
				try{
					if(log.isEnabledFor(Level.toLevel("warn"))){
						log.warn("开始进行事物回滚");
					}
					conn.rollback();	
				}catch(Exception e1){
					log.error("事务回滚时发生了错误",e1);
				}
				return false;
			}finally{
				try{
					conn.setAutoCommit(true);//将连接至于auto-commit状态
				}catch(Exception e){
					log.error("setAutoCommit=true时失败", e);
				}
				//关闭连接
				ConnHelper.close(stmt);
				ConnHelper.close(conn);
				
			}
		}else{
			if( log.isDebugEnabled() ){
				log.debug("SQL语句列表为空");
			}
			return false;
		}	
	}
	
	/**
	 * Builds log text as the SQL, a newline, then each parameter followed by a tab: ("x=?", {"a",
	 * 3}) gives x=? then a line holding a, tab, 3, tab.
	 */
	private static String toString(String sql, Object[] params){
		StringBuilder sb = new StringBuilder();
		sb.append(sql).append("\n");
		for(Object o : params){
			if(o instanceof String){
				sb.append((String)o);
			}else{
				sb.append(o);
			}
			sb.append("\t");
		}
		return sb.toString();
	}
}
