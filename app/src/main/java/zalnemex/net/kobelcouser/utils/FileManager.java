/*
 * Builds the app's save folder path: the Kobelco directory under CommonUtil's SD card root, with a
 * trailing slash.
 */
package zalnemex.net.kobelcouser.utils;

import zalnemex.net.kobelcouser.base.util.CommonUtil;

public class FileManager {

	
	public static String getSaveFilePath() {
			return CommonUtil.getSDCardRootPath() + "/Kobelco/";
	}

}
