/*
 * Binds PigeonDetailActivity's views to its fields by resource id. It wires the edit,
 * print-preview and share views to onViewClicked through debouncing listeners and keeps those
 * three views so unbind can detach them. Construct it once after the layout is set, and call
 * unbind once; a second unbind throws.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.widget.NoScrollGridView;

public class PigeonDetailActivity_ViewBinding implements Unbinder {
  private PigeonDetailActivity activity;

  private View pigeonEditView;
  private View lookView;
  private View shareView;

  @UiThread
  public PigeonDetailActivity_ViewBinding(PigeonDetailActivity activity) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PigeonDetailActivity_ViewBinding(final PigeonDetailActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain each of these ids.
    activity.mShareFl = Utils.findRequiredViewAsType(source, R.id.share_fl, "field 'mShareFl'", FrameLayout.class);
    activity.mPigeonNumTv = Utils.findRequiredViewAsType(source, R.id.pigeon_num_tv, "field 'mPigeonNumTv'", TextView.class);
    activity.mPigeonAgentTv = Utils.findRequiredViewAsType(source, R.id.pigeon_agent_tv, "field 'mPigeonAgentTv'", TextView.class);
    activity.mPigeonDateTv = Utils.findRequiredViewAsType(source, R.id.pigeon_date_tv, "field 'mPigeonDateTv'", TextView.class);
    activity.mPigeonPlaceTv = Utils.findRequiredViewAsType(source, R.id.pigeon_place_tv, "field 'mPigeonPlaceTv'", TextView.class);
    activity.mPigeonImgNsv = Utils.findRequiredViewAsType(source, R.id.pigeon_img_nsv, "field 'mPigeonImgNsv'", NoScrollGridView.class);

    // This view is both a field and a click target, so it is cast separately and also kept in
    // pigeonEditView.
    view = Utils.findRequiredView(source, R.id.pigeon_edit, "field 'pigeonEdit' and method 'onViewClicked'");
    activity.pigeonEdit = Utils.castView(view, R.id.pigeon_edit, "field 'pigeonEdit'", TextView.class);
    pigeonEditView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them. This is in
    // addition to the activity's own 800 ms check for the edit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.pigeon_look_stv, "field 'mPigeonLookStv' and method 'onViewClicked'");
    activity.mPigeonLookStv = Utils.castView(view, R.id.pigeon_look_stv, "field 'mPigeonLookStv'", SuperTextView.class);
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });

    activity.mPigeonLookV = Utils.findRequiredView(source, R.id.pigeon_look_v, "field 'mPigeonLookV'");
    activity.mPigeonNoImgTv = Utils.findRequiredViewAsType(source, R.id.pigeon_no_img_tv, "field 'mPigeonNoImgTv'", TextView.class);

    // pigeon_share has a listener but no field, so shareView is its only reference here.
    view = Utils.findRequiredView(source, R.id.pigeon_share, "method 'onViewClicked'");
    shareView = view;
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
    PigeonDetailActivity activity = this.activity;
    // A null activity means unbind already ran, so a second call fails loudly instead of clearing
    // things twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field reset so that a repeat call hits the check above.
    this.activity = null;

    activity.mShareFl = null;
    activity.mPigeonNumTv = null;
    activity.mPigeonAgentTv = null;
    activity.mPigeonDateTv = null;
    activity.mPigeonPlaceTv = null;
    activity.mPigeonImgNsv = null;
    activity.pigeonEdit = null;
    activity.mPigeonLookStv = null;
    activity.mPigeonLookV = null;
    activity.mPigeonNoImgTv = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    pigeonEditView.setOnClickListener(null);
    pigeonEditView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
