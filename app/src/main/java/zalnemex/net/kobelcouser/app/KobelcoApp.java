/*
 * Prepares the process-wide services once in onCreate, which runs before any activity. It sets the
 * static instance, then config, preferences, the image cache, the image loader, xUtils and the
 * network config, in that order. Finally it fills the static check-item tables. Other code reads
 * these public statics, which stay null until onCreate has run.
 */
package zalnemex.net.kobelcouser.app;

import android.app.Application;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import org.xutils.x;

import java.util.List;
import java.util.Map;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.InitDataUtil;
import zalnemex.net.kobelcouser.base.volley.network.MNetWork;
import zalnemex.net.kobelcouser.base.volley.network.impl.NetworkConfigImpl;
import zalnemex.net.kobelcouser.config.AppConfig;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.report.model.DetailCheckSpinnerModel;
import zalnemex.net.kobelcouser.utils.ImageCacheManager;

/**
 * The application: sets up paths, image loading, the local database, the network config and the
 * stored preferences, and keeps the check-item names read from the string arrays.
 */
public class KobelcoApp extends Application {

    /**
     * Set in onCreate, so getInstance returns null if called before the application is created.
     */
    private static KobelcoApp instance;

    /**
     * "1" after an automatic login from the splash screen, "2" after a login from the login page.
     */
    public static String isAutoLogin = "0";

    // id -> name of the detail check items, per check category
    public static Map<Integer, String> driverHouseMap;
    /**
     * Each of these tables is filled from InitDataUtil in initData and may be reassigned by
     * anyone, since they are public and not final.
     */
    public static Map<Integer, String> attMap;
    public static Map<Integer, String> lowerFrameMap;
    public static Map<Integer, String> aroundDoorMap;
    public static Map<Integer, String> engineMap;
    public static Map<Integer, String> engineAroundMap;
    public static Map<Integer, String> diselMap;
    public static Map<Integer, String> carRackMap;
    /**
     * Spinner entries for the detail check, also built by InitDataUtil.
     */
    public static List<DetailCheckSpinnerModel> spinnerModelList;
    // 破碎锤小类名称
    public static String[] broken;

    public static KobelcoApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the later initialisation steps can already reach the application
        // through getInstance.
        instance = this;
        AppConfig.init();
        KobelcoSharePreference.init(this);
        ImageCacheManager.getInstance().init(this);
        initImageLoader();
        // Initialises xUtils, which the DbManager configured through BaseDao relies on.
        x.Ext.init(this);
        // The network layer gets its config here, before any screen can send a request.
        MNetWork.getInstance().setConfig(new NetworkConfigImpl());
        // Runs last and reads resources, filling the static tables used by the report screens.
        initData();
    }

    private void initImageLoader() {
        // The same pic_default placeholder is shown while loading, for an empty URI and on
        // failure. RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving bitmap
        // memory.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.pic_default)
                .showImageForEmptyUri(R.mipmap.pic_default)
                .showImageOnFail(R.mipmap.pic_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Loader threads run at NORM_PRIORITY - 2 (3), below the UI thread. Only one decoded size
        // per image is kept in memory, disk files are named by the MD5 of the URI, and LIFO loads
        // the most recently requested image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(options)
                .build();
        // Must run before any displayImage call; the loader is initialised once for the process
        // here.
        ImageLoader.getInstance().init(config);
    }

    private void initData() {
        InitDataUtil initDataUtil = new InitDataUtil(this);
        driverHouseMap = initDataUtil.getDriverHouseMap();
        attMap = initDataUtil.getAttMap();
        lowerFrameMap = initDataUtil.getLowerFrameMap();
        aroundDoorMap = initDataUtil.getAroundTheDoorMap();
        engineMap = initDataUtil.getEngineMap();
        engineAroundMap = initDataUtil.getEngineAroundMap();
        diselMap = initDataUtil.getDieselMap();
        carRackMap = initDataUtil.getCarRackMap();
        spinnerModelList = initDataUtil.getSpinnerList();
        // Names of the broken-hammer sub-items, read straight from the broken_hammer string array.
        broken = getResources().getStringArray(R.array.broken_hammer);
    }
}
