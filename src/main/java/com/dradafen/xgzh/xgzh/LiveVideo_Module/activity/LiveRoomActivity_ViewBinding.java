/*
 * Binds the live-room screen's views into fields of LiveRoomActivity and sends clicks on nine
 * views to its single onViewClicked method. The constructor looks up each view by id under the
 * source view, sets typed fields on the target, and keeps its own reference to every clickable
 * view so the listener can be detached later. unbind undoes all of this once, after construction;
 * a second call throws. The one-argument constructor uses the activity window's decor view as the
 * root for every lookup.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.widget.TCHorizontalScrollView;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.RoundImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LiveRoomActivity target;

  /**
   * Clickable views are held here only so unbind can detach their listeners; the matching fields
   * on the target are cleared separately.
   */
  private View viewLiveRoomBack;

  private View viewLiveRoomChatroom;

  private View viewLiveRoomShare;

  private View viewLiveRoomConnect;

  private View viewLiveRoomFlash;

  private View viewLiveRoomCamera;

  private View viewLiveRoomBeauty;

  private View viewLiveRoomSound;

  /**
   * The activity has no field for this view, so this is the only reference kept to it.
   */
  private View viewLiveRoomRlAll;

  @UiThread
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    // Delegates with the decor view, so each id is searched across the whole window hierarchy
    // rather than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not the given type;
    // the quoted string only names the field in that error.
    target.liveRoomContainerLl = Utils.findRequiredViewAsType(source, R.id.live_room_container_ll, "field 'liveRoomContainerLl'", LinearLayout.class);
    target.liveRoomOtherPeopleTxv = Utils.findRequiredViewAsType(source, R.id.live_room_other_people_txv, "field 'liveRoomOtherPeopleTxv'", TXCloudVideoView.class);
    target.liveRoomSelfTxv = Utils.findRequiredViewAsType(source, R.id.live_room_self_txv, "field 'liveRoomSelfTxv'", TXCloudVideoView.class);
    // Clickable views are found once as a plain View and then cast, so the same instance both
    // fills the target field and receives the listener.
    view = Utils.findRequiredView(source, R.id.live_room_back, "field 'liveRoomBack' and method 'onViewClicked'");
    target.liveRoomBack = Utils.castView(view, R.id.live_room_back, "field 'liveRoomBack'", ImageView.class);
    viewLiveRoomBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onViewClicked once; all nine views share that method,
    // which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.liveRoomAvatar = Utils.findRequiredViewAsType(source, R.id.live_room_avatar, "field 'liveRoomAvatar'", RoundImageView.class);
    target.liveRoomShelfName = Utils.findRequiredViewAsType(source, R.id.live_room_shelf_name, "field 'liveRoomShelfName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_room_chatroom, "field 'liveRoomChatroom' and method 'onViewClicked'");
    target.liveRoomChatroom = Utils.castView(view, R.id.live_room_chatroom, "field 'liveRoomChatroom'", ImageView.class);
    viewLiveRoomChatroom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_share, "field 'liveRoomShare' and method 'onViewClicked'");
    target.liveRoomShare = Utils.castView(view, R.id.live_room_share, "field 'liveRoomShare'", ImageView.class);
    viewLiveRoomShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_connect, "field 'liveRoomConnect' and method 'onViewClicked'");
    target.liveRoomConnect = Utils.castView(view, R.id.live_room_connect, "field 'liveRoomConnect'", ImageView.class);
    viewLiveRoomConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_flash, "field 'liveRoomFlash' and method 'onViewClicked'");
    target.liveRoomFlash = Utils.castView(view, R.id.live_room_flash, "field 'liveRoomFlash'", ImageView.class);
    viewLiveRoomFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_camera, "field 'liveRoomCamera' and method 'onViewClicked'");
    target.liveRoomCamera = Utils.castView(view, R.id.live_room_camera, "field 'liveRoomCamera'", ImageView.class);
    viewLiveRoomCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_beauty, "field 'liveRoomBeauty' and method 'onViewClicked'");
    target.liveRoomBeauty = Utils.castView(view, R.id.live_room_beauty, "field 'liveRoomBeauty'", ImageView.class);
    viewLiveRoomBeauty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_sound, "field 'liveRoomSound' and method 'onViewClicked'");
    target.liveRoomSound = Utils.castView(view, R.id.live_room_sound, "field 'liveRoomSound'", ImageView.class);
    viewLiveRoomSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.liveRoomMsgLv = Utils.findRequiredViewAsType(source, R.id.live_room_msg_lv, "field 'liveRoomMsgLv'", ListView.class);
    target.liveRoomFilterPicker = Utils.findRequiredViewAsType(source, R.id.live_room_filterPicker, "field 'liveRoomFilterPicker'", TCHorizontalScrollView.class);
    // Only a listener is attached here; with no target field there is no cast step.
    view = Utils.findRequiredView(source, R.id.live_room_rl_all, "method 'onViewClicked'");
    viewLiveRoomRlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomActivity target = this.target;
    // Rejects a second unbind, which would otherwise call setOnClickListener on the listener views
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so any later unbind fails at the check above.
    this.target = null;

    // Dropping the activity's view references lets the views be collected with the layout.
    target.liveRoomContainerLl = null;
    target.liveRoomOtherPeopleTxv = null;
    target.liveRoomSelfTxv = null;
    target.liveRoomBack = null;
    target.liveRoomAvatar = null;
    target.liveRoomShelfName = null;
    target.liveRoomChatroom = null;
    target.liveRoomShare = null;
    target.liveRoomConnect = null;
    target.liveRoomFlash = null;
    target.liveRoomCamera = null;
    target.liveRoomBeauty = null;
    target.liveRoomSound = null;
    target.liveRoomMsgLv = null;
    target.liveRoomFilterPicker = null;

    // Each anonymous listener captures the final target, so leaving the listeners attached would
    // keep the activity reachable through its views.
    viewLiveRoomBack.setOnClickListener(null);
    viewLiveRoomBack = null;
    viewLiveRoomChatroom.setOnClickListener(null);
    viewLiveRoomChatroom = null;
    viewLiveRoomShare.setOnClickListener(null);
    viewLiveRoomShare = null;
    viewLiveRoomConnect.setOnClickListener(null);
    viewLiveRoomConnect = null;
    viewLiveRoomFlash.setOnClickListener(null);
    viewLiveRoomFlash = null;
    viewLiveRoomCamera.setOnClickListener(null);
    viewLiveRoomCamera = null;
    viewLiveRoomBeauty.setOnClickListener(null);
    viewLiveRoomBeauty = null;
    viewLiveRoomSound.setOnClickListener(null);
    viewLiveRoomSound = null;
    viewLiveRoomRlAll.setOnClickListener(null);
    viewLiveRoomRlAll = null;
  }
}
