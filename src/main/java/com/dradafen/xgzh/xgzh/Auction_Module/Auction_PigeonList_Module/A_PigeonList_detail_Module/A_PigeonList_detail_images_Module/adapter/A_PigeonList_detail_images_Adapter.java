/*
 * Supplies ViewPager pages, one photo view per URL, each built on demand and loaded through Glide.
 * The view itself serves as the page key. That is why isViewFromObject compares by identity and
 * destroyItem removes the key directly from the container.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_images_Module.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class A_PigeonList_detail_images_Adapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> pictureUrls;

    public A_PigeonList_detail_images_Adapter(Context context, ArrayList<String> pictureUrls){
        this.context = context;
        this.pictureUrls = pictureUrls;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, giving zero pages.
        return pictureUrls != null ? pictureUrls.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        com.bm.library.PhotoView photoView = new com.bm.library.PhotoView(context);
        photoView.enable();
        // Loading is asynchronous: the view is added at once and filled when Glide finishes.
        Glide.with(context).load(pictureUrls.get(position)).into(photoView);
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return photoView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as stale, so notifyDataSetChanged rebuilds all pages rather
        // than keeping any.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
