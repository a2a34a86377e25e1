package com.dradafen.xgzh.xgzh.MyUtils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.dradafen.xgzh.xgzh.app;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.DownloadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bitmaps: pictures for the album go to "Camera" under the public DCIM folder (from API 29 on
 * through MediaStore); saveBitmap's file, which its caller reads back, goes there too, or from API 29
 * on under DownloadUtil's storage path.
 */
public class BitmapUtils {

    /**
     * Saves the bitmap as Camera/fileName.png in the phone's album.
     *
     * @return true when the picture was written
     */
    public static boolean saveImageToGallery(Activity activity, Bitmap bitmap, String fileName) {
        if (bitmap == null || Build.VERSION.SDK_INT < 29) {
            return saveFile(activity, bitmap, fileName);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Saves the bitmap as Camera/fileName.png and tells the media scanner about it.
     *
     * @return true when the file was written
     */
    private static boolean saveFile(Activity activity, Bitmap bitmap, String fileName) {
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera";
        if (Build.VERSION.SDK_INT >= 29) {
            dir = DownloadUtil.getStoragePath(activity) + "/Camera";
        }
        File dirFile = new File(dir);
        if (bitmap == null || (!dirFile.exists() && !dirFile.mkdirs())) {
            return false;
        }
        File file = new File(dirFile, fileName + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    public static boolean saveImage(Activity activity, Bitmap bitmap, String fileName) {
        return saveImageToGallery(activity, bitmap, fileName);
    }

    public static void saveBitmap(Activity activity, Bitmap bitmap, String fileName) {
        saveFile(activity, bitmap, fileName);
    }

    /**
     * Re-encodes the picture at path as JPEG of the given quality (0-100) into the cache folder.
     *
     * @return the path of the compressed copy, or path itself when it cannot be decoded or written
     */
    public static String compressImage(String path, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        File file = new File(app.getAppContext().getCacheDir(), "compress_" + new File(path).getName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return path;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
