// Stand-in for xUtils3's org.xutils.DbManager: a small ORM over one SQLite database. Entities name
// their table with @Table and their columns with @Column; a table is created on the first write.
package org.xutils;

import org.xutils.db.Selector;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public interface DbManager {

    /** Rows of entityType, filtered by where(...).and(...); null from findAll if the table was never created. */
    <T> Selector<T> selector(Class<T> entityType) throws DbException;

    /** Inserts the entity, or replaces the stored row that has the same id column value. */
    void saveOrUpdate(Object entity) throws DbException;

    /** Deletes the rows matching whereBuilder (all rows when null); returns how many went. */
    int delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException;

    /** Drops every table; they are created again on the next write. */
    void dropDb() throws DbException;

    class DaoConfig {
        private String dbName = "xUtils.db";
        private int dbVersion = 1;

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        public String getDbName() {
            return dbName;
        }

        public int getDbVersion() {
            return dbVersion;
        }
    }
}
