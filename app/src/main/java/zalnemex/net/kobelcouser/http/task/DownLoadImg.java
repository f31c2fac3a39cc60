/*
 * Resolves an image reference to a local file path on a background thread and hands that path to a
 * Handler through a Message. doInBackground passes its first argument to getBitmap. If that
 * argument is an existing file that BitmapFactory can decode, the path is returned as is;
 * otherwise it is fetched as a URL and copied into a cache file named from the URL's hash code.
 * onPostExecute then places the path, or null on failure, in the Message's obj field and sends it.
 * getBitMapFormURL is a separate synchronous helper that decodes a bitmap straight from a URL
 * without caching.
 */
package zalnemex.net.kobelcouser.http.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import zalnemex.net.kobelcouser.utils.FileManager;

public class DownLoadImg extends AsyncTask<String, Integer, String> {
    private Message myMsg;

    /**
     * Decodes with default options and returns null if the file cannot be opened or BitmapFactory
     * cannot decode its content; the stream is closed either way.
     */
    private static Bitmap decodeFile(File f) {
        Bitmap b = null;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            FileInputStream fis = new FileInputStream(f);
            try {
                b = BitmapFactory.decodeStream(fis, null, o);
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }

        } catch (FileNotFoundException e) {

        }
        return b;
    }

    /**
     * The name comes from url.hashCode(), which can be negative, giving for example
     * "-1234567.jpg". Different URLs with equal hash codes share one file, and a repeated URL
     * overwrites it. The name is appended directly to the directory string, so that string needs a
     * trailing separator.
     */
    public String getSavePath(String url) {
        String filename = String.valueOf(url.hashCode());
        String dir = FileManager.getSaveFilePath();
        new File(dir).mkdirs();
        return dir + filename + ".jpg";
    }

    /**
     * Returns the local path, the newly written cache path, or null if the download fails. A URL
     * string is first checked as a file path, which normally does not exist, so the download runs
     * again on each call.
     */
    private String getBitmap(String url) {
        String path = "";
        try {
            File f = new File(url);
            Bitmap b = null;

            if (f.exists()) {
                b = decodeFile(f);
            }
            if (b != null) {
                return url;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            // A local path that did not decode reaches here and fails with MalformedURLException
            // for lack of a protocol; for example, "/sdcard/x.jpg" returns null.
            URL imageUrl = new URL(url);
            conn = (HttpURLConnection) imageUrl.openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            is = conn.getInputStream();
            path = getSavePath(url);
            os = new FileOutputStream(path);
            // CopyStream logs and swallows copy errors, so a connection dropped mid-transfer still
            // returns this path, pointing at a partial file.
            CopyStream(is, os);
            os.close();
            return path;
        } catch (Exception ex) {
            Log.e("ImageLoader", "getBitmap catch Exception...\nmessage = " + ex.getMessage());
            return null;
        } finally {
            // Runs on both the success and failure paths, so the streams and connection are
            // released even when the result is null.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until the end of the stream. It closes neither stream, so the
     * caller owns both.
     */
    public static void CopyStream(InputStream is, OutputStream os) {
        final int buffer_size = 1024;
        try {
            byte[] bytes = new byte[buffer_size];
            for (; ; ) {
                int count = is.read(bytes, 0, buffer_size);
                if (count == -1)
                    break;
                os.write(bytes, 0, count);
            }
        } catch (Exception ex) {
            Log.e("ImageLoader", "CopyStream catch Exception...");
        }
    }

    /**
     * msg may be null, in which case the path is computed but not delivered. A non-null Message
     * needs a target Handler for sendToTarget to reach anyone.
     */
    public DownLoadImg(Message msg, Context _context) {
        myMsg = msg;
    }


    @Override
    protected void onPostExecute(String bitmap) {
        // Runs on the main thread; msg.obj receives the path string or null.
        if (myMsg != null) {
            myMsg.obj = bitmap;
            myMsg.sendToTarget();
        }

        super.onPostExecute(bitmap);
    }


    @Override
    protected String doInBackground(String... params) {

        // Only the first argument is used; executing with no arguments throws
        // ArrayIndexOutOfBoundsException on the background thread.
        return getBitmap(params[0]);
    }


    /**
     * Blocks on network I/O, so it must not be called on the main thread. Returns null on a bad
     * URL, an I/O error, or data that BitmapFactory cannot decode.
     */
    public Bitmap getBitMapFormURL(String imgurl) {
        Bitmap bitmap;

        InputStream input = null;
        try {
            URL url = new URL(imgurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            input = new BufferedInputStream(conn.getInputStream());
            bitmap = BitmapFactory.decodeStream(input);

            return bitmap;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
