/*
 * Looks up the search view and the list view of the pigeon-detail screen, stores them in the
 * activity's fields, and nulls them on unbind. Without an explicit root view, the lookup uses the
 * window's decor view.
 */
package com.dradafen.xgzh.xgzh.main.score.result.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.widget.CommolySearchView;

public class NameQueryResultDetailActivity_ViewBinding implements Unbinder {
  private NameQueryResultDetailActivity target;

  @UiThread
  public NameQueryResultDetailActivity_ViewBinding(NameQueryResultDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameQueryResultDetailActivity_ViewBinding(NameQueryResultDetailActivity target,
      View source) {
    this.target = target;

    // The raw CommolySearchView class is passed for the type check, and the generic parameter is
    // not checked at runtime.
    target.mNameQueryResultDetailCsv = Utils.findRequiredViewAsType(source, R.id.name_query_result_detail_csv, "field 'mNameQueryResultDetailCsv'", CommolySearchView.class);
    target.mNameQueryResultDetailLv = Utils.findRequiredViewAsType(source, R.id.name_query_result_detail_lv, "field 'mNameQueryResultDetailLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameQueryResultDetailActivity target = this.target;
    // target is nulled by the first unbind, so unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameQueryResultDetailCsv = null;
    target.mNameQueryResultDetailLv = null;
  }
}
