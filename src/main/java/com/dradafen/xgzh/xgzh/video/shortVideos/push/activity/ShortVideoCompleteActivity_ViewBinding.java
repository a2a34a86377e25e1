/*
 * Binds the views of the short-video completion screen to ShortVideoCompleteActivity fields with
 * ButterKnife, and sends clicks from five views to the activity's single onClickView handler. The
 * two-argument constructor does every lookup against a root view. The one-argument form uses the
 * activity's window decor view as that root. unbind undoes this work once: it nulls the activity's
 * view fields and removes each listener it set, and a second call throws.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;

public class ShortVideoCompleteActivity_ViewBinding implements Unbinder {
  private ShortVideoCompleteActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners. The type-relevance
   * layout is also stored in the activity; the other four are not.
   */
  private View typeRelevanceRlView;
  private View backView;
  private View publishView;
  private View changeThumbView;
  private View typeRlView;

  @UiThread
  public ShortVideoCompleteActivity_ViewBinding(ShortVideoCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoCompleteActivity_ViewBinding(final ShortVideoCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the quoted field when the id
    // is missing or the view has another type, so the layout must contain every id bound here.
    target.mVideoTitleEt = Utils.findRequiredViewAsType(source, R.id.short_video_title_et, "field 'mVideoTitleEt'", EditText.class);
    target.mVideoThumbIv = Utils.findRequiredViewAsType(source, R.id.short_video_thumb_iv, "field 'mVideoThumbIv'", ImageView.class);
    target.shortVideoSaveLocalSwitch = Utils.findRequiredViewAsType(source, R.id.short_video_saveLocal_Switch, "field 'shortVideoSaveLocalSwitch'", Switch.class);
    target.shortVideoIsCommentSwitch = Utils.findRequiredViewAsType(source, R.id.short_video_IsComment_Switch, "field 'shortVideoIsCommentSwitch'", Switch.class);
    target.shortVideoTypeShowTv = Utils.findRequiredViewAsType(source, R.id.short_video_type_show_tv, "field 'shortVideoTypeShowTv'", SuperTextView.class);
    // The relevance layout is both a field and a click target. It is looked up once as a plain
    // View, cast for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.short_video_type_relevance_rl, "field 'shortVideoTypeRelevanceRl' and method 'onClickView'");
    target.shortVideoTypeRelevanceRl = Utils.castView(view, R.id.short_video_type_relevance_rl, "field 'shortVideoTypeRelevanceRl'", RelativeLayout.class);
    typeRelevanceRlView = view;
    // Every listener forwards to the same onClickView, which must tell the sources apart by view
    // id. DebouncingOnClickListener drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.shortVideoTypeRelevanceTv = Utils.findRequiredViewAsType(source, R.id.short_video_type_relevance_tv, "field 'shortVideoTypeRelevanceTv'", TextView.class);
    target.shortVideoRelevanceTv = Utils.findRequiredViewAsType(source, R.id.short_video_relevance_tv, "field 'shortVideoRelevanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.short_video_back_iv, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_publish_tv, "method 'onClickView'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_thumb_rl, "method 'onClickView'");
    changeThumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_type_rl, "method 'onClickView'");
    typeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoCompleteActivity target = this.target;
    // This guards against a second unbind: target is cleared first, so a repeat call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoTitleEt = null;
    target.mVideoThumbIv = null;
    target.shortVideoSaveLocalSwitch = null;
    target.shortVideoIsCommentSwitch = null;
    target.shortVideoTypeShowTv = null;
    target.shortVideoTypeRelevanceRl = null;
    target.shortVideoTypeRelevanceTv = null;
    target.shortVideoRelevanceTv = null;

    // Removing the listeners drops the anonymous classes that capture target, so after unbinding
    // the views no longer reach the activity.
    typeRelevanceRlView.setOnClickListener(null);
    typeRelevanceRlView = null;
    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    changeThumbView.setOnClickListener(null);
    changeThumbView = null;
    typeRlView.setOnClickListener(null);
    typeRlView = null;
  }
}
