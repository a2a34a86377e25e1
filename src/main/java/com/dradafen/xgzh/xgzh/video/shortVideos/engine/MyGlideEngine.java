package com.dradafen.xgzh.xgzh.video.shortVideos.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.dradafen.xgzh.xgzh.R;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 主要负责加载图片
 */
public class MyGlideEngine implements ImageEngine {

    /**
     * Both placeholder methods decode to a square, because override(resize, resize) uses one
     * value for width and height. For example, a resize of 200 requests a 200 by 200 image.
     */
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(R.drawable.match_img_fail_default)
                .override(resize, resize);
        Glide.with(context).asBitmap().load(uri).apply(options).into(imageView);
    }

    /**
     * The body is the same as loadThumbnail above, line by line. Keep the two in step when changing
     * either.
     */
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(R.drawable.match_img_fail_default)
                .override(resize, resize);
        Glide.with(context).asBitmap().load(uri).apply(options).into(imageView);

    }


    /**
     * The resizeX by resizeY methods take no placeholder and load at high priority. They differ
     * only in the extra call made after Glide.with(context).
     */
    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH);
        Glide.with(context).asGif().load(uri).apply(options).into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH);
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    //表示 支持动图加载
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }

}
