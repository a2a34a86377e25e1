/*
 * Static helpers that set up Glide requests and start them. Each loader builds a RequestOptions
 * with cropping, rounding or circle transforms and placeholder or error drawables, then loads a
 * path, Uri or Bitmap into an ImageView. createRoundTransformOptions only returns options for the
 * caller to apply. downloadImage fetches a URL as a Bitmap and hands it to saveBitmap, which
 * writes a JPEG under the external DCIM folder and reports the result through toasts. No state is
 * shared between calls.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.subUtils.GlideRoundTransform;
import com.dradafen.xgzh.xgzh.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class GlideUtils {

    /**
     * 创建圆角RequestOptions
     * @param placeholder 图片资源id
     * @param radius      圆角半径
     * @return RequestOptions
     */
    public static RequestOptions createRoundTransformOptions(@DrawableRes int placeholder, int radius, Context context) {
        // The drawable is passed only to error(), so nothing is shown while loading; the caller
        // must apply the returned options to its own Glide request.
        return new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, radius))
                .error(placeholder);
    }

    /**
     * 设置圆角图片
     * @param radius      圆角半径
     * @param placeholder 图片资源id
     */
    public static void loadRoundedCornerImage(String path, int radius, int placeholder, Context context, ImageView imageView) {
        // 配置圆角变换和中心裁剪
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .transforms(new CenterCrop(), new RoundedCorners(radius))
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // 使用Glide加载图片并应用配置
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * Unlike loadRoundedCornerImage, this takes no drawable: the default user-photo drawable is
     * the placeholder shown while loading, and no error drawable is set.
     */
    public static void loadRoundedCornerImageWithDefault(String path, int radius, Context context, ImageView imageView) {
        // transforms() runs CenterCrop before RoundedCorners, so the corners are cut on the
        // already cropped frame; DiskCacheStrategy.ALL keeps both the source and the transformed
        // result on disk.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .transforms(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(R.drawable.m_icon_userphoto_default) // 默认图片
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片
     */
    public static void loadImageWithPlaceholder(Context context, String url, int placeholder, ImageView imageView) {
        // One drawable serves as both placeholder and error image; dontAnimate makes Glide swap it
        // for the loaded image without a fade.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .dontAnimate();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载缩略图 uri
     */
    public static void loadUriThumbnailRounded(Uri url, int rouded, float f, Context context, ImageView imageView) {
        // Same rounded, center-cropped options as loadRoundedCornerImageWithDefault, but for a
        // content or file Uri.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(rouded))
                .transforms(new CenterCrop(), new RoundedCorners(rouded))
                .placeholder(R.drawable.m_icon_userphoto_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // thumbnail(f) also loads the same request at f times the full size, so 0.1f shows a
        // one-tenth preview until the full image arrives.
        Glide.with(context).load(url).apply(options).thumbnail(f).into(imageView);
    }

    /**
     * 加载缩略图 Url
     */
    public static void loadUrlThumbnailRounded(String url, int rouded, float f, Context context, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(rouded))
                .transforms(new CenterCrop(), new RoundedCorners(rouded))
                .placeholder(R.drawable.m_icon_userphoto_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Same as the Uri version, for a string URL.
        Glide.with(context).load(url).apply(options).thumbnail(f).into(imageView);
    }

    /**
     * 设置圆角图片
     */
    public static void loadRoundedBitmap(String url, final int roundingRadius, int placeholder, final Context context, final ImageView imageView) {
        // Only CenterCrop is a Glide transform here; the rounding is done afterwards on the
        // drawable, so Glide's caches hold the square-cornered crop.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop())
                .error(placeholder);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    // super.setResource puts the plain bitmap into the view; it is then replaced
                    // by a RoundedBitmapDrawable that wraps the same bitmap and rounds its corners
                    // by roundingRadius pixels when drawn.
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(roundingRadius);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 圆形图片管理
     */
    public static void loadCircleImage(Context context, String url, int placeholder, ImageView imageView) {
        // CircleCrop cuts the image to a circle; the drawable appears only on error.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }


    /**
     * 加载Bitmap图片
     */
    public static void loadBitmapImage(Context context, Bitmap bitmap, int placeholder, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .dontAnimate();
        // A Bitmap already in memory still goes through Glide, so placeholder, error and
        // dontAnimate behave as in loadImageWithPlaceholder.
        Glide.with(context).load(bitmap).apply(options).into(imageView);
    }


    /**
     * 下载图片到本地相册
     */
    public static void downloadImage(final Context context, String url) {
        // asBitmap makes the target receive a Bitmap, which onResourceReady casts before saving; a
        // failed load shows a toast and writes nothing.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        File file = saveBitmap((Bitmap) resource, url);
                        // saveBitmap returns null when saving fails and has already shown a toast.
                        if (file != null) {
                            ToastUtils.showToast("保存路径：" + file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ToastUtils.showToast("下载失败");
                    }
                });

    }


    /**
     * Encodes bmp as a JPEG at quality 100 and writes it under the external DCIM folder, or
     * DCIM/Camera when Build.BRAND is exactly "Xiaomi". The file is named after the URL's last
     * path segment. Returns the file, or null after a failure toast.
     */
    public static File saveBitmap(Bitmap bmp, String url) {
        File appDir, file = null;
        ByteArrayOutputStream baos;
        FileOutputStream fos = null;
        baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] photoBytes = baos.toByteArray();

        if (android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
            appDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        } else {
            appDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/");
        }
        int cut = url.lastIndexOf("/");
        int to = url.indexOf("?");
        // 没有查询参数时取到末尾
        if (to == -1) {
            to = url.length();
        }
        // This search runs backward from to, so slashes inside the query string are skipped; this
        // second result is the one used.
        cut = url.lastIndexOf("/", to);
        String photoName = url.substring(cut, to);
        if (!appDir.exists()) {
            try {
                // A failure to create the directory is ignored here and only shows up as the write
                // exception below.
                appDir.mkdirs();
            } catch (Exception e) {
            }
        }
        file = new File(appDir, photoName);
        try {
            // If a file with this name already exists, createNewFile leaves it and the
            // FileOutputStream truncates it, so saving the same URL twice overwrites the earlier
            // copy.
            file.createNewFile();
            fos = new FileOutputStream(file);
            InputStream input = new ByteArrayInputStream(photoBytes);
            // The bytes are copied from the in-memory JPEG in 100 KB chunks.
            byte[] buffer = new byte[1024 * 100];
            int len = 0;
            while ((len = input.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            ToastUtils.showToast("下载失败");
            e.printStackTrace();
            return null;
        } finally {
            // Closes the stream when an exception skipped the close inside try; after a successful
            // write this second close has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
        return file;
    }
}
