/*
 * Turns text into barcode or QR images with ZXing and can add the text as a caption beneath the
 * code. generateBarcode and createBarcodeBitmap first map a format number onto the shared static
 * barcodeFormat, then call encodeToBitmap. encodeToBitmap picks a character-set hint through
 * getEncodingHint and paints the bit matrix black on white. For captions, createCodeBitmap renders
 * the text through an off-screen TextView, and combineBitmaps stacks the two images.
 * saveBitmapToSdcard writes any bitmap as JPEG.
 */
package com.dradafen.xgzh.xgzh.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建二位码生成
 */
public abstract class BarcodeCreater {
    /**
     * Only 1 selects CODE_128 and 2 selects QR_CODE; any other number leaves whatever format an
     * earlier call set, since every caller shares this static field.
     */
    public static BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;

    /**
     * 生成条形码
     */
    public static Bitmap generateBarcode(Context context, String barcodeStr, int bitmapWidth, int bitmapHeight, boolean isPrint, int barcode_format) {
        if (barcode_format == 1) {
            barcodeFormat = BarcodeFormat.CODE_128;
        } else if (barcode_format == 2) {
            barcodeFormat = BarcodeFormat.QR_CODE;
        }
        boolean isCharacter_set = isPrint;
        Bitmap barcodeBitmap = null;
        Bitmap codeTextBitmap;
        // With isPrint true the output is the barcode plus a caption row; otherwise only the
        // barcode.
        if (isCharacter_set) {
            try {
                barcodeBitmap = BarcodeCreater.encodeToBitmap(barcodeStr, barcodeFormat, bitmapWidth, bitmapHeight);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            codeTextBitmap = BarcodeCreater.createCodeBitmap(barcodeStr, bitmapWidth, bitmapHeight, context);
            // The caption is placed at y = bitmapHeight, directly below the code when the encoded
            // image is exactly that tall. If encoding failed, barcodeBitmap is null here,
            // combineBitmaps returns null and so does this method. Example: a 300x100 code with a
            // 34-pixel caption gives a 300x134 image.
            barcodeBitmap = BarcodeCreater.combineBitmaps(barcodeBitmap, codeTextBitmap, new PointF(0, bitmapHeight));
        } else {
            try {
                barcodeBitmap = BarcodeCreater.encodeToBitmap(barcodeStr, barcodeFormat, bitmapWidth, bitmapHeight);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        return barcodeBitmap;
    }

    public static Bitmap createCodeBitmap(String contents, int width, int height, Context context) {
        // The returned bitmap is this TextView's drawing cache, so it belongs to the view rather
        // than being a separate copy.
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        tv.setText(contents);
        tv.setTextSize(25);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setWidth(width);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        tv.setBackgroundColor(Color.WHITE);

        // setWidth fixes both minimum and maximum width, so the measured width equals width even
        // under UNSPECIFIED. The height comes out as the wrapped text's natural height, and the
        // height in the layout params is not used by this measure.
        tv.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

        tv.buildDrawingCache();
        Bitmap bitmapCode = tv.getDrawingCache();

        return bitmapCode;

    }

    /**
     * Same format selection as generateBarcode but without a caption; a WriterException is printed
     * and null is returned.
     */
    public static Bitmap createBarcodeBitmap(String contents, int desiredWidth, int desiredHeight, int barcode_format) {
        if (barcode_format == 1) {
            barcodeFormat = BarcodeFormat.CODE_128;
        } else if (barcode_format == 2) {
            barcodeFormat = BarcodeFormat.QR_CODE;
        }
        Bitmap ruseltBitmap = null;
        try {
            ruseltBitmap = BarcodeCreater.encodeToBitmap(contents, barcodeFormat, desiredWidth, desiredHeight);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return ruseltBitmap;
    }

    /**
     * 合并两张bitmap为一张
     *
     * @return Bitmap
     */
    public static Bitmap combineBitmaps(Bitmap background, Bitmap foreground, PointF pointF) {
        if (background == null || foreground == null || pointF == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        //create the new blank bitmap 创建一个宽度与背景相同、高度为两者之和的位图
        Bitmap newBitmap = Bitmap.createBitmap(bgWidth, bgHeight + fgHeight, Bitmap.Config.ARGB_4444);
        Canvas cv = new Canvas(newBitmap);
        //draw bg into
        cv.drawBitmap(background, 0, 0, null);//在 0，0坐标开始画入背景
        //draw fg into
        cv.drawBitmap(foreground, pointF.x, pointF.y, null);//在指定坐标画入前景
        //save all clip
        cv.save();//保存
        //store
        cv.restore();//存储
        return newBitmap;
    }

    /**
     * 使用第三方qrcode库生成二维码
     *
     * @return bitmap
     * @throws WriterException
     */
    public static Bitmap encodeToBitmap(String str, BarcodeFormat barcodeFormat, int width, int height)
            throws WriterException {
        String toEncoding = getEncodingHint(str);
        Map<EncodeHintType, String> hintMap = null;
        // Only text containing a character above 0xFF gets a hint; otherwise the map stays null
        // and ZXing applies its default character set.
        if (toEncoding != null) {
            hintMap = new HashMap<>(2);
            hintMap.put(EncodeHintType.CHARACTER_SET, toEncoding);
        }

        BitMatrix result = new MultiFormatWriter().encode(str, barcodeFormat, width, height, hintMap);
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int row = 0; row < h; row++) {
            // Pixels are stored row by row: with w = 4, the module at row 2, column 1 lands at
            // index 2*4+1 = 9, which matches setPixels with stride w.
            int offset = row * w;
            for (int col = 0; col < w; col++) {
                pixels[offset + col] = result.get(col, row) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 如果包含中文使用UTF-8编码
     */
    public static String getEncodingHint(CharSequence contents) {
        // Any character past 0xFF, outside the single-byte Latin-1 range, forces "UTF-8"; an empty
        // or all-Latin-1 string returns null. Example: "A中" returns "UTF-8" at index 1.
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }

        return null;
    }

    /**
     * 保存图片到sd卡
     */
    public static boolean saveBitmapToSdcard(Bitmap bitmap, String targetPath) {

        boolean success = false;

        // 压缩为JPEG并保存
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        FileOutputStream stream = null;
        try {
            // targetPath is appended to the fixed "/sdcard/" prefix, so it is a name relative to
            // that directory; if the file cannot be opened, this throws and the method returns
            // false.
            stream = new FileOutputStream("/sdcard/" + targetPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        try {
            // Quality 100 is the highest JPEG setting; success carries compress's result, and the
            // stream is closed whether or not compress throws.
            success = bitmap.compress(format, 100, stream);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return success;
    }
}
