/*
 * ViewPager adapter that builds a fresh zoomable PhotoView for each page and has Glide load that
 * page's path into it. Pages are added to the container when created and removed when destroyed,
 * and the view itself serves as the page key.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 功能：点击图片进去查看图片适配器
 */
public class PhotoChooseAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> photoPaths;

    public PhotoChooseAdapter(Context context, ArrayList<String> photoPaths){
        this.context = context;
        this.photoPaths = photoPaths;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null path list gives zero pages.
        return photoPaths!= null ? photoPaths.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page whenever notifyDataSetChanged
        // is called.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(context);
        imageView.enable();
        Glide.with(context).load(photoPaths.get(position)).into(imageView);
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The identity check works because instantiateItem returns the same view it added.
        return view == o;
    }
}
