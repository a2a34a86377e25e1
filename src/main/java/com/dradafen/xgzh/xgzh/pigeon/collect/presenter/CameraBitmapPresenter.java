/*
 * Decodes captured image bytes into bitmaps and can stamp a rendered layout along the bottom over
 * a translucent dark strip. It writes PNG files under the public DCIM/Camera folder. The decoding
 * methods feed renderLayout and drawWatermark. The save methods share one path list, so
 * getLastFile and deleteLastFile act on the most recently recorded save. Generated file names
 * embed the location from setLocation plus the member id and cached area from SugarConst, so
 * setLocation must be called before a save for it to show. Each written file is announced to the
 * media scanner so gallery apps can list it.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ImageUtils;
import com.dradafen.xgzh.xgzh.MyUtils.rsaUtils.binary.Base64;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.app;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class CameraBitmapPresenter {
    /**
     * Absolute paths of the files the save methods wrote, in the order they were recorded. All
     * access synchronizes on the list itself because saveBitmapAsync adds to it from its own
     * worker threads.
     */
    private ArrayList<String> filePaths;
    /**
     * Both coordinates stay 0 until setLocation is called, so names generated before then carry
     * "0D0" for each.
     */
    private double latitude = 0;
    private double longitude = 0;

    public CameraBitmapPresenter() {
        filePaths = new ArrayList<>();
    }

    //renderTopDraw 底部水印布局
    public Bitmap decodeWithLayout(byte[] raw, RelativeLayout renderTopDraw) {
        // Returns as soon as the save thread is started, so the file may not exist yet, and
        // getLastFile may not list it yet, when this returns. A null layout skips the watermark
        // but the bitmap is still saved.
        Bitmap result = BitmapFactory.decodeByteArray(raw, 0, raw.length);
        if (renderTopDraw != null)
            result = drawWatermark(result, renderLayout(renderTopDraw));
        saveBitmapAsync(result);
        return result;
    }

    /**
     * Writes synchronously and returns the absolute file path, or "" when the folder cannot be
     * created or an IOException occurs. Name segments are joined with "_" and the whole string is
     * Base64-encoded. Dots in the coordinates become "D" first, so a latitude of 31.25 enters the
     * name as "31D25".
     */
    public String saveBitmap(Bitmap bmp) {
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera";
        File dirFile = new File(dir);  //目录转化成文件夹
        if (!dirFile.exists() && !dirFile.mkdirs())
            return "";
        File file = null;
        try {
            // 文件名由时间戳、经纬度等拼接后编码而成
            String encodefileName = Base64.encode((SugarConst.getMemberId() + "_" + new Date().getTime() + "_" + String.valueOf(latitude).replace(".", "D") + "_" + String.valueOf(longitude).replace(".", "D") + "_" + Base64.encode(SugarConst.cachedArea.getBytes("UTF-8"))).getBytes("UTF-8"));
            file = new File(dirFile, encodefileName + ".png");
            synchronized (filePaths) {
                filePaths.add(file.getAbsolutePath());
            }
            // 将字节换成文件
            FileOutputStream foutput = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, foutput);
            foutput.flush();
            foutput.close();
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file so it shows up in the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            app.getAppContext().sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        if (bmp.isRecycled())
            bmp.recycle();
        return file.getAbsolutePath();
    }

    /**
     * Unlike decodeWithLayout, nothing is saved here. Rotation runs before the watermark, so the
     * strip lands along the bottom edge of the rotated image and spans its new width.
     */
    public Bitmap decodeRotatedWithLayout(byte[] raw, int degree, RelativeLayout renderTopDraw) {
        Bitmap result = BitmapFactory.decodeByteArray(raw, 0, raw.length);
        result = ImageUtils.rotate(result, degree, 0.0F, 0.0F);
        if (renderTopDraw != null)
            result = drawWatermark(result, renderLayout(renderTopDraw));
        return result;
    }

    /**
     * Returns the very instance passed in when the layout is null; otherwise it returns a new
     * bitmap the size of data.
     */
    public Bitmap overlayLayout(Bitmap data, RelativeLayout renderTopDraw) {
        Bitmap result = data;
        if (renderTopDraw != null)
            result = drawWatermark(result, renderLayout(renderTopDraw));
        return result;
    }

    /**
     * Only affects names generated by later saves. saveBitmapAsync reads these fields when its
     * thread runs, not when it is called.
     */
    public void setLocation(double lat, double lon) {
        latitude = lat;
        longitude = lon;
    }

    /**
     * Starts a new thread for each call and reports nothing back; failures are only printed.
     * Unlike saveBitmap, an empty cachedArea leaves the last name segment empty instead of
     * encoding it.
     */
    public void saveBitmapAsync(final Bitmap bmp) {
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera";
                File dirFile = new File(dir);  //目录转化成文件夹
                if (!dirFile.exists() && !dirFile.mkdirs()) {
                    return;
                }
                try {
                    String encodefileName = Base64.encode((SugarConst.getMemberId() + "_" + new Date().getTime() + "_" + String.valueOf(latitude).replace(".", "D") + "_" + String.valueOf(longitude).replace(".", "D") + "_" + (TextUtils.isEmpty(SugarConst.cachedArea) ? "" : Base64.encode(SugarConst.cachedArea.getBytes("UTF-8")))).getBytes("UTF-8"));
                    File file = new File(dirFile, encodefileName + ".png");
                    synchronized (filePaths) {
                        filePaths.add(file.getAbsolutePath());
                    }
                    // 将字节换成文件
                    FileOutputStream foutput = new FileOutputStream(file);
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, foutput);
                    foutput.flush();
                    foutput.close();
                    Uri uri = Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    app.getAppContext().sendBroadcast(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (bmp.isRecycled())
                    bmp.recycle();
            }
        };
        // Each save gets its own unpooled thread, so concurrent saves may finish and record their
        // paths in any order.
        Thread thread = new Thread(saveRunnable);
        thread.start();
    }

    /**
     * Uses fileName plus ".png" as given, with no encoding. An existing file of that name is
     * overwritten by FileOutputStream, and the same path is added to the list again.
     */
    public String saveBitmapAs(Bitmap bmp, String fileName) {
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera";
        File dirFile = new File(dir);  //目录转化成文件夹
        if (!dirFile.exists() && !dirFile.mkdirs())
            return "";
        File file = null;
        try {
            file = new File(dirFile, fileName + ".png");
            synchronized (filePaths) {
                filePaths.add(file.getAbsolutePath());
            }
            // 将字节换成文件
            FileOutputStream foutput = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, foutput);
            foutput.flush();
            foutput.close();
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            app.getAppContext().sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        if (bmp.isRecycled())
            bmp.recycle();
        return file.getAbsolutePath();
    }

    private Bitmap renderLayout(RelativeLayout relativeLayout) {
        // Relies on the layout having been measured. An unmeasured width or height of 0 makes
        // createBitmap throw.
        Bitmap result = Bitmap.createBitmap(relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        relativeLayout.draw(canvas);
        return result;
    }

    /**
     * Returns the path most recently added to the list, or null if the list is empty. The file
     * itself is not checked for existence.
     */
    public File getLastFile() {
        synchronized (filePaths) {
            if (filePaths.size() == 0)
                return null;
            return new File(filePaths.get(filePaths.size() - 1));
        }
    }

    // 在原图底部绘制半透明背景，并叠加水印图
    private Bitmap drawWatermark(Bitmap original, Bitmap watermark) {
        // The output keeps the original's size. A watermark wider than w is clipped, and one
        // taller than h starts above the top edge. For a 1080x1920 photo and a 200px-high
        // watermark, the dark strip covers rect (0,1720,1080,1920).
        int w = original.getWidth();
        int h = original.getHeight();
        watermark.getWidth();
        int wh = watermark.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, 0, 0, null);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // 77 out of 255 makes the strip about 30% opaque black behind the watermark.
        paint.setAlpha(77);
        Rect rect = new Rect(0, h - wh, w, h);
        canvas.drawRect(rect, paint);
        // This first draw uses the translucent black paint, so the watermark is blended at alpha
        // 77. The next draw, with a default paint, lays it again at full opacity on top.
        canvas.drawBitmap(watermark, 0, h - wh, paint);
        Paint newPaint = new Paint();
        newPaint.setStyle(Paint.Style.FILL);
        canvas.drawBitmap(watermark, 0, h - wh, newPaint);
        canvas.save();
        canvas.restore();
        return result;
    }

    /**
     * Drops the newest entry from the list even when the delete fails, then returns the result of
     * File.delete. Also returns false when the list is empty.
     */
    public boolean deleteLastFile() {
        synchronized (filePaths) {
            if (filePaths.size() == 0)
                return false;
            File lastFile = new File(filePaths.get(filePaths.size() - 1));
            filePaths.remove(filePaths.get(filePaths.size() - 1));
            return lastFile.delete();
        }
    }
}
