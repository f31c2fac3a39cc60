/*
 * Exposes one static accessor that returns a fixed save-directory path string.
 */
package zalnemex.net.kobelcouser.http;

public class FileManager {
	public static String getSaveFilePath() {
		return "";
	}
}
