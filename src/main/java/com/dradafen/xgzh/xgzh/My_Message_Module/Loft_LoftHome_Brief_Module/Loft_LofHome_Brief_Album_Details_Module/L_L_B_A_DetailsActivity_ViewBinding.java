/*
 * Links L_L_B_A_DetailsActivity's pager and counter text to their views and routes clicks from the
 * download, return and share icons to onClickView. The three clickable views are kept so that
 * unbind can detach their listeners as well as clear the activity's fields.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class L_L_B_A_DetailsActivity_ViewBinding implements Unbinder {
  private L_L_B_A_DetailsActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View downloadView;

  private View returnView;

  private View shareView;

  @UiThread
  public L_L_B_A_DetailsActivity_ViewBinding(L_L_B_A_DetailsActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_L_B_A_DetailsActivity_ViewBinding(final L_L_B_A_DetailsActivity target, View source) {
    this.target = target;

    View view;
    target.loftBriefAlbumImagrVp = Utils.findRequiredViewAsType(source, R.id.loft_brief_album_image_vp, "field 'loftBriefAlbumImagrVp'", ViewPager.class);
    target.loftBriefAlbumNameTv = Utils.findRequiredViewAsType(source, R.id.loft_brief_album_name_count_tv, "field 'loftBriefAlbumNameTv'", TextView.class);
    // findRequiredView throws if the ID is missing; the quoted method name appears in that error.
    view = Utils.findRequiredView(source, R.id.loft_brief_album_image_download_iv, "method 'onClickView'");
    downloadView = view;
    // Debounced, so rapid repeated taps are collapsed into one call. All three icons share
    // onClickView, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loft_brief_album_return_iv, "method 'onClickView'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.L_LoftHome_share_iv, "method 'onClickView'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    L_L_B_A_DetailsActivity target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loftBriefAlbumImagrVp = null;
    target.loftBriefAlbumNameTv = null;

    // Removing the listeners means later taps no longer reach the activity through this binding.
    downloadView.setOnClickListener(null);
    downloadView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
