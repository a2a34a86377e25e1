/*
 * Connects the record activity to its layout. Each required view is found by id and stored in a
 * field of the activity. Seven of the views get click listeners that all forward to the activity's
 * single onClickView, which has to tell the clicks apart by view id. The clickable views are also
 * kept here so that unbind can later detach their listeners. Construction does all the lookups and
 * wiring, and unbind undoes them exactly once.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.video.shortVideos.widget.ComposeRecordBtn;
import com.dradafen.xgzh.xgzh.video.shortVideos.widget.RecordProgressView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class ShortVideoRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private ShortVideoRecordActivity target;

  /**
   * The seven clickable views are held here only so unbind can remove their listeners. The back,
   * camera and photo-select views have no field on the activity, so these are the only references
   * kept to them.
   */
  private View shortVideoLampIvView;
  private View nextStepView;
  private View shortVideoDelView;
  private View speedPlateView;
  private View backView;
  private View cameraView;
  private View photoSelectView;

  @UiThread
  public ShortVideoRecordActivity_ViewBinding(ShortVideoRecordActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be present
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoRecordActivity_ViewBinding(final ShortVideoRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the id is missing, instead
    // of leaving a null field. The lamp icon needs both a field and a click listener, so it is
    // first found as a plain View and then cast.
    view = Utils.findRequiredView(source, R.id.short_video_lamp_iv, "field 'shortVideoLampIv' and method 'onClickView'");
    target.shortVideoLampIv = Utils.castView(view, R.id.short_video_lamp_iv, "field 'shortVideoLampIv'", ImageView.class);
    shortVideoLampIvView = view;
    // DebouncingOnClickListener ignores clicks that repeat in quick succession, so a fast double
    // tap on a control reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These views are not wired for clicks here, so each one is found and cast to its type in a
    // single step.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_record_speed, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbFast = Utils.findRequiredViewAsType(source, R.id.rb_fast, "field 'mRbFast'", RadioButton.class);
    target.mRbFastest = Utils.findRequiredViewAsType(source, R.id.rb_fastest, "field 'mRbFastest'", RadioButton.class);
    target.mRbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'mRbNormal'", RadioButton.class);
    target.mRbSlow = Utils.findRequiredViewAsType(source, R.id.rb_slow, "field 'mRbSlow'", RadioButton.class);
    target.mRbSloweset = Utils.findRequiredViewAsType(source, R.id.rb_slowest, "field 'mRbSloweset'", RadioButton.class);
    target.mComposeRecordBtn = Utils.findRequiredViewAsType(source, R.id.compose_record_btn, "field 'mComposeRecordBtn'", ComposeRecordBtn.class);
    target.mProgressTime = Utils.findRequiredViewAsType(source, R.id.progress_time, "field 'mProgressTime'", TextView.class);
    target.mRecordProgressView = Utils.findRequiredViewAsType(source, R.id.record_progress_view, "field 'mRecordProgressView'", RecordProgressView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onClickView'");
    target.mTvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLinShortVideoSelect = Utils.findRequiredViewAsType(source, R.id.short_video_select_lin, "field 'mLinShortVideoSelect'", LinearLayout.class);
    target.mLinShortVideoCompelete = Utils.findRequiredViewAsType(source, R.id.short_video_compelete_lin, "field 'mLinShortVideoCompelete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.short_video_del_tv, "field 'mTvShortVideoDel' and method 'onClickView'");
    target.mTvShortVideoDel = Utils.castView(view, R.id.short_video_del_tv, "field 'mTvShortVideoDel'", TextView.class);
    shortVideoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.titlePanelRl = Utils.findRequiredViewAsType(source, R.id.title_panel, "field 'titlePanelRl'", RelativeLayout.class);
    target.uploadTipsRl = Utils.findRequiredViewAsType(source, R.id.upload_tips_rl, "field 'uploadTipsRl'", RelativeLayout.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.short_video_speed_plate_tv, "field 'mTvShortVideoSpeedPlate' and method 'onClickView'");
    target.mTvShortVideoSpeedPlate = Utils.castView(view, R.id.short_video_speed_plate_tv, "field 'mTvShortVideoSpeedPlate'", TextView.class);
    speedPlateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Back, camera and photo selection only route clicks to onClickView. Their description
    // mentions just the method because no activity field receives them.
    view = Utils.findRequiredView(source, R.id.short_video_back_iv, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_camera_iv, "method 'onClickView'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_select_tv, "method 'onClickView'");
    photoSelectView = view;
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
    ShortVideoRecordActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity's view fields read null, so the activity must not use them
    // past this point.
    target.shortVideoLampIv = null;
    target.mVideoView = null;
    target.mRadioGroup = null;
    target.mRbFast = null;
    target.mRbFastest = null;
    target.mRbNormal = null;
    target.mRbSlow = null;
    target.mRbSloweset = null;
    target.mComposeRecordBtn = null;
    target.mProgressTime = null;
    target.mRecordProgressView = null;
    target.mTvNextStep = null;
    target.mLinShortVideoSelect = null;
    target.mLinShortVideoCompelete = null;
    target.mTvShortVideoDel = null;
    target.titlePanelRl = null;
    target.uploadTipsRl = null;
    target.mask = null;
    target.mTvShortVideoSpeedPlate = null;

    // Each listener is removed before its stored view is dropped, so the anonymous listeners,
    // which reference the activity, no longer tie the views to it.
    shortVideoLampIvView.setOnClickListener(null);
    shortVideoLampIvView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    shortVideoDelView.setOnClickListener(null);
    shortVideoDelView = null;
    speedPlateView.setOnClickListener(null);
    speedPlateView = null;
    backView.setOnClickListener(null);
    backView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    photoSelectView.setOnClickListener(null);
    photoSelectView = null;
  }
}
