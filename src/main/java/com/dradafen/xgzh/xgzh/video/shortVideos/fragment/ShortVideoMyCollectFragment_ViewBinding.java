/*
 * Finds ShortVideoMyCollectFragment's list, no-data view and refresh layout in the given layout
 * and assigns them to its fields; unbind sets those fields back to null.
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

public class ShortVideoMyCollectFragment_ViewBinding implements Unbinder {
    private ShortVideoMyCollectFragment target;

    @UiThread
    public ShortVideoMyCollectFragment_ViewBinding(ShortVideoMyCollectFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or the view found has another type.
        target.mMyCollectRv = Utils.findRequiredViewAsType(source, R.id.video_my_collect_rv, "field 'mMyCollectRv'", RecyclerView.class);
        target.mMyCollectNodataRl = Utils.findRequiredViewAsType(source, R.id.video_my_collect_no_data_rl, "field 'mMyCollectNodataRl'", RelativeLayout.class);
        target.mMyCollectSrl = Utils.findRequiredViewAsType(source, R.id.video_my_collect_Srl, "field 'mMyCollectSrl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoMyCollectFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyCollectRv = null;
        target.mMyCollectNodataRl = null;
        target.mMyCollectSrl = null;
    }
}
