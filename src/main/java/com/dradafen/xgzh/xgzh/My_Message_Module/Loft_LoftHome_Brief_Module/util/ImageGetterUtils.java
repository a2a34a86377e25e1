/*
 * Supplies Html image tags with bitmaps that Glide loads asynchronously. getDrawable returns an
 * empty placeholder at once. When the bitmap arrives it is stored in the placeholder, the bounds
 * are set to its size, and the TextView's text is set again so the image spans are laid out with
 * the new size.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.logging.Logger;

public class ImageGetterUtils {

    /**
     * Each call makes a new getter bound to one TextView, which is refreshed whenever one of its
     * images finishes loading.
     */
    public static MyImageGetter createImageGetter(Context context, TextView textView) {
        return new MyImageGetter(context, textView);
    }

    static public class MyImageGetter implements Html.ImageGetter {
        private Context context;
        private TextView textView;

        public MyImageGetter(Context context, TextView textView) {
            this.textView = textView;
            this.context = context;
        }

        @Override
        public Drawable getDrawable(String source) {
            // The placeholder starts with empty bounds, so it takes no space until the load
            // completes.
            final URLDrawable drawable = new URLDrawable();
            Glide.with(context)
                    .asBitmap()
                    .load(source).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    drawable.bitmap = checkBitmap(resource);
                    Logger.getLogger("加载的图片，Width：\" + resource.getWidth() + \"，Height：\" + resource.getHeight()");
                    drawable.setBounds(0, 0, (checkBitmap(resource)).getWidth(), (checkBitmap(resource)).getHeight());
                    textView.invalidate();
                    // Invalidating only redraws; setting the same text again makes the TextView
                    // re-measure the image spans with their new bounds.
                    textView.setText(textView.getText());
                }
            });
            return drawable;
        }

        /**
         * Returns the bitmap unchanged; the width and height it reads are not used.
         */
        private Bitmap checkBitmap(Bitmap bitmap) {
            int width, height;
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            return bitmap;
        }


        /**
         * After the base drawing, draws the loaded bitmap at the canvas's top-left corner with
         * this drawable's paint.
         */
        public class URLDrawable extends BitmapDrawable {
            public Bitmap bitmap;

            @Override
            public void draw(Canvas canvas) {
                super.draw(canvas);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, getPaint());
                }
            }
        }
    }
}
