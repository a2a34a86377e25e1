/*
 * Butter Knife view binding for UploadImageActivity. The constructor looks up five required views
 * under the source view and assigns them to the activity's fields. It also routes clicks on the
 * back, no-data and submit views to onViewClicked. unbind nulls those fields and detaches the
 * listeners, and it may be called only once.
 */
package com.dradafen.xgzh.xgzh.uploadImage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.GridViewForScrollView;

public class UploadImageActivity_ViewBinding implements Unbinder {
  private UploadImageActivity activity;

  /**
   * These three views are held only so that unbind can remove their click listeners.
   */
  private View backView;

  private View noDataView;

  private View submitView;

  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity activity) {
    // The window's decor view is used as the root for all lookups.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UploadImageActivity_ViewBinding(final UploadImageActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.upload_image_back, "field 'uploadImageBack' and method 'onViewClicked'");
    activity.uploadImageBack = Utils.castView(view, R.id.upload_image_back, "field 'uploadImageBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked, which applies
    // its own 800 ms check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The title and grid have no click handler, so they are looked up and cast in a single step.
    activity.uploadImageSheldTitle = Utils.findRequiredViewAsType(source, R.id.upload_image_sheld_title, "field 'uploadImageSheldTitle'", TextView.class);
    activity.uploadImageDatasheets = Utils.findRequiredViewAsType(source, R.id.upload_image_datasheets, "field 'uploadImageDatasheets'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.upload_image_no_data, "field 'uploadImageNoData' and method 'onViewClicked'");
    activity.uploadImageNoData = Utils.castView(view, R.id.upload_image_no_data, "field 'uploadImageNoData'", TextView.class);
    noDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_image_submit, "field 'uploadImageSubmit' and method 'onViewClicked'");
    activity.uploadImageSubmit = Utils.castView(view, R.id.upload_image_submit, "field 'uploadImageSubmit'", SuperTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImageActivity activity = this.activity;
    // activity is cleared first so that a second unbind throws IllegalStateException instead of
    // touching fields that are already null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.uploadImageBack = null;
    activity.uploadImageSheldTitle = null;
    activity.uploadImageDatasheets = null;
    activity.uploadImageNoData = null;
    activity.uploadImageSubmit = null;

    backView.setOnClickListener(null);
    backView = null;
    noDataView.setOnClickListener(null);
    noDataView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
