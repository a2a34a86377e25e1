/*
 * Connects the search activity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target. The five clickable views are also kept here and given a DebouncingOnClickListener
 * that forwards to onViewClicked. unbind reverses this by nulling the target's fields and removing
 * the listeners, and it may be called only once.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Search_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;

public class LiveVideo_Management_Search_Activity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private LiveVideo_Management_Search_Activity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View liveTypeView;

  private View startingTimeView;

  private View endTimeView;

  private View resetView;

  private View inquiryView;

  @UiThread
  public LiveVideo_Management_Search_Activity_ViewBinding(
      LiveVideo_Management_Search_Activity target) {
    // Without a given root, the window's decor view is searched, so every id must exist somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVideo_Management_Search_Activity_ViewBinding(
      final LiveVideo_Management_Search_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error naming the quoted field when the id is missing or the
    // view has another type, so layout and fields must stay in step.
    target.LiveVideoManagementSearchToolbar = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_Search_Toolbar, "field 'LiveVideoManagementSearchToolbar'", Toolbar.class);
    // The toolbar and keyword box get no listener here; the activity sets the toolbar's navigation
    // click itself.
    target.LiveVideoManagementSearchKeywordsEd = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_Search_keywords_ed, "field 'LiveVideoManagementSearchKeywordsEd'", EditText.class);
    // Each clickable view is found once, cast for its field, and remembered for unbind before its
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.LiveVideo_Management_Search_liveType_tv, "field 'LiveVideoManagementSearchLiveTypeTv' and method 'onViewClicked'");
    target.LiveVideoManagementSearchLiveTypeTv = Utils.castView(view, R.id.LiveVideo_Management_Search_liveType_tv, "field 'LiveVideoManagementSearchLiveTypeTv'", TextView.class);
    liveTypeView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession. Every listener
    // forwards the clicked view, and onViewClicked picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.LiveVideo_Management_Search_startingTime_tv, "field 'LiveVideoManagementSearchStartingTimeTv' and method 'onViewClicked'");
    target.LiveVideoManagementSearchStartingTimeTv = Utils.castView(view, R.id.LiveVideo_Management_Search_startingTime_tv, "field 'LiveVideoManagementSearchStartingTimeTv'", TextView.class);
    startingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.LiveVideo_Management_Search_endTime_tv, "field 'LiveVideoManagementSearchEndTimeTv' and method 'onViewClicked'");
    target.LiveVideoManagementSearchEndTimeTv = Utils.castView(view, R.id.LiveVideo_Management_Search_endTime_tv, "field 'LiveVideoManagementSearchEndTimeTv'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.LiveVideo_Management_Search_reset_tv, "field 'LiveVideoManagementSearchResetTv' and method 'onViewClicked'");
    target.LiveVideoManagementSearchResetTv = Utils.castView(view, R.id.LiveVideo_Management_Search_reset_tv, "field 'LiveVideoManagementSearchResetTv'", SuperTextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.LiveVideo_Management_Search_inquiry_tv, "field 'LiveVideoManagementSearchInquiryTv' and method 'onViewClicked'");
    target.LiveVideoManagementSearchInquiryTv = Utils.castView(view, R.id.LiveVideo_Management_Search_inquiry_tv, "field 'LiveVideoManagementSearchInquiryTv'", SuperTextView.class);
    inquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideo_Management_Search_Activity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views. Any later use of them in
    // the activity gets null.
    target.LiveVideoManagementSearchToolbar = null;
    target.LiveVideoManagementSearchKeywordsEd = null;
    target.LiveVideoManagementSearchLiveTypeTv = null;
    target.LiveVideoManagementSearchStartingTimeTv = null;
    target.LiveVideoManagementSearchEndTimeTv = null;
    target.LiveVideoManagementSearchResetTv = null;
    target.LiveVideoManagementSearchInquiryTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the target.
    liveTypeView.setOnClickListener(null);
    liveTypeView = null;
    startingTimeView.setOnClickListener(null);
    startingTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    inquiryView.setOnClickListener(null);
    inquiryView = null;
  }
}
