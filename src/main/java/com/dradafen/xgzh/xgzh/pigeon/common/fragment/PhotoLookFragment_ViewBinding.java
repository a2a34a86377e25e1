/*
 * Fills the fragment's check box and pager fields with views found under the source view, and
 * routes clicks on the return image to onViewClicked. unbind nulls those fields and removes the
 * click listener. A second unbind throws IllegalStateException.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.PhotoViewPager;

public class PhotoLookFragment_ViewBinding implements Unbinder {
  private PhotoLookFragment target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View returnView;

  @UiThread
  public PhotoLookFragment_ViewBinding(final PhotoLookFragment target, View source) {
    this.target = target;

    View view;
    target.mLookImgChooseCb = Utils.findRequiredViewAsType(source, R.id.look_img_choose_cb, "field 'mLookImgChooseCb'", CheckBox.class);
    target.mLookImgPvp = Utils.findRequiredViewAsType(source, R.id.look_img_pvp, "field 'mLookImgPvp'", PhotoViewPager.class);
    view = Utils.findRequiredView(source, R.id.look_img_return_iv, "method 'onViewClicked'");
    returnView = view;
    // Butter Knife's debouncing listener ignores a click that follows another one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoLookFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLookImgChooseCb = null;
    target.mLookImgPvp = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
