/*
 * Holds the app's storage settings: the database name, version and folder, plus an image cache
 * folder, all under the external storage root. The paths are built once when the class loads, so
 * reassigning SD_PATH later leaves DBPATH and IMAGEPATH unchanged. init creates both folders,
 * along with any missing parents, only when FileUtil reports external storage.
 */
package zalnemex.net.kobelcouser.config;

import android.os.Environment;

import java.io.File;

import zalnemex.net.kobelcouser.base.util.FileUtil;

/**
 * 应用配置信息
 */
public class AppConfig {

    // 应用名称，一律用英文
    public static final String APP_NAME = "kobelco_user";

    // sd卡路径
    public static String SD_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath();

    // 数据库名称
    public static String DBNAME = "kobelco_user_db";

    // 数据库版本
    public static int DBVERSION = 1;

    // 数据库存储路径
    public static String DBPATH = SD_PATH + "/" + AppConfig.APP_NAME + "/"
            + DBNAME;

    // 缓存文件地址,sd卡是否存在判断放到init中执行
    public static String IMAGEPATH = SD_PATH + "/" + AppConfig.APP_NAME
            + "/image/";

    /**
     * 初始化配置文件，该方法请尽量在启动时候调用
     */
    public static void init() {
        // 判断sd卡是否存在
        if (FileUtil.isExternalStorage()) {
            File dbDir = new File(DBPATH);
            if (!dbDir.exists()) {
                dbDir.mkdirs();
            }

            // 缓存文件夹
            File imageDir = new File(IMAGEPATH);
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
        }

    }

}
