/*
 * Looks up the activity's frame layout and two text views in a view hierarchy, stores them in the
 * activity's fields and sends clicks on both text views to the activity's onViewClicked. The
 * one-argument constructor searches from the window's decor view. unbind undoes every binding and
 * may run only once per binding.
 */
package com.dradafen.xgzh.xgzh.main.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class MainFunctionActivity_ViewBinding implements Unbinder {
  private MainFunctionActivity target;

  private View homeTvView;

  private View myTvView;

  @UiThread
  public MainFunctionActivity_ViewBinding(MainFunctionActivity target) {
    // The decor view is the root of the whole window, so any view the activity has set as content
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainFunctionActivity_ViewBinding(final MainFunctionActivity target, View source) {
    this.target = target;

    View view;
    target.MainFunctionFrameLayout = Utils.findRequiredViewAsType(source, R.id.MainFunction_FrameLayout, "field 'MainFunctionFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.MainFunction_home_tv, "field 'MainFunctionHomeTv' and method 'onViewClicked'");
    target.MainFunctionHomeTv = Utils.castView(view, R.id.MainFunction_home_tv, "field 'MainFunctionHomeTv'", TextView.class);
    // The view is also kept here because unbind nulls the activity's field first and still needs
    // this reference to detach the listener.
    homeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both text views call the same method with the clicked view, so the activity must tell
        // them apart by that view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.MainFunction_my_tv, "field 'MainFunctionMyTv' and method 'onViewClicked'");
    target.MainFunctionMyTv = Utils.castView(view, R.id.MainFunction_my_tv, "field 'MainFunctionMyTv'", TextView.class);
    myTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFunctionActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MainFunctionFrameLayout = null;
    target.MainFunctionHomeTv = null;
    target.MainFunctionMyTv = null;

    homeTvView.setOnClickListener(null);
    homeTvView = null;
    myTvView.setOnClickListener(null);
    myTvView = null;
  }
}
