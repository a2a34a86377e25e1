/*
 * Connects the gallery activity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, casts it and stores it on the activity. It also
 * wraps the return and download buttons in debouncing listeners that forward to onViewClicked.
 * unbind reverses all of this, and only once.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_images_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.PhotoViewPager;

public class A_PigeonList_detail_images_Activity_ViewBinding implements Unbinder {
  private A_PigeonList_detail_images_Activity target;

  /**
   * Kept so unbind can detach the click listener even after the activity's own field has been
   * cleared.
   */
  private View returnView;

  private View downloadView;

  @UiThread
  public A_PigeonList_detail_images_Activity_ViewBinding(A_PigeonList_detail_images_Activity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_PigeonList_detail_images_Activity_ViewBinding(final A_PigeonList_detail_images_Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws, quoting this description, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.A_PigeonList_detail_images_return_iv, "field 'APigeonListDetailImagesReturnIv' and method 'onViewClicked'");
    target.APigeonListDetailImagesReturnIv = Utils.castView(view, R.id.A_PigeonList_detail_images_return_iv, "field 'APigeonListDetailImagesReturnIv'", ImageView.class);
    returnView = view;
    // Debouncing drops a second click that arrives before the first one is handled, so one tap
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.APigeonListDetailImagesQuantityTv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_detail_images_quantity_tv, "field 'APigeonListDetailImagesQuantityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.A_PigeonList_detail_images_download_iv, "field 'APigeonListDetailImagesDownloadIv' and method 'onViewClicked'");
    target.APigeonListDetailImagesDownloadIv = Utils.castView(view, R.id.A_PigeonList_detail_images_download_iv, "field 'APigeonListDetailImagesDownloadIv'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.APigeonListDetailPhotoViewPager = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_detail_PhotoViewPager, "field 'APigeonListDetailPhotoViewPager'", PhotoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_PigeonList_detail_images_Activity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.APigeonListDetailImagesReturnIv = null;
    target.APigeonListDetailImagesQuantityTv = null;
    target.APigeonListDetailImagesDownloadIv = null;
    target.APigeonListDetailPhotoViewPager = null;

    returnView.setOnClickListener(null);
    returnView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
