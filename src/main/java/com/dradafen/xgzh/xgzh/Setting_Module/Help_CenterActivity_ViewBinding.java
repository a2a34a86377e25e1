/*
 * Connects Help_CenterActivity's annotated fields to views found in a layout and routes clicks on
 * the two text entries to onViewClicked. The one-argument constructor searches the activity's
 * decor view, and the two-argument one searches any given root. unbind reverses this by clearing
 * the fields and listeners, and it may run only once per binding.
 */
package com.dradafen.xgzh.xgzh.Setting_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class Help_CenterActivity_ViewBinding implements Unbinder {
  private Help_CenterActivity target;

  private View whatIsTheAreaCodeView;
  private View contactDeveloperView;

  @UiThread
  public Help_CenterActivity_ViewBinding(Help_CenterActivity target) {
    // Searches the whole window, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Help_CenterActivity_ViewBinding(final Help_CenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.whatIsTheAreaCode_tv, "field 'whatIsTheAreaCodeTv' and method 'onViewClicked'");
    target.whatIsTheAreaCodeTv = Utils.castView(view, R.id.whatIsTheAreaCode_tv, "field 'whatIsTheAreaCodeTv'", TextView.class);
    // The found view is kept so that unbind can remove its click listener later.
    whatIsTheAreaCodeView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactDeveloper_tv, "field 'contactDeveloperTv' and method 'onViewClicked'");
    target.contactDeveloperTv = Utils.castView(view, R.id.contactDeveloper_tv, "field 'contactDeveloperTv'", TextView.class);
    contactDeveloperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.helpCenterActivityToolbar = Utils.findRequiredViewAsType(source, R.id.help_center_activity_Toolbar, "field 'helpCenterActivityToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Help_CenterActivity target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whatIsTheAreaCodeTv = null;
    target.contactDeveloperTv = null;
    target.helpCenterActivityToolbar = null;

    // Removing the listeners drops their references to the activity, so these views no longer call
    // into it.
    whatIsTheAreaCodeView.setOnClickListener(null);
    whatIsTheAreaCodeView = null;
    contactDeveloperView.setOnClickListener(null);
    contactDeveloperView = null;
  }
}
