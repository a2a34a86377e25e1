/*
 * Wires the activity's two clickable views to its onViewClicked handler. The one-argument
 * constructor binds against the window's decor view, finds each required view by id, and attaches
 * a debouncing listener that forwards the tapped view. unbind detaches both listeners and drops
 * the references, and it may run only once.
 */
package com.dradafen.xgzh.xgzh.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class ShortVideoPermissionSettingsActivity_ViewBinding implements Unbinder {
  private ShortVideoPermissionSettingsActivity target;

  private View cancelView;
  private View allPermissionsView;

  @UiThread
  public ShortVideoPermissionSettingsActivity_ViewBinding(
      ShortVideoPermissionSettingsActivity target) {
    // The activity's layout must already be set, because a required view that cannot be found
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoPermissionSettingsActivity_ViewBinding(
      final ShortVideoPermissionSettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shortVideoPermissionSettings_cancel_iv, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shortVideoPermissionSettings_allPermissions_tv, "method 'onViewClicked'");
    allPermissionsView = view;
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
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    allPermissionsView.setOnClickListener(null);
    allPermissionsView = null;
  }
}
