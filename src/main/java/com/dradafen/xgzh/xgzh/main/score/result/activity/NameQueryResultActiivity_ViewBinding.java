/*
 * Looks up the two views of the owner-list screen and stores them in the activity's fields, and
 * clears those fields on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument form accepts any root view.
 */
package com.dradafen.xgzh.xgzh.main.score.result.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradafen.xgzh.xgzh.R;

public class NameQueryResultActiivity_ViewBinding implements Unbinder {
  private NameQueryResultActiivity target;

  @UiThread
  public NameQueryResultActiivity_ViewBinding(NameQueryResultActiivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameQueryResultActiivity_ViewBinding(NameQueryResultActiivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.mNameQueryResultRl = Utils.findRequiredViewAsType(source, R.id.name_query_result_rl, "field 'mNameQueryResultRl'", RecyclerView.class);
    target.mNameQueryResultSrl = Utils.findRequiredViewAsType(source, R.id.name_query_result_srl, "field 'mNameQueryResultSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameQueryResultActiivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameQueryResultRl = null;
    target.mNameQueryResultSrl = null;
  }
}
