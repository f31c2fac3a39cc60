// Stand-in for xUtils3's database implementation behind org.xutils.DbManager, built on Android's
// own SQLiteDatabase. One open database per name and application.
package org.xutils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public final class DbManagerImpl implements DbManager {

    private static final Map<String, DbManagerImpl> HANDLES = new HashMap<String, DbManagerImpl>();
    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<Class<?>, TableInfo>();
    /**
     * Set only by setContext. xUtils3 itself takes the application from x.app(), but here open()
     * and every later database access fail on this null field until setContext has run.
     */
    private static Context context;

    private final String name;
    private final int version;
    private SQLiteDatabase database;
    private Context openedFor;
    private final Set<String> existingTables = new HashSet<String>();

    private DbManagerImpl(String name, int version) {
        this.name = name;
        this.version = version;
    }

    /** The application whose database directory is used from now on, also by handles given out before. */
    public static synchronized void setContext(Context appContext) {
        context = appContext;
    }

    public static synchronized DbManager open(DaoConfig config) {
        DbManagerImpl db = HANDLES.get(config.getDbName());
        if (db == null || db.version != config.getDbVersion()) {
            db = new DbManagerImpl(config.getDbName(), config.getDbVersion());
            HANDLES.put(config.getDbName(), db);
        }
        db.database();
        return db;
    }

    /** The open database of the current application, opened (and brought to this version) when needed. */
    private SQLiteDatabase database() {
        synchronized (DbManagerImpl.class) {
            if (database == null || !database.isOpen() || openedFor != context) {
                if (database != null && database.isOpen()) {
                    database.close();
                }
                existingTables.clear();
                openedFor = context;
                database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
                int oldVersion = database.getVersion();
                if (oldVersion != version) {
                    // No upgrade steps are known, so tables of another version are dropped and made anew.
                    if (oldVersion != 0) {
                        // The DaoConfig here has no upgrade listener, so dropping every table is
                        // the only outcome of a version change. In xUtils3, a DbUpgradeListener
                        // set on DaoConfig runs instead of the drop.
                        dropTables();
                    }
                    database.setVersion(version);
                }
            }
            return database;
        }
    }

    @Override
    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        table(entityType);
        return new Selector<T>(this, entityType);
    }

    @Override
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        TableInfo table = table(entity.getClass());
        try {
            createTableIfMissing(table);
            ColumnInfo id = table.id;
            Object idValue = id == null ? null : id.get(entity);
            boolean unsetId = idValue == null || (id.autoGen && ((Number) idValue).longValue() == 0);
            if (!unsetId && rowExists(table, idValue)) {
                database().update(quote(table.name), values(table, entity), quote(id.name) + " = ?",
                        new String[]{String.valueOf(idValue)});
                return;
            }
            long rowId = database().insertOrThrow(quote(table.name), null, values(table, entity));
            for (ColumnInfo column : table.columns) {
                if (column.autoGen) {
                    if (!column.isId) {
                        database().execSQL("UPDATE " + quote(table.name) + " SET " + quote(column.name) + " = rowid WHERE rowid = ?",
                                new Object[]{rowId});
                    }
                    column.setNumber(entity, rowId);
                }
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    @Override
    public synchronized int delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        TableInfo table = table(entityType);
        try {
            if (!tableExists(table.name)) {
                return 0;
            }
            return database().delete(quote(table.name), whereBuilder == null ? null : whereBuilder.getSql(),
                    whereBuilder == null ? null : whereBuilder.getArgs());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    @Override
    public synchronized void dropDb() throws DbException {
        try {
            dropTables();
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    synchronized <T> List<T> query(Class<T> entityType, WhereBuilder whereBuilder, int limit) throws DbException {
        TableInfo table = table(entityType);
        Cursor cursor = null;
        try {
            if (!tableExists(table.name)) {
                return null;
            }
            // Rows always come back sorted by rowid. xUtils3 adds an ORDER BY only when the
            // selector is given one.
            cursor = database().query(quote(table.name), null, whereBuilder == null ? null : whereBuilder.getSql(),
                    whereBuilder == null ? null : whereBuilder.getArgs(), null, null, "rowid",
                    limit > 0 ? String.valueOf(limit) : null);
            List<T> rows = new ArrayList<T>();
            while (cursor.moveToNext()) {
                T entity = entityType.cast(table.newInstance());
                for (ColumnInfo column : table.columns) {
                    int index = cursor.getColumnIndex(column.name);
                    if (index >= 0) {
                        column.read(cursor, index, entity);
                    }
                }
                rows.add(entity);
            }
            return rows;
        } catch (SQLException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void dropTables() {
        List<String> names = new ArrayList<String>();
        Cursor cursor = database().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT LIKE 'sqlite\\_%' ESCAPE '\\' AND name != 'android_metadata'", null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String name : names) {
            database().execSQL("DROP TABLE IF EXISTS " + quote(name));
        }
        existingTables.clear();
    }

    private boolean tableExists(String name) {
        SQLiteDatabase database = database();
        if (existingTables.contains(name)) {
            return true;
        }
        Cursor cursor = database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{name});
        try {
            if (cursor.moveToFirst()) {
                existingTables.add(name);
                return true;
            }
            return false;
        } finally {
            cursor.close();
        }
    }

    private void createTableIfMissing(TableInfo table) {
        if (tableExists(table.name)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name)).append(" (");
        for (int i = 0; i < table.columns.size(); i++) {
            ColumnInfo column = table.columns.get(i);
            sql.append(i == 0 ? "" : ", ").append(quote(column.name)).append(' ').append(column.sqlType);
            if (column.isId) {
                sql.append(column.autoGen ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        database().execSQL(sql.append(')').toString());
        existingTables.add(table.name);
    }

    private boolean rowExists(TableInfo table, Object idValue) {
        Cursor cursor = database().rawQuery("SELECT 1 FROM " + quote(table.name) + " WHERE " + quote(table.id.name) + " = ?",
                new String[]{String.valueOf(idValue)});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** Every column's value except the ones the database fills in. */
    private static ContentValues values(TableInfo table, Object entity) throws DbException {
        ContentValues values = new ContentValues();
        for (ColumnInfo column : table.columns) {
            if (column.autoGen) {
                continue;
            }
            Object value = column.get(entity);
            if (value == null) {
                values.putNull(column.name);
            } else if (value instanceof Boolean) {
                values.put(column.name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Double || value instanceof Float) {
                values.put(column.name, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(column.name, ((Number) value).longValue());
            } else {
                values.put(column.name, String.valueOf(value));
            }
        }
        return values;
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    private static synchronized TableInfo table(Class<?> entityType) throws DbException {
        TableInfo table = TABLES.get(entityType);
        if (table == null) {
            table = new TableInfo(entityType);
            TABLES.put(entityType, table);
        }
        return table;
    }

    private static final class TableInfo {
        final String name;
        final Class<?> type;
        final List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
        ColumnInfo id;

        TableInfo(Class<?> type) throws DbException {
            Table annotation = type.getAnnotation(Table.class);
            if (annotation == null) {
                throw new DbException(type.getName() + " has no @Table annotation");
            }
            this.name = annotation.name();
            this.type = type;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    if (column != null && !Modifier.isStatic(field.getModifiers())) {
                        ColumnInfo info = new ColumnInfo(field, column);
                        columns.add(info);
                        if (info.isId) {
                            id = info;
                        }
                    }
                }
            }
            if (columns.isEmpty()) {
                throw new DbException(type.getName() + " has no @Column field");
            }
        }

        Object newInstance() throws DbException {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new DbException(e);
            }
        }
    }

    private static final class ColumnInfo {
        final Field field;
        final String name;
        final boolean isId;
        final boolean autoGen;
        final String sqlType;

        ColumnInfo(Field field, Column column) {
            this.field = field;
            field.setAccessible(true);
            this.name = column.name();
            this.isId = column.isId();
            Class<?> t = field.getType();
            boolean integer = t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class;
            // Only whole-number columns can be filled in by the database.
            this.autoGen = column.autoGen() && integer && t != boolean.class && t != Boolean.class;
            this.sqlType = integer ? "INTEGER"
                    : t == double.class || t == Double.class || t == float.class || t == Float.class ? "REAL" : "TEXT";
        }

        Object get(Object entity) throws DbException {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        void setNumber(Object entity, long value) throws DbException {
            Class<?> t = field.getType();
            if (t == int.class || t == Integer.class) {
                set(entity, (int) value);
            } else if (t == short.class || t == Short.class) {
                set(entity, (short) value);
            } else {
                set(entity, value);
            }
        }

        void read(Cursor cursor, int index, Object entity) throws DbException {
            Class<?> t = field.getType();
            if (cursor.isNull(index)) {
                if (!t.isPrimitive()) {
                    set(entity, null);
                }
            } else if (t == String.class) {
                set(entity, cursor.getString(index));
            } else if (t == boolean.class || t == Boolean.class) {
                set(entity, cursor.getLong(index) != 0);
            } else if (t == double.class || t == Double.class) {
                set(entity, cursor.getDouble(index));
            } else if (t == float.class || t == Float.class) {
                set(entity, cursor.getFloat(index));
            } else if (sqlType.equals("INTEGER")) {
                setNumber(entity, cursor.getLong(index));
            } else {
                // A field of any other type is written by values() as its String.valueOf text but
                // cannot be read back, so the query fails here. xUtils3 instead converts more
                // types, such as java.util.Date and byte[], through its column converters.
                throw new DbException("unsupported column type " + t.getName() + " of " + field);
            }
        }

        private void set(Object entity, Object value) throws DbException {
            try {
                field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }
    }
}
