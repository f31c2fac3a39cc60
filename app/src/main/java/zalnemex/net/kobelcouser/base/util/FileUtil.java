package zalnemex.net.kobelcouser.base.util;

import android.os.Environment;

public class FileUtil {

    /**
     * True when external storage is mounted and writable.
     */
    public static boolean isExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
