/*
 * Connects SharePop's views to its fields and its click handler. The constructor looks up each
 * required view in the inflated layout and assigns the five button fields. It keeps its own
 * reference to each of the six clickable views and sends their clicks to onViewClicked through
 * debouncing listeners. unbind reverses this exactly once, clearing the fields and listeners; a
 * second call throws.
 */
package com.dradafen.xgzh.xgzh.common.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;

public class SharePop_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses null to mark the bindings as cleared.
     */
    private SharePop target;

    /**
     * These view references are kept only so unbind can detach the click listeners later.
     */
    private View weChatFriendView;
    private View weChatCircleView;
    private View qqFriendView;
    private View qqSpaceView;
    private View cancelView;
    private View copyView;

    @UiThread
    public SharePop_ViewBinding(final SharePop target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout.
        // castView then checks that the view has the field's type.
        view = Utils.findRequiredView(source, R.id.share_WeChatfriend_tv, "field 'mShareWeChatfriendTv' and method 'onViewClicked'");
        target.mShareWeChatfriendTv = Utils.castView(view, R.id.share_WeChatfriend_tv, "field 'mShareWeChatfriendTv'", TextView.class);
        weChatFriendView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handed off, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_WeChatcircleOfFriends_tv, "field 'mShareWeChatcircleOfFriendsTv' and method 'onViewClicked'");
        target.mShareWeChatcircleOfFriendsTv = Utils.castView(view, R.id.share_WeChatcircleOfFriends_tv, "field 'mShareWeChatcircleOfFriendsTv'", TextView.class);
        weChatCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_QQfriend_tv, "field 'mShareQQfriendTv' and method 'onViewClicked'");
        target.mShareQQfriendTv = Utils.castView(view, R.id.share_QQfriend_tv, "field 'mShareQQfriendTv'", TextView.class);
        qqFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_QQspace_tv, "field 'mShareQQspaceTv' and method 'onViewClicked'");
        target.mShareQQspaceTv = Utils.castView(view, R.id.share_QQspace_tv, "field 'mShareQQspaceTv'", TextView.class);
        qqSpaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_cancel_tv, "field 'mShareCancelTv' and method 'onViewClicked'");
        target.mShareCancelTv = Utils.castView(view, R.id.share_cancel_tv, "field 'mShareCancelTv'", SuperTextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The copy view has no field, so only its listener is set and its reference kept.
        view = Utils.findRequiredView(source, R.id.share_copy_tv, "method 'onViewClicked'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePop target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before the fields are cleared, so any later call fails the check
        // above.
        this.target = null;

        target.mShareWeChatfriendTv = null;
        target.mShareWeChatcircleOfFriendsTv = null;
        target.mShareQQfriendTv = null;
        target.mShareQQspaceTv = null;
        target.mShareCancelTv = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // SharePop.
        weChatFriendView.setOnClickListener(null);
        weChatFriendView = null;
        weChatCircleView.setOnClickListener(null);
        weChatCircleView = null;
        qqFriendView.setOnClickListener(null);
        qqFriendView = null;
        qqSpaceView.setOnClickListener(null);
        qqSpaceView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
