/*
 * Connects a ShortVideoMyFragment to its inflated layout. The constructor looks up ten views by id
 * inside source, casts each to the expected type and stores it in the fragment's fields. It also
 * attaches one click listener to each of the two back buttons, both calling the fragment's
 * onClickView. A missing id or a view of the wrong class makes the constructor throw. unbind
 * reverses every step and may run only once per binding.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dradafen.xgzh.xgzh.R;

public class ShortVideoMyFragment_ViewBinding implements Unbinder {
  private ShortVideoMyFragment target;

  /**
   * Kept only so unbind can detach this button's listener; the constructor already wrote every
   * other view into the fragment itself.
   */
  private View backView;

  private View closeBackView;

  @UiThread
  public ShortVideoMyFragment_ViewBinding(final ShortVideoMyFragment target, View source) {
    this.target = target;

    View view;
    target.mMyTab = Utils.findRequiredViewAsType(source, R.id.short_video_my_xTablayout, "field 'mMyTab'", XTabLayout.class);
    target.mMyViewPager = Utils.findRequiredViewAsType(source, R.id.short_video_my_ViewPager, "field 'mMyViewPager'", ViewPager.class);
    target.mMyAppBarLayout = Utils.findRequiredViewAsType(source, R.id.short_video_my_AppBarLayout, "field 'mMyAppBarLayout'", AppBarLayout.class);
    target.mMyCloseTitleLin = Utils.findRequiredViewAsType(source, R.id.short_video_my_close_title_lin, "field 'mMyCloseTitleLin'", RelativeLayout.class);
    target.mMyCloseTitleTv = Utils.findRequiredViewAsType(source, R.id.short_video_my_close_title_tv, "field 'mMyCloseTitleTv'", TextView.class);
    target.mMyAvatarIv = Utils.findRequiredViewAsType(source, R.id.short_video_my_avatar_iv, "field 'mMyAvatarIv'", ImageView.class);
    target.mMyLoftType = Utils.findRequiredViewAsType(source, R.id.short_video_my_loft_type, "field 'mMyLoftType'", TextView.class);
    target.mMyLoftName = Utils.findRequiredViewAsType(source, R.id.short_video_my_loft_name, "field 'mMyLoftName'", TextView.class);
    target.mMyPraiseNum = Utils.findRequiredViewAsType(source, R.id.short_video_my_praiseNum, "field 'mMyPraiseNum'", TextView.class);
    target.mMyFansNum = Utils.findRequiredViewAsType(source, R.id.short_video_my_fanNum, "field 'mMyFansNum'", TextView.class);
    // Both back buttons call the same onClickView and pass the clicked view through, so one
    // handler serves both.
    view = Utils.findRequiredView(source, R.id.short_video_my_back, "method 'onClickView'");
    backView = view;
    // DebouncingOnClickListener ignores a second tap that lands right after the first, so a double
    // tap triggers onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_my_close_back_iv, "method 'onClickView'");
    closeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoMyFragment target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any view field is released.
    this.target = null;

    target.mMyTab = null;
    target.mMyViewPager = null;
    target.mMyAppBarLayout = null;
    target.mMyCloseTitleLin = null;
    target.mMyCloseTitleTv = null;
    target.mMyAvatarIv = null;
    target.mMyLoftType = null;
    target.mMyLoftName = null;
    target.mMyPraiseNum = null;
    target.mMyFansNum = null;

    // The anonymous listeners capture target, so removing them stops the buttons from holding the
    // fragment after unbind.
    backView.setOnClickListener(null);
    backView = null;
    closeBackView.setOnClickListener(null);
    closeBackView = null;
  }
}
