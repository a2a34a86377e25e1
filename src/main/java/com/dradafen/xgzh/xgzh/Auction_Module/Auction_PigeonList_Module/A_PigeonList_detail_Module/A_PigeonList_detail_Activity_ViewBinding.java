/*
 * Connects the detail activity to its layout. The constructor finds the toolbar, poster image, tab
 * strip and pager by id under a root view, stores them in the activity's fields, and routes
 * debounced poster clicks to onViewClicked. unbind clears those fields and the listener, and works
 * only once per binding.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dradafen.xgzh.xgzh.R;

public class A_PigeonList_detail_Activity_ViewBinding implements Unbinder {
  private A_PigeonList_detail_Activity target;

  private View posterView;

  @UiThread
  public A_PigeonList_detail_Activity_ViewBinding(A_PigeonList_detail_Activity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_PigeonList_detail_Activity_ViewBinding(final A_PigeonList_detail_Activity target,
      View source) {
    this.target = target;

    View view;
    target.APigeonListDetailToolbar = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_detail_Toolbar, "field 'APigeonListDetailToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.A_PigeonList_detail_poster_iv, "field 'APigeonListDetailPosterIv' and method 'onViewClicked'");
    target.APigeonListDetailPosterIv = Utils.castView(view, R.id.A_PigeonList_detail_poster_iv, "field 'APigeonListDetailPosterIv'", ImageView.class);
    // The poster is kept here so unbind can still detach its listener after the activity's field
    // is nulled.
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.APigeonListDetailXTabLayout = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_detail_XTabLayout, "field 'APigeonListDetailXTabLayout'", XTabLayout.class);
    target.APigeonListDetailViewPager = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_detail_ViewPager, "field 'APigeonListDetailViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_PigeonList_detail_Activity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.APigeonListDetailToolbar = null;
    target.APigeonListDetailPosterIv = null;
    target.APigeonListDetailXTabLayout = null;
    target.APigeonListDetailViewPager = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    posterView.setOnClickListener(null);
    posterView = null;
  }
}
