// Stand-in for xUtils3's entry class org.xutils.x (only the database part the app uses):
// x.Ext.init(Application) once at start, then x.getDb(DaoConfig) for a DbManager on Android's SQLite.
package org.xutils;

import android.app.Application;

import org.xutils.db.DbManagerImpl;

public final class x {

    private static Application app;

    private x() {
    }

    public static class Ext {
        private Ext() {
        }

        /** Remembers the application whose private database directory holds the databases. */
        public static void init(Application application) {
            app = application;
            DbManagerImpl.setContext(application);
        }
    }

    /** The database named by the config, opened (and upgraded to its version) on first use. */
    public static DbManager getDb(DbManager.DaoConfig daoConfig) {
        if (app == null) {
            throw new IllegalStateException("x.Ext.init(Application) has not been called");
        }
        return DbManagerImpl.open(daoConfig);
    }
}
