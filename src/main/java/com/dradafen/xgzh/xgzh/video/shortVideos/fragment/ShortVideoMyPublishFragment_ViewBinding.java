/*
 * Copies three views from the inflated layout into ShortVideoMyPublishFragment's list, no-data and
 * refresh fields, and nulls them again in unbind. A missing id or a view of the wrong class makes
 * the constructor throw before the fragment can use the views.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradafen.xgzh.xgzh.R;

public class ShortVideoMyPublishFragment_ViewBinding implements Unbinder {
  private ShortVideoMyPublishFragment target;

  @UiThread
  public ShortVideoMyPublishFragment_ViewBinding(ShortVideoMyPublishFragment target,
      View source) {
    this.target = target;

    target.mMyPublishRv = Utils.findRequiredViewAsType(source, R.id.video_my_publish_rv, "field 'mMyPublishRv'", RecyclerView.class);
    target.mMyPublishNodataRl = Utils.findRequiredViewAsType(source, R.id.video_my_publish_no_data_rl, "field 'mMyPublishNodataRl'", RelativeLayout.class);
    target.mMyPublishSrl = Utils.findRequiredViewAsType(source, R.id.video_my_publish_srl, "field 'mMyPublishSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoMyPublishFragment target = this.target;
    // unbind is allowed once; a repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyPublishRv = null;
    target.mMyPublishNodataRl = null;
    target.mMyPublishSrl = null;
  }
}
