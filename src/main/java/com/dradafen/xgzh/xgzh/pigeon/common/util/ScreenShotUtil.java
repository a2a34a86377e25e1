/*
 * Static bitmap helpers for a scrolling screen. One draws a NestedScrollView's content into an
 * RGB_565 bitmap, one writes a bitmap as a timestamped PNG under /sdcard/image and returns the
 * path, and one re-encodes a bitmap as JPEG at falling quality until it is near 100 KB. The
 * methods share no state and can be called in any order.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.v4.widget.NestedScrollView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScreenShotUtil {


    /**
     * 模拟一个截图操作
     *
     * @param scrollView 局部View
     */
    public static Bitmap captureScrollView(NestedScrollView scrollView)
    {
        // h is overwritten on each pass, so it ends as the last child's height. A NestedScrollView
        // accepts only one direct child, so that child's height is the full content height. With
        // no child, h stays 0 and createBitmap throws for a zero height.
        int h = 0;
        Bitmap mBitmap = null;
        // 获取scrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++)
        {
            h = scrollView.getChildAt(i).getHeight();

        }
        // 创建对应大小的bitmap
        mBitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);

        final Canvas canvas = new Canvas(mBitmap);
        // draw renders the whole child, not just the visible viewport, because the bitmap is sized
        // to the content height.
        scrollView.draw(canvas);
        return  mBitmap;
    }


    /**
     *  将bitmap保存至本地
     *  Returns the file's path, or null when it could not be written.
     */
    public static String saveBitmap(Bitmap bitmap)
    {

        // 从获取到的bitmap文件来存储在本地
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd_HH-mm-ss", Locale.US);

        // mkdir creates only the last path segment, so this works only if /sdcard already exists.
        File file_Dir = new File("/sdcard/image");

        if (!file_Dir.isDirectory())
        {
            try
            {
                file_Dir.mkdir();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Names have one-second resolution, so two saves within the same second write to the same
        // file.
        String path = file_Dir + "/" + dateFormat.format(new Date()) + ".png";

        FileOutputStream fos = null;
        try
        {
            fos = new FileOutputStream(path);

            // 将bitmap压缩输出到本地
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

            fos.flush();
            fos.close();
        }
        catch (FileNotFoundException e1)
        {
            e1.printStackTrace();
            // Null tells the caller that nothing was written.
            return null;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
        return path;
    }


    /**
     * 质量压缩(直到低于100K)
     */
    public static Bitmap compressBitmapToLimit(Bitmap image) {
        Bitmap bitmap = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Integer division lets the data reach 101 KB minus one byte: 103,423 bytes gives 100 and
        // stops, while 103,424 gives 101 and continues. The first pass re-encodes at 100 again,
        // then at 90, 80 and so on down to 0. After that pass options becomes -10 and the loop
        // ends even if the data is still above the limit.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {    //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();   //重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
        }
         // Decoding yields a new bitmap with the original pixel dimensions and JPEG artifacts.
         // Only the encoded size shrank, not the bitmap's size in memory.
         bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);  //把压缩后的数据baos存放到ByteArrayInputStream中
        return bitmap;
    }


}
