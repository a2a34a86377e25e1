/*
 * Connects the short-video watch screen's layout to ShortVideoWatchActivity. The constructors look
 * up each view by id, store eight of them in the activity's fields, and attach a click listener to
 * six of them that forwards to the activity's onClickView. unbind undoes both steps: it nulls the
 * fields and removes the listeners. The six clickable views are kept in this object's own fields
 * because only they need their listeners removed later. Bind once per activity instance and call
 * unbind at most once, since a second call throws.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.watch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class ShortVideoWatchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here is how a repeated unbind is detected.
   */
  private ShortVideoWatchActivity target;

  /**
   * These are kept only so unbind can detach their click listeners; the last four have no matching
   * field on the activity.
   */
  private View playerCloudView;
  private View likeView;
  private View reportView;
  private View shareView;
  private View backView;
  private View focusView;

  @UiThread
  public ShortVideoWatchActivity_ViewBinding(ShortVideoWatchActivity target) {
    // The search starts from the decor view and covers the whole window, so the activity's layout
    // must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoWatchActivity_ViewBinding(final ShortVideoWatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the quoted text
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.player_cloud_view, "field 'mPlayVidew' and method 'onClickView'");
    // castView fails if the found view is not a TXCloudVideoView, so the layout's view type must
    // match the field.
    target.mPlayVidew = Utils.castView(view, R.id.player_cloud_view, "field 'mPlayVidew'", TXCloudVideoView.class);
    playerCloudView = view;
    // The debouncing listener drops a rapid second tap. Every clickable view forwards to the same
    // onClickView, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mHDetailsPlayIv = Utils.findRequiredViewAsType(source, R.id.home_video_details_play_iv, "field 'mHDetailsPlayIv'", ImageView.class);
    target.mHDetailsAvatarIv = Utils.findRequiredViewAsType(source, R.id.home_video_details_avatar_iv, "field 'mHDetailsAvatarIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_video_details_like_iv, "field 'mHDetailsLikeIv' and method 'onClickView'");
    target.mHDetailsLikeIv = Utils.castView(view, R.id.home_video_details_like_iv, "field 'mHDetailsLikeIv'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mHDetailsPraiseNumTv = Utils.findRequiredViewAsType(source, R.id.home_video_details_praiseNum_tv, "field 'mHDetailsPraiseNumTv'", TextView.class);
    target.mHDetailsReadNumTv = Utils.findRequiredViewAsType(source, R.id.home_video_details_readNum_tv, "field 'mHDetailsReadNumTv'", TextView.class);
    target.mHDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.home_video_title_content, "field 'mHDetailsTitleTv'", TextView.class);
    target.mHDetailsShedNameTv = Utils.findRequiredViewAsType(source, R.id.hone_video_details_shedName_tv, "field 'mHDetailsShedNameTv'", TextView.class);
    // Report, share, back and focus are bound for clicks only, so the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.home_video_details_report_iv, "method 'onClickView'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_video_details_share_iv, "method 'onClickView'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_video_details_back_iv, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_video_details_focus_lin, "method 'onClickView'");
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoWatchActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayVidew = null;
    target.mHDetailsPlayIv = null;
    target.mHDetailsAvatarIv = null;
    target.mHDetailsLikeIv = null;
    target.mHDetailsPraiseNumTv = null;
    target.mHDetailsReadNumTv = null;
    target.mHDetailsTitleTv = null;
    target.mHDetailsShedNameTv = null;

    // Each anonymous listener holds target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    playerCloudView.setOnClickListener(null);
    playerCloudView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    focusView.setOnClickListener(null);
    focusView = null;
  }
}
