// Replacement for the kevin crop library (not served): the crop screen's view, a FrameLayout holding an ImageView;
// it shows the picture and cuts the centred part of the asked aspect ratio out of it.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class UCropView extends FrameLayout {

    private final ImageView imageView;
    private Bitmap bitmap;

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads and shows the picture to crop. */
    public void setImageUri(Uri source) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new IOException("not a picture: " + source);
        imageView.setImageBitmap(bitmap);
    }

    /** The centred part of the picture with the aspect ratio x:y, scaled down to fit maxWidth x maxHeight. */
    public Bitmap crop(float x, float y, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (x > 0 && y > 0) {
            if (width * y > height * x) width = Math.round(height * x / y);
            else height = Math.round(width * y / x);
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        float scale = Math.min(1f, Math.min(maxWidth > 0 ? maxWidth / (float) width : 1f, maxHeight > 0 ? maxHeight / (float) height : 1f));
        return scale < 1f ? Bitmap.createScaledBitmap(cut, Math.round(width * scale), Math.round(height * scale), true) : cut;
    }
}
