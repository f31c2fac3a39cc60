package zalnemex.net.kobelcouser.base.db;

import org.xutils.DbManager;

import zalnemex.net.kobelcouser.config.AppConfig;

/***
 *
 * @ClassName: BaseDao
 * @Description: the local database settings
 *
 */
public class BaseDao {
    /***
     *
     * @Title: getDaoConfig
     * @Description: config of the app's database, named and versioned by AppConfig
     * @return DbManager.DaoConfig
     */
    public static DbManager.DaoConfig getDaoConfig() {
        return new DbManager.DaoConfig()
                .setDbName(AppConfig.DBNAME)
                .setDbVersion(AppConfig.DBVERSION);
    }
}
