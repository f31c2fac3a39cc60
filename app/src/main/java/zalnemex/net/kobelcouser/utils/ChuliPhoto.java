package zalnemex.net.kobelcouser.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import zalnemex.net.kobelcouser.config.AppConfig;

/**
 * 处理照片: the camera's output file (warnimage.jpg at the external storage root, as the screens
 * name it in EXTRA_OUTPUT), album picks, and bitmaps decoded small enough to show.
 */
public class ChuliPhoto {

    private static final String CAMERA_FILE = "warnimage.jpg";

    /** longest side, in pixels, of the bitmaps getphoto decodes */
    private static int maxSize = 800;

    /**
     * Fits the bitmaps getphoto decodes to this screen's width.
     */
    public ChuliPhoto(Context context) {
        maxSize = context.getResources().getDisplayMetrics().widthPixels;
    }

    private static File cameraFile() {
        return new File(Environment.getExternalStorageDirectory(), CAMERA_FILE);
    }

    /**
     * The photo the camera (or a crop) just wrote, moved to a file of its own in the image folder
     * so the next capture doesn't overwrite it. "" when there is no photo.
     */
    public static String getPhotopath() {
        File photo = cameraFile();
        if (!photo.isFile() || photo.length() == 0) {
            return "";
        }
        File dir = new File(AppConfig.IMAGEPATH);
        dir.mkdirs();
        File kept = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        if (photo.renameTo(kept)) {
            return kept.getAbsolutePath();
        }
        try {
            copy(new FileInputStream(photo), kept);
            photo.delete();
            return kept.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return photo.getAbsolutePath();
        }
    }

    /**
     * The file path of the picture picked in the album; a picture with no file of its own is
     * copied into the image folder. "" when nothing usable was picked.
     */
    public static String getPhotoPath(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return "";
        }
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return "";
            }
            File dir = new File(AppConfig.IMAGEPATH);
            dir.mkdirs();
            File copy = new File(dir, "album_" + System.currentTimeMillis() + ".jpg");
            copy(in, copy);
            return copy.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The picture at path, decoded at no more than the screen's width; null when it can't be read.
     */
    public static Bitmap getphoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, maxSize);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The picture at path, decoded at no more than 1000 pixels a side, for full-screen display.
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = new FileInputStream(new File(path));
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        options.inSampleSize = sampleSize(options, 1000);
        options.inJustDecodeBounds = false;
        in = new FileInputStream(new File(path));
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * 调用照相机前删除上次保存的图片
     */
    public static void deletePhoto() {
        File photo = cameraFile();
        if (photo.exists()) {
            photo.delete();
        }
    }

    private static int sampleSize(BitmapFactory.Options options, int max) {
        int sample = 1;
        while (options.outWidth / sample > max || options.outHeight / sample > max) {
            sample *= 2;
        }
        return sample;
    }

    private static void copy(InputStream in, File target) throws IOException {
        OutputStream out;
        try {
            out = new FileOutputStream(target);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
