// Stand-in for xUtils3's org.xutils.db.Selector: selector(Class).where(...).and(...).findAll()/findFirst().
package org.xutils.db;

import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public final class Selector<T> {

    private final DbManagerImpl db;
    private final Class<T> entityType;
    private WhereBuilder whereBuilder;

    Selector(DbManagerImpl db, Class<T> entityType) {
        this.db = db;
        this.entityType = entityType;
    }

    public Selector<T> where(String columnName, String op, Object value) {
        whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector<T> and(String columnName, String op, Object value) {
        if (whereBuilder == null) {
            return where(columnName, op, value);
        }
        whereBuilder.and(columnName, op, value);
        return this;
    }

    /** The first matching row, or null when there is none. */
    public T findFirst() throws DbException {
        List<T> rows = db.query(entityType, whereBuilder, 1);
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    /** All matching rows in stored order; null if nothing of this type was ever saved (no table). */
    public List<T> findAll() throws DbException {
        return db.query(entityType, whereBuilder, -1);
    }
}
