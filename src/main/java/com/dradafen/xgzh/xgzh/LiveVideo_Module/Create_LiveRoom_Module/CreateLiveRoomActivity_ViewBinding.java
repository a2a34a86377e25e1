/*
 * Binds the create-live-room screen's views to fields on the activity and sends clicks from eight
 * views to the activity's single onClickView method. The constructor looks up each view by id
 * under a source view and stores it in the activity's field. Clickable views are also kept in this
 * binder's own fields. unbind later clears the activity's fields, removes every click listener and
 * can run only once. The binder must be built on the UI thread, after the activity's layout is in
 * place.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.R_custom.RImageView;

public class CreateLiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private CreateLiveRoomActivity target;

  /**
   * Kept separately from the activity's fields because four of these views (end time, start time,
   * upload cover, submit) have no activity field, and unbind still needs every one to remove its
   * listener.
   */
  private View liveTypeView;
  private View matchNameView;
  private View liveShowView;
  private View liveDirectionView;
  private View endTimeView;
  private View startTimeView;
  private View uploadConverView;
  private View submitView;

  @UiThread
  public CreateLiveRoomActivity_ViewBinding(CreateLiveRoomActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLiveRoomActivity_ViewBinding(final CreateLiveRoomActivity target, View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException if the id is absent or the view is not the expected
    // type; the quoted text only names the field in that message.
    target.liveAnchorCreateToolbar = Utils.findRequiredViewAsType(source, R.id.live_anchor_create_toolbar, "field 'liveAnchorCreateToolbar'", Toolbar.class);
    target.liveAnchorCreateTitle = Utils.findRequiredViewAsType(source, R.id.live_anchor_create_title, "field 'liveAnchorCreateTitle'", TextView.class);
    View view;
    // One local variable is reused for each clickable view: it is found untyped, cast into the
    // activity's field, saved in a binder field, then given its listener.
    view = Utils.findRequiredView(source, R.id.live_anchor_create_live_type, "field 'liveAnchorCreateLiveType' and method 'onClickView'");
    target.liveAnchorCreateLiveType = Utils.castView(view, R.id.live_anchor_create_live_type, "field 'liveAnchorCreateLiveType'", TextView.class);
    liveTypeView = view;
    // DebouncingOnClickListener drops further clicks until the next frame after one is delivered,
    // so a rapid double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, which must tell the views apart by p0's id.
        target.onClickView(p0);
      }
    });
    target.liveAnchorCreateEndTime = Utils.findRequiredViewAsType(source, R.id.live_anchor_create_end_time, "field 'liveAnchorCreateEndTime'", TextView.class);
    target.liveAnchorCreateStartTime = Utils.findRequiredViewAsType(source, R.id.live_anchor_create_start_time, "field 'liveAnchorCreateStartTime'", TextView.class);
    target.liveAnchorCreateConver = Utils.findRequiredViewAsType(source, R.id.live_anchor_create_conver, "field 'liveAnchorCreateConver'", RImageView.class);
    view = Utils.findRequiredView(source, R.id.live_anchor_create_match_name, "field 'livAnchorCreateMatchName' and method 'onClickView'");
    target.livAnchorCreateMatchName = Utils.castView(view, R.id.live_anchor_create_match_name, "field 'livAnchorCreateMatchName'", TextView.class);
    matchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.liveAnchorRelateActivityRl = Utils.findRequiredViewAsType(source, R.id.live_anchor_relate_activity_rl, "field 'liveAnchorRelateActivityRl'", RelativeLayout.class);
    target.liveAnchorRelateActivityTv = Utils.findRequiredViewAsType(source, R.id.live_anchor_relate_activity_tv, "field 'liveAnchorRelateActivityTv'", TextView.class);
    target.liveAnchorCreateRoomName = Utils.findRequiredViewAsType(source, R.id.live_anchor_create_room_name, "field 'liveAnchorCreateRoomName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.live_anchor_create_live_show, "field 'liveAnchorCreateLiveShow' and method 'onClickView'");
    target.liveAnchorCreateLiveShow = Utils.castView(view, R.id.live_anchor_create_live_show, "field 'liveAnchorCreateLiveShow'", TextView.class);
    liveShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_anchor_create_live_direction, "field 'liveAnchorCreateLiveDirection' and method 'onClickView'");
    target.liveAnchorCreateLiveDirection = Utils.castView(view, R.id.live_anchor_create_live_direction, "field 'liveAnchorCreateLiveDirection'", TextView.class);
    liveDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // This view and the next three are bound only for clicks, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.live_anchor_create_end_time_tl, "method 'onClickView'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_anchor_create_start_time_rl, "method 'onClickView'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_anchor_create_upload_conver_rl, "method 'onClickView'");
    uploadConverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The submit view goes through the same onClickView path as the pickers above it.
    view = Utils.findRequiredView(source, R.id.live_anchor_create_submit, "method 'onClickView'");
    submitView = view;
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
    CreateLiveRoomActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the cleanup, so even if a later step fails, the binder already
    // counts as unbound.
    this.target = null;

    // Nulling these stops the activity from holding view references after unbinding.
    target.liveAnchorCreateToolbar = null;
    target.liveAnchorCreateTitle = null;
    target.liveAnchorCreateLiveType = null;
    target.liveAnchorCreateEndTime = null;
    target.liveAnchorCreateStartTime = null;
    target.liveAnchorCreateConver = null;
    target.livAnchorCreateMatchName = null;
    target.liveAnchorRelateActivityRl = null;
    target.liveAnchorRelateActivityTv = null;
    target.liveAnchorCreateRoomName = null;
    target.liveAnchorCreateLiveShow = null;
    target.liveAnchorCreateLiveDirection = null;

    // Each listener captures the activity, so leaving it on a view would keep the activity
    // reachable through that view.
    liveTypeView.setOnClickListener(null);
    liveTypeView = null;
    matchNameView.setOnClickListener(null);
    matchNameView = null;
    liveShowView.setOnClickListener(null);
    liveShowView = null;
    liveDirectionView.setOnClickListener(null);
    liveDirectionView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    uploadConverView.setOnClickListener(null);
    uploadConverView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
