/*
 * Binds the share fragment's eleven view fields to views in its layout and later clears them. The
 * constructor looks up each id in the given source view and assigns the typed result straight into
 * the fragment's package-visible fields. unbind releases the fragment and nulls those same fields,
 * and can succeed only once per binding.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;

public class ShareFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. It is set to null by unbind, which marks the binding as
   * cleared.
   */
  private ShareFragment target;

  /**
   * Must run on the UI thread. Each lookup is required: a missing id or a view of the wrong class
   * makes findRequiredViewAsType fail with an error naming the quoted field.
   */
  @UiThread
  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    target.mShareSv = Utils.findRequiredViewAsType(source, R.id.share_sv, "field 'mShareSv'", NestedScrollView.class);
    target.mShareTitleStv = Utils.findRequiredViewAsType(source, R.id.share_title_stv, "field 'mShareTitleStv'", SuperTextView.class);
    target.mShareNumTv = Utils.findRequiredViewAsType(source, R.id.share_num_tv, "field 'mShareNumTv'", TextView.class);
    target.mShareAgentTv = Utils.findRequiredViewAsType(source, R.id.share_agent_tv, "field 'mShareAgentTv'", TextView.class);
    target.mShareDateTv = Utils.findRequiredViewAsType(source, R.id.share_date_tv, "field 'mShareDateTv'", TextView.class);
    target.mSharePlaceTv = Utils.findRequiredViewAsType(source, R.id.share_place_tv, "field 'mSharePlaceTv'", TextView.class);
    target.mShareOwnerTv = Utils.findRequiredViewAsType(source, R.id.share_owner_tv, "field 'mShareOwnerTv'", TextView.class);
    target.mSharePigeonNumTv = Utils.findRequiredViewAsType(source, R.id.share_pigeon_num_tv, "field 'mSharePigeonNumTv'", TextView.class);
    target.mShareAgentStateTv = Utils.findRequiredViewAsType(source, R.id.share_agent_state_tv, "field 'mShareAgentStateTv'", TextView.class);
    target.mShareMsgLl = Utils.findRequiredViewAsType(source, R.id.share_msg_ll, "field 'mShareMsgLl'", LinearLayout.class);
    target.mShareNsl = Utils.findRequiredViewAsType(source, R.id.share_nsl, "field 'mShareNsl'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call super. A second call throws, because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later call hit the exception above.
    this.target = null;

    // After this, every bound field on the fragment reads null, so code running after unbind must
    // not touch these views.
    target.mShareSv = null;
    target.mShareTitleStv = null;
    target.mShareNumTv = null;
    target.mShareAgentTv = null;
    target.mShareDateTv = null;
    target.mSharePlaceTv = null;
    target.mShareOwnerTv = null;
    target.mSharePigeonNumTv = null;
    target.mShareAgentStateTv = null;
    target.mShareMsgLl = null;
    target.mShareNsl = null;
  }
}
