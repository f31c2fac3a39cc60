// Stand-in for xUtils3's org.xutils.ex.DbException: the checked exception every database call declares.
package org.xutils.ex;

public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
