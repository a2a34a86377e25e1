/*
 * Butter Knife binding for UploadImageFinishActivity. It looks up the title field and attaches
 * debounced click listeners: the close view calls the parameterless onViewClicked, and the back
 * view calls onViewClicked(View). unbind clears the field and listeners and throws if called a
 * second time.
 */
package com.dradafen.xgzh.xgzh.uploadImage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class UploadImageFinishActivity_ViewBinding implements Unbinder {
  private UploadImageFinishActivity activity;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View closeView;

  private View backView;

  @UiThread
  public UploadImageFinishActivity_ViewBinding(UploadImageFinishActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UploadImageFinishActivity_ViewBinding(final UploadImageFinishActivity activity,
      View source) {
    this.activity = activity;

    View view;
    activity.uploadImageFinishSheldTitle = Utils.findRequiredViewAsType(source, R.id.upload_image_finish_sheld_title, "field 'uploadImageFinishSheldTitle'", TextView.class);
    // The close view is wired to the parameterless overload, while the back view below passes
    // itself to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.upload_image_finish_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_image_finish_back, "method 'onViewClicked'");
    backView = view;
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
    UploadImageFinishActivity activity = this.activity;
    // activity is nulled before anything is cleared, so any repeated unbind throws
    // IllegalStateException.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.uploadImageFinishSheldTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
