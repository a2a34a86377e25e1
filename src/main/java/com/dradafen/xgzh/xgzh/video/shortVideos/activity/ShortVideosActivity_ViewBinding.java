/*
 * Connects three `ImageView`s in `ShortVideosActivity`'s layout to its fields and sends their
 * clicks to `onViewClicked`; `unbind` undoes both. The two-argument constructor looks each id up
 * under a root view, assigns the field, keeps the view for later, and attaches a click listener.
 * `unbind` clears the fields and listeners and may run only once.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class ShortVideosActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null value marks the bindings as already cleared.
   */
  private ShortVideosActivity target;

  /**
   * Kept only so `unbind` can detach the click listener from this view.
   */
  private View allIvView;

  private View myIvView;

  private View screenIvView;

  @UiThread
  public ShortVideosActivity_ViewBinding(ShortVideosActivity target) {
    // Searches from the window's decor view, so the content view has to be set before this
    // constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideosActivity_ViewBinding(final ShortVideosActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails when the id is missing; the quoted description names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.short_video_home_page_all_iv, "field 'HomePageAllIv' and method 'onViewClicked'");
    target.HomePageAllIv = Utils.castView(view, R.id.short_video_home_page_all_iv, "field 'HomePageAllIv'", ImageView.class);
    allIvView = view;
    // `DebouncingOnClickListener` ignores a rapid repeat click before forwarding to
    // `onViewClicked`, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_home_page_my_iv, "field 'HomePageMyIv' and method 'onViewClicked'");
    target.HomePageMyIv = Utils.castView(view, R.id.short_video_home_page_my_iv, "field 'HomePageMyIv'", ImageView.class);
    myIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_home_page_screen_iv, "field 'PSVHomePageScreenIv' and method 'onViewClicked'");
    target.PSVHomePageScreenIv = Utils.castView(view, R.id.short_video_home_page_screen_iv, "field 'PSVHomePageScreenIv'", ImageView.class);
    screenIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideosActivity target = this.target;
    // A second `unbind` call throws here, because the first one nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer refers to the views after unbinding.
    target.HomePageAllIv = null;
    target.HomePageMyIv = null;
    target.PSVHomePageScreenIv = null;

    // Listeners are removed because they capture `target`.
    allIvView.setOnClickListener(null);
    allIvView = null;
    myIvView.setOnClickListener(null);
    myIvView = null;
    screenIvView.setOnClickListener(null);
    screenIvView = null;
  }
}
