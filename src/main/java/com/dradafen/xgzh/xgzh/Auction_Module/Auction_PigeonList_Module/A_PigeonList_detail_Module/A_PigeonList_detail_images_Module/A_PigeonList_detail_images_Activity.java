/*
 * Shows a full-screen, swipeable gallery of picture URLs passed in the launching Intent, with a
 * "current/total" counter and a button that saves the visible picture to storage. onCreate reads
 * the extras and hands the list to the pager adapter. It then registers a page listener that keeps
 * currentPage and the counter in step, and jumps to the requested start page. The download handler
 * reads currentPage to pick which URL Glide fetches, so it relies on that listener having run for
 * every page change.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_images_Module;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_images_Module.adapter.A_PigeonList_detail_images_Adapter;
import com.dradafen.xgzh.xgzh.MyUtils.BitmapUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.TimeUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.PhotoViewPager;

import java.util.ArrayList;

public class A_PigeonList_detail_images_Activity extends AppCompatActivity {

    @BindView(R.id.A_PigeonList_detail_images_return_iv)
    ImageView APigeonListDetailImagesReturnIv;
    @BindView(R.id.A_PigeonList_detail_images_quantity_tv)
    TextView APigeonListDetailImagesQuantityTv;
    @BindView(R.id.A_PigeonList_detail_images_download_iv)
    ImageView APigeonListDetailImagesDownloadIv;
    @BindView(R.id.A_PigeonList_detail_PhotoViewPager)
    PhotoViewPager APigeonListDetailPhotoViewPager;

    /**
     * The same list instance is passed to the adapter, so the activity and the pager index the
     * same positions.
     */
    private ArrayList<String> pictureUrls;
    private int initialPosition;
    /**
     * Zero-based index of the page on screen. It stays 0 until the listener reports a selection,
     * which matches the pager's default first page.
     */
    private int currentPage = 0;

    /**
     * Writes the counter for the first page, e.g. "1/5" for five URLs. A non-zero start page later
     * overwrites it through onPageSelected.
     */
    private void updateQuantityText(){
        APigeonListDetailImagesQuantityTv.setText("1/" + pictureUrls.size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a__pigeon_list_detail_images_);
        ButterKnife.bind(this);

        pictureUrls = getIntent().getStringArrayListExtra("pictureCollection");
        // Defaults to 0 when the caller sent no start position.
        initialPosition = getIntent().getIntExtra("currPosition", 0);

        A_PigeonList_detail_images_Adapter adapter = new A_PigeonList_detail_images_Adapter(A_PigeonList_detail_images_Activity.this, pictureUrls);
        APigeonListDetailPhotoViewPager.setAdapter(adapter);
        updateQuantityText();
        // Keeps up to 10 pages on each side of the current one attached, so nearby photos stay
        // loaded instead of being rebuilt when swiped back to.
        APigeonListDetailPhotoViewPager.setOffscreenPageLimit(10);

        // Registered before setCurrentItem so that the jump to the start page is reported here as
        // well.
        APigeonListDetailPhotoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Converts the zero-based position to the one-based label, e.g. position 2 of 5
                // shows "3/5".
                APigeonListDetailImagesQuantityTv.setText(position + 1 + "/" + pictureUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // For a start position of 0 the page does not change and no selection event fires, so the
        // counter keeps its "1/n" text.
        APigeonListDetailPhotoViewPager.setCurrentItem(initialPosition);
    }

    @OnClick({R.id.A_PigeonList_detail_images_return_iv, R.id.A_PigeonList_detail_images_download_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.A_PigeonList_detail_images_return_iv:
                finish();
                break;
            case R.id.A_PigeonList_detail_images_download_iv:
                // Glide fetches and decodes the picture at currentPage as a Bitmap asynchronously,
                // and the save runs only once the image is ready.
                Glide.with(this).asBitmap().load(pictureUrls.get(currentPage)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The file name comes from the current time, so repeated saves of the same
                        // picture get separate names. The toast reports whether saveImage returned
                        // true.
                        boolean downloadSuccess = BitmapUtils.saveImage(A_PigeonList_detail_images_Activity.this, resource, TimeUtils.currentTimeString());
                        if (downloadSuccess){
                            ToastUtils.show("下载成功");
                        }else {
                            ToastUtils.show("下载失败");
                        }
                    }
                });
        }
    }
}
