/*
 * Binds the views of SubmitSucActivity's layout to its fields with ButterKnife helpers, and routes
 * clicks on five of them to the activity's onViewClicked. The constructor looks up each view by id
 * under a root view, casts it and stores it on the activity. It also keeps its own reference to
 * each clickable view and attaches a debouncing click listener. unbind may be called only once
 * after construction; it clears the activity's fields and detaches every listener set here.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;

public class SubmitSucActivity_ViewBinding implements Unbinder {
  private SubmitSucActivity target;

  /**
   * The view* fields hold the clickable views separately from the activity's fields, so unbind can
   * still remove a listener from the share button, which has no activity field.
   */
  private View viewSubmitNextStv;

  private View viewSubmitHomeStv;

  private View viewSubmitSucCompleTv;

  private View viewSubmitProofStv;

  private View viewSubmitShareStv;

  @UiThread
  public SubmitSucActivity_ViewBinding(SubmitSucActivity target) {
    // The window's decor view is the search root, so the content view must already be set or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitSucActivity_ViewBinding(final SubmitSucActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, using this
    // description string; castView likewise fails with the field description if the view is not a
    // SuperTextView.
    view = Utils.findRequiredView(source, R.id.submit_next_stv, "field 'mSubmitNextStv' and method 'onViewClicked'");
    target.mSubmitNextStv = Utils.castView(view, R.id.submit_next_stv, "field 'mSubmitNextStv'", SuperTextView.class);
    viewSubmitNextStv = view;
    // All five listeners call the same onViewClicked, so that method must tell buttons apart by
    // the id of v; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_home_stv, "field 'mSubmitHomeStv' and method 'onViewClicked'");
    target.mSubmitHomeStv = Utils.castView(view, R.id.submit_home_stv, "field 'mSubmitHomeStv'", SuperTextView.class);
    viewSubmitHomeStv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_suc_comple_tv, "field 'mSubmitSucCompleTv' and method 'onViewClicked'");
    target.mSubmitSucCompleTv = Utils.castView(view, R.id.submit_suc_comple_tv, "field 'mSubmitSucCompleTv'", TextView.class);
    viewSubmitSucCompleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_proof_stv, "field 'mSubmitProofStv' and method 'onViewClicked'");
    target.mSubmitProofStv = Utils.castView(view, R.id.submit_proof_stv, "field 'mSubmitProofStv'", SuperTextView.class);
    viewSubmitProofStv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The share button is wired only for clicks, so viewSubmitShareStv is the only reference to
    // it.
    view = Utils.findRequiredView(source, R.id.submit_share_stv, "method 'onViewClicked'");
    viewSubmitShareStv = view;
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
    SubmitSucActivity target = this.target;
    // Nulling target first makes a second unbind fail here, rather than calling setOnClickListener
    // on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitNextStv = null;
    target.mSubmitHomeStv = null;
    target.mSubmitSucCompleTv = null;
    target.mSubmitProofStv = null;

    // Detaching each listener drops that anonymous listener's captured reference to the activity,
    // even if a view outlives this binding.
    viewSubmitNextStv.setOnClickListener(null);
    viewSubmitNextStv = null;
    viewSubmitHomeStv.setOnClickListener(null);
    viewSubmitHomeStv = null;
    viewSubmitSucCompleTv.setOnClickListener(null);
    viewSubmitSucCompleTv = null;
    viewSubmitProofStv.setOnClickListener(null);
    viewSubmitProofStv = null;
    viewSubmitShareStv.setOnClickListener(null);
    viewSubmitShareStv = null;
  }
}
