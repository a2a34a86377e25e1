/*
 * Binds ChooseImgFragment's view fields and its click method to a root view with ButterKnife. The
 * constructor finds each view by id and casts it to its field's type. It attaches debouncing click
 * listeners to the title text, the title icon and the return icon, and all three call
 * onViewClicked. It keeps those three views so that unbind can null the fragment's fields and
 * detach the listeners.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class ChooseImgFragment_ViewBinding implements Unbinder {
  private ChooseImgFragment target;

  private View viewChooseTitleTv;

  private View viewChooseTitleIv;

  private View viewChooseImgReturnIv;

  @UiThread
  public ChooseImgFragment_ViewBinding(final ChooseImgFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw IllegalStateException, naming the field or method, when the
    // id is missing under source; the cast fails if the view has another type.
    target.mChooseImgGl = Utils.findRequiredViewAsType(source, R.id.choose_img_gl, "field 'mChooseImgGl'", GridView.class);
    target.mChooseTitleRl = Utils.findRequiredViewAsType(source, R.id.choose_title_rl, "field 'mChooseTitleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_title_tv, "field 'mChooseTitleTv' and method 'onViewClicked'");
    target.mChooseTitleTv = Utils.castView(view, R.id.choose_title_tv, "field 'mChooseTitleTv'", TextView.class);
    viewChooseTitleTv = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly on an earlier one, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_title_iv, "field 'mChooseTitleIv' and method 'onViewClicked'");
    target.mChooseTitleIv = Utils.castView(view, R.id.choose_title_iv, "field 'mChooseTitleIv'", ImageView.class);
    viewChooseTitleIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNoLl = Utils.findRequiredViewAsType(source, R.id.choose_no_ll, "field 'mNoLl'", LinearLayout.class);
    // The return icon has no field, so only its view is kept, for removing the listener later.
    view = Utils.findRequiredView(source, R.id.choose_img_return_iv, "method 'onViewClicked'");
    viewChooseImgReturnIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseImgFragment target = this.target;
    // target is nulled before the fields are cleared, so a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseImgGl = null;
    target.mChooseTitleRl = null;
    target.mChooseTitleTv = null;
    target.mChooseTitleIv = null;
    target.mNoLl = null;

    // Removing the listeners leaves the views with no reference back to the fragment.
    viewChooseTitleTv.setOnClickListener(null);
    viewChooseTitleTv = null;
    viewChooseTitleIv.setOnClickListener(null);
    viewChooseTitleIv = null;
    viewChooseImgReturnIv.setOnClickListener(null);
    viewChooseImgReturnIv = null;
  }
}
