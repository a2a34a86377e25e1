/*
 * Connects AllVideoFragment's three view fields and its return-button click to the views found in
 * a given layout, and unbind undoes all of it.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradafen.xgzh.xgzh.R;

public class AllVideoFragment_ViewBinding implements Unbinder {
    private AllVideoFragment target;

    private View returnView;

    @UiThread
    public AllVideoFragment_ViewBinding(final AllVideoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so the layout must contain all three views.
        target.AllVideoRv = Utils.findRequiredViewAsType(source, R.id.all_video_rv, "field 'AllVideoRv'", RecyclerView.class);
        target.AllVideoNoDataRl = Utils.findRequiredViewAsType(source, R.id.all_video_no_data_rl, "field 'AllVideoNoDataRl'", RelativeLayout.class);
        target.AllVideoSrl = Utils.findRequiredViewAsType(source, R.id.all_video_srl, "field 'AllVideoSrl'", SmartRefreshLayout.class);
        // The return view is kept in returnView so unbind can remove its listener;
        // DebouncingOnClickListener ignores a click that follows another too quickly before
        // calling onViewClicked.
        view = Utils.findRequiredView(source, R.id.all_video_return_iv, "method 'onViewClicked'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllVideoFragment target = this.target;
        // A binding can be cleared only once; a second unbind throws because the first set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.AllVideoRv = null;
        target.AllVideoNoDataRl = null;
        target.AllVideoSrl = null;

        returnView.setOnClickListener(null);
        returnView = null;
    }
}
