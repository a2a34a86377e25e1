/*
 * Sets CollectPigeonTableActivity's view fields from its layout and connects two of them to
 * onViewClicked, then undoes both in unbind. Every lookup is required: a missing id or a view of
 * the wrong type throws, with a message naming the field. The two clickable views are also held in
 * this object's own fields, because unbind clears the activity's fields before removing the
 * listeners.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.GridViewForScrollView;

/**
 * Binds CollectPigeonTableActivity's seven views by id. The pigeon-details row and the submit
 * button both report to onViewClicked.
 */
public class CollectPigeonTableActivity_ViewBinding implements Unbinder {
  private CollectPigeonTableActivity target;

  private View viewCollectPigeonTableDetailsRL;

  private View viewCollectPigeonTableSubmitSTV;

  @UiThread
  public CollectPigeonTableActivity_ViewBinding(CollectPigeonTableActivity target) {
    // Views are looked up from the window's decor view, so the activity's content has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectPigeonTableActivity_ViewBinding(final CollectPigeonTableActivity target, View source) {
    this.target = target;

    View view;
    target.collectPigeonTablePigeonMasterNameTv = Utils.findRequiredViewAsType(source, R.id.collectPigeonTable_pigeonMasterName_tv, "field 'collectPigeonTablePigeonMasterNameTv'", TextView.class);
    target.collectPigeonTablePigeonNumTv = Utils.findRequiredViewAsType(source, R.id.collectPigeonTable_pigeonNum_tv, "field 'collectPigeonTablePigeonNumTv'", TextView.class);
    // The clickable view is found as a plain View first, so the same object can be kept for unbind
    // and given a listener; castView then checks its type for the activity's field.
    view = Utils.findRequiredView(source, R.id.collectPigeonTable_details_RL, "field 'collectPigeonTableDetailsRL' and method 'onViewClicked'");
    target.collectPigeonTableDetailsRL = Utils.castView(view, R.id.collectPigeonTable_details_RL, "field 'collectPigeonTableDetailsRL'", RelativeLayout.class);
    viewCollectPigeonTableDetailsRL = view;
    // The debounce ignores a repeat tap that comes before the previous click's re-enable has run
    // on the main thread, so a fast double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed along so the one handler can tell the details row from the
        // submit button.
        target.onViewClicked(v);
      }
    });
    target.collectPigeonTableImageGV = Utils.findRequiredViewAsType(source, R.id.collectPigeonTable_image_GV, "field 'collectPigeonTableImageGV'", GridViewForScrollView.class);
    target.collectPigeonTableRemarksEt = Utils.findRequiredViewAsType(source, R.id.collectPigeonTable_remarks_et, "field 'collectPigeonTableRemarksEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.collectPigeonTable_submit_STV, "field 'collectPigeonTableSubmitSTV' and method 'onViewClicked'");
    target.collectPigeonTableSubmitSTV = Utils.castView(view, R.id.collectPigeonTable_submit_STV, "field 'collectPigeonTableSubmitSTV'", SuperTextView.class);
    viewCollectPigeonTableSubmitSTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.collectPigeonTableToolbar = Utils.findRequiredViewAsType(source, R.id.collectPigeonTable_toolbar, "field 'collectPigeonTableToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectPigeonTableActivity target = this.target;
    // target also serves as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this binding no longer holds the activity.
    this.target = null;

    target.collectPigeonTablePigeonMasterNameTv = null;
    target.collectPigeonTablePigeonNumTv = null;
    target.collectPigeonTableDetailsRL = null;
    target.collectPigeonTableImageGV = null;
    target.collectPigeonTableRemarksEt = null;
    target.collectPigeonTableSubmitSTV = null;
    target.collectPigeonTableToolbar = null;

    // The activity's fields are already null at this point, so the listeners are removed through
    // the saved views.
    viewCollectPigeonTableDetailsRL.setOnClickListener(null);
    viewCollectPigeonTableDetailsRL = null;
    viewCollectPigeonTableSubmitSTV.setOnClickListener(null);
    viewCollectPigeonTableSubmitSTV = null;
  }
}
