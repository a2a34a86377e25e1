/*
 * Binds the activity's view fields and its search click handler to views found under a root view,
 * and clears them again on unbind. Construction looks up each required view by id and assigns it
 * into the activity. Unbind reverses this only once, nulling every field and detaching the click
 * listener.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class ShortVideoRelenvanceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared, which the check in unbind
   * relies on.
   */
  private ShortVideoRelenvanceActivity activity;

  /**
   * Kept so that unbind can remove the click listener registered on it.
   */
  private View searchView;

  @UiThread
  public ShortVideoRelenvanceActivity_ViewBinding(ShortVideoRelenvanceActivity activity) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's view hierarchy by the time this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoRelenvanceActivity_ViewBinding(final ShortVideoRelenvanceActivity activity,
      View source) {
    this.activity = activity;

    // Each lookup throws with a message naming the field if the id is missing or the view has a
    // different type, so a layout change shows up here at bind time.
    activity.mShortVideoRelevanceTitle = Utils.findRequiredViewAsType(source, R.id.short_video_relevance_title, "field 'mShortVideoRelevanceTitle'", TextView.class);
    activity.mShortVideoRelevanceToolbar = Utils.findRequiredViewAsType(source, R.id.short_video_relevance_toolbar, "field 'mShortVideoRelevanceToolbar'", Toolbar.class);
    activity.mShorVideoRelevanceHistoryLv = Utils.findRequiredViewAsType(source, R.id.short_video_relevance_history_lv, "field 'mShorVideoRelevanceHistoryLv'", ListView.class);
    activity.mShortVideoRelevanceSearchnameEt = Utils.findRequiredViewAsType(source, R.id.short_video_relevance_searchname_et, "field 'mShortVideoRelevanceSearchnameEt'", EditText.class);
    activity.mShortVideoRelevanceLv = Utils.findRequiredViewAsType(source, R.id.short_video_relevance_lv, "field 'mShortVideoRelevanceLv'", ListView.class);
    activity.mShortVideoRelevanceTitleTv = Utils.findRequiredViewAsType(source, R.id.short_video_relevance_title_tv, "field 'mShortVideoRelevanceTitleTv'", TextView.class);
    activity.mShortVideoRelevanceHistoryTitleTv = Utils.findRequiredViewAsType(source, R.id.short_video_relevance_historytitle_tv, "field 'mShortVideoRelevanceHistoryTitleTv'", TextView.class);
    activity.mShortVideoRelevanceHistoryTitleLin = Utils.findRequiredViewAsType(source, R.id.short_video_relevance_historytitle_lin, "field 'mShortVideoRelevanceHistoryTitleLin'", LinearLayout.class);
    activity.mShortVideoRelevanceTitleLin = Utils.findRequiredViewAsType(source, R.id.short_video_relevance_title_lin, "field 'mShortVideoRelevanceTitleLin'", LinearLayout.class);
    // No field is assigned for this view; the binding only routes its clicks to onClickView.
    searchView = Utils.findRequiredView(source, R.id.short_video_relevance_search_tv, "method 'onClickView'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClickView once.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClickView(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoRelenvanceActivity activity = this.activity;
    // A second unbind throws instead of doing nothing, since the fields would already be null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so this binding no longer references the activity.
    this.activity = null;

    activity.mShortVideoRelevanceTitle = null;
    activity.mShortVideoRelevanceToolbar = null;
    activity.mShorVideoRelevanceHistoryLv = null;
    activity.mShortVideoRelevanceSearchnameEt = null;
    activity.mShortVideoRelevanceLv = null;
    activity.mShortVideoRelevanceTitleTv = null;
    activity.mShortVideoRelevanceHistoryTitleTv = null;
    activity.mShortVideoRelevanceHistoryTitleLin = null;
    activity.mShortVideoRelevanceTitleLin = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
