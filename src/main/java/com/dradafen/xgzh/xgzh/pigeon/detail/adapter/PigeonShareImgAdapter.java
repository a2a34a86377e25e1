/*
 * Loads each PigeonImgBean image as a Bitmap with Glide and resizes its ImageView to the full
 * screen width, keeping the image's aspect ratio. A RequestListener marks the item with
 * setComple(true) when the bitmap arrives, and a custom BitmapImageViewTarget then replaces the
 * view's layout params before showing it. Both listener callbacks return false, so Glide still
 * delivers the result or error to the target as usual.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.base.ViewHolder;
import com.dradafen.xgzh.xgzh.base.utils.DisplayUtil;
import com.dradafen.xgzh.xgzh.base.utils.MeasureUtil;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonImgBean;

import java.util.List;

public class PigeonShareImgAdapter extends CommonAdapter<PigeonImgBean> {
    public PigeonShareImgAdapter(Context context, int layoutId, List<PigeonImgBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, final PigeonImgBean item, int position) {
        final ImageView img = (ImageView) holder.getView(R.id.item_pigeon_share_img_iv);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImageUrl())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load never sets the complete flag on the item.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Runs when the bitmap is ready, before the target receives it.
                        item.setComple(true);
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(img) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        super.setResource(bitmap);
                        // Glide can pass null, for example when the target is cleared; the view
                        // then keeps whatever size it already had.
                        if (bitmap != null) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // scale the image to the screen width, keeping its aspect ratio
                            double screenWidth = MeasureUtil.getScreenWidth(mContext);
                            double imgHeight = 0;
                            // Both branches compute height * screenWidth / width, scaling up
                            // narrow images and down wide ones; with a 1080 px screen, a 540x360
                            // bitmap becomes 1080x720, and a 2160x1440 bitmap also becomes
                            // 1080x720.
                            if (width < screenWidth) {
                                imgHeight = (height * (screenWidth / width));
                            } else {
                                imgHeight = (height / ((double) width / screenWidth));
                            }
                            // Width and height are truncated to int; these params are
                            // RelativeLayout params, so the ImageView is expected to sit inside a
                            // RelativeLayout in the item layout.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) screenWidth, (int) imgHeight);
                            // A 10 dp bottom margin separates consecutive images in the list.
                            params.setMargins(0, 0, 0, DisplayUtil.dpToPx(mContext, 10));
                            img.setLayoutParams(params);
                            img.setImageBitmap(bitmap);
                        }
                    }
                });

    }
}
