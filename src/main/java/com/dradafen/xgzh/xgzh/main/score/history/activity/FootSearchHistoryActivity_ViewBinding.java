/*
 * Connects FootSearchHistoryActivity's four view fields to their layout views by id and routes
 * clicks on the remove text view to onViewClicked. unbind reverses this by clearing the fields and
 * the listener, and the binding can be unbound only once.
 */
package com.dradafen.xgzh.xgzh.main.score.history.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class FootSearchHistoryActivity_ViewBinding implements Unbinder {
  private FootSearchHistoryActivity target;

  /**
   * Kept so unbind can detach the click listener from the remove view.
   */
  private View view;

  @UiThread
  public FootSearchHistoryActivity_ViewBinding(FootSearchHistoryActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootSearchHistoryActivity_ViewBinding(final FootSearchHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.HHFootRingSearchHistoryToolbar = Utils.findRequiredViewAsType(source, R.id.H_H_footRingSearchHistory_Toolbar, "field 'HHFootRingSearchHistoryToolbar'", Toolbar.class);
    target.HHFootRingSearchHistoryListview = Utils.findRequiredViewAsType(source, R.id.H_H_footRingSearchHistory_listview, "field 'HHFootRingSearchHistoryListview'", ListView.class);
    target.HHFootRingSearchHistoryNoData = Utils.findRequiredViewAsType(source, R.id.H_H_footRingSearchHistory_noData, "field 'HHFootRingSearchHistoryNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.H_H_footRingSearchHistory_remove_tv, "field 'HHFootRingSearchHistoryRemoveTv' and method 'onViewClicked'");
    target.HHFootRingSearchHistoryRemoveTv = Utils.castView(view, R.id.H_H_footRingSearchHistory_remove_tv, "field 'HHFootRingSearchHistoryRemoveTv'", TextView.class);
    this.view = view;
    // The debouncing listener keeps a rapid double tap from calling onViewClicked twice and
    // opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FootSearchHistoryActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.HHFootRingSearchHistoryToolbar = null;
    target.HHFootRingSearchHistoryListview = null;
    target.HHFootRingSearchHistoryNoData = null;
    target.HHFootRingSearchHistoryRemoveTv = null;

    view.setOnClickListener(null);
    view = null;
  }
}
