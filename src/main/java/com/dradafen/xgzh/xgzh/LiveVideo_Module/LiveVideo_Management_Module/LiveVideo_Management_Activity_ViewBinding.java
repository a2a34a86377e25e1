/*
 * Binds the activity's annotated fields to views found in its layout and sends clicks from six
 * views to onViewClicked, then undoes both in unbind. The one-argument constructor looks views up
 * from the window's decor view. Each required lookup throws if its id is missing, and the
 * description string names the field and method in that error. Each clickable view is also kept in
 * a field of its own, so that unbind can remove its listener. unbind works once; a second call
 * throws.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;

public class LiveVideo_Management_Activity_ViewBinding implements Unbinder {
  private LiveVideo_Management_Activity target;

  /**
   * Each of these six view fields is held only so unbind can detach that view's click listener.
   */
  private View returenView;

  private View searchView;

  private View addView;

  private View noStartView;

  private View liveView;

  private View overView;

  @UiThread
  public LiveVideo_Management_Activity_ViewBinding(LiveVideo_Management_Activity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVideo_Management_Activity_ViewBinding(final LiveVideo_Management_Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout; the string is used only to describe the
    // failure.
    view = Utils.findRequiredView(source, R.id.LiveVideo_Management_returen_iv, "field 'LiveVideoManagementReturenIv' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and names the field if it is not.
    target.LiveVideoManagementReturenIv = Utils.castView(view, R.id.LiveVideo_Management_returen_iv, "field 'LiveVideoManagementReturenIv'", ImageView.class);
    returenView = view;
    // A debouncing listener drops a click that comes before the one just handled has been
    // re-enabled on the main thread, so a quick double tap on search or add does not start that
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.LiveVideo_Management_search_iv, "field 'LiveVideoManagementSearchIv' and method 'onViewClicked'");
    target.LiveVideoManagementSearchIv = Utils.castView(view, R.id.LiveVideo_Management_search_iv, "field 'LiveVideoManagementSearchIv'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.LiveVideo_Management_add_iv, "field 'LiveVideoManagementAddIv' and method 'onViewClicked'");
    target.LiveVideoManagementAddIv = Utils.castView(view, R.id.LiveVideo_Management_add_iv, "field 'LiveVideoManagementAddIv'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three tab views are cast to SuperTextView, the type selectTab needs for setSolid.
    view = Utils.findRequiredView(source, R.id.LiveVideo_Management_NoStart_RTV, "field 'LiveVideoManagementNoStartRTV' and method 'onViewClicked'");
    target.LiveVideoManagementNoStartRTV = Utils.castView(view, R.id.LiveVideo_Management_NoStart_RTV, "field 'LiveVideoManagementNoStartRTV'", SuperTextView.class);
    noStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.LiveVideo_Management_live_RTV, "field 'LiveVideoManagementLiveRTV' and method 'onViewClicked'");
    target.LiveVideoManagementLiveRTV = Utils.castView(view, R.id.LiveVideo_Management_live_RTV, "field 'LiveVideoManagementLiveRTV'", SuperTextView.class);
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.LiveVideo_Management_over_RTV, "field 'LiveVideoManagementOverRTV' and method 'onViewClicked'");
    target.LiveVideoManagementOverRTV = Utils.castView(view, R.id.LiveVideo_Management_over_RTV, "field 'LiveVideoManagementOverRTV'", SuperTextView.class);
    overView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ViewPager and temp get no click listener, so no view reference is stored for them.
    target.LiveVideoManagementViewPager = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_ViewPager, "field 'LiveVideoManagementViewPager'", ViewPager.class);
    target.temp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'temp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideo_Management_Activity target = this.target;
    // target is nulled on the first call, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.LiveVideoManagementReturenIv = null;
    target.LiveVideoManagementSearchIv = null;
    target.LiveVideoManagementAddIv = null;
    target.LiveVideoManagementNoStartRTV = null;
    target.LiveVideoManagementLiveRTV = null;
    target.LiveVideoManagementOverRTV = null;
    target.LiveVideoManagementViewPager = null;
    target.temp = null;

    // Listeners are removed before the stored views are dropped, so no view keeps a listener that
    // calls back into the activity.
    returenView.setOnClickListener(null);
    returenView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    addView.setOnClickListener(null);
    addView = null;
    noStartView.setOnClickListener(null);
    noStartView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    overView.setOnClickListener(null);
    overView = null;
  }
}
