/*
 * Binds the FootRingNumberQueryActivity layout's views to the activity's fields. It also sends
 * clicks from four of those views to the activity's onViewClicked handlers, and unbind undoes all
 * of it. Construction must run on the UI thread after the layout is in place, because each lookup
 * is required and fails when its id is absent. After unbind, target is null and any further unbind
 * call throws.
 */
package com.dradafen.xgzh.xgzh.main.score.query.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;

public class FootRingNumberQueryActivity_ViewBinding implements Unbinder {
  private FootRingNumberQueryActivity target;

  /**
   * These four views carry click listeners, so they are kept here for unbind to detach; the
   * activity's own fields are cleared separately.
   */
  private View inquiryView;

  private View searchHistoryView;

  private View chartView;

  private View chartReturnView;

  @UiThread
  public FootRingNumberQueryActivity_ViewBinding(FootRingNumberQueryActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootRingNumberQueryActivity_ViewBinding(final FootRingNumberQueryActivity target,
          View source) {
    this.target = target;

    View view;
    target.HHFootRingNumberQueryFootRingNumberEditText = Utils.findRequiredViewAsType(source, R.id.H_H_FootRingNumberQuery_footRingNumber_EditText, "field 'HHFootRingNumberQueryFootRingNumberEditText'", EditText.class);
    // Looks the view up as a plain View first so that one reference can be cast into the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.H_H_FootRingNumberQuery_inquiry_LL, "field 'HHFootRingNumberQueryInquiryLL' and method 'onViewClicked'");
    target.HHFootRingNumberQueryInquiryLL = Utils.castView(view, R.id.H_H_FootRingNumberQuery_inquiry_LL, "field 'HHFootRingNumberQueryInquiryLL'", LinearLayout.class);
    inquiryView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.H_H_FootRingNumberQuery_searchHistory_tv, "field 'HHFootRingNumberQuerySearchHistoryTv' and method 'onViewClicked'");
    target.HHFootRingNumberQuerySearchHistoryTv = Utils.castView(view, R.id.H_H_FootRingNumberQuery_searchHistory_tv, "field 'HHFootRingNumberQuerySearchHistoryTv'", TextView.class);
    searchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.H_H_FootRingNumberQuery_chart_tv, "field 'HHFootRingNumberQueryChartTv' and method 'onViewClicked'");
    target.HHFootRingNumberQueryChartTv = Utils.castView(view, R.id.H_H_FootRingNumberQuery_chart_tv, "field 'HHFootRingNumberQueryChartTv'", TextView.class);
    chartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.H_H_FootRingNumberQuery_chart_return_iv, "field 'HHFootRingNumberQueryChartReturnIv' and method 'onViewClicked'");
    target.HHFootRingNumberQueryChartReturnIv = Utils.castView(view, R.id.H_H_FootRingNumberQuery_chart_return_iv, "field 'HHFootRingNumberQueryChartReturnIv'", ImageView.class);
    chartReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the other three views, the return icon calls the no-argument onViewClicked
        // overload, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // The tab layout and subscript view get no listener, so no reference to them is kept for
    // unbind.
    target.HHFootRingNumberQueryFootRingOrNameTab = Utils.findRequiredViewAsType(source, R.id.H_H_FootRingNumberQuery_FootRingOrName_Tab, "field 'HHFootRingNumberQueryFootRingOrNameTab'", XTabLayout.class);
    target.HHFootRingNumberQuerySubscriptSTV = Utils.findRequiredViewAsType(source, R.id.H_H_FootRingNumberQuery_subscript_STV, "field 'HHFootRingNumberQuerySubscriptSTV'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootRingNumberQueryActivity target = this.target;
    // Clearing target right after this check makes every later unbind call fail here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.HHFootRingNumberQueryFootRingNumberEditText = null;
    target.HHFootRingNumberQueryInquiryLL = null;
    target.HHFootRingNumberQuerySearchHistoryTv = null;
    target.HHFootRingNumberQueryChartTv = null;
    target.HHFootRingNumberQueryChartReturnIv = null;
    target.HHFootRingNumberQueryFootRingOrNameTab = null;
    target.HHFootRingNumberQuerySubscriptSTV = null;

    // Removing the listeners drops the anonymous classes' captured references to target, so no
    // view keeps the activity reachable.
    inquiryView.setOnClickListener(null);
    inquiryView = null;
    searchHistoryView.setOnClickListener(null);
    searchHistoryView = null;
    chartView.setOnClickListener(null);
    chartView = null;
    chartReturnView.setOnClickListener(null);
    chartReturnView = null;
  }
}
