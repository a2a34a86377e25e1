/*
 * Connects a ShareWxPop to its inflated layout. The constructor finds the friend, circle and
 * cancel views, assigns them to the pop's fields and attaches debouncing listeners that call
 * target.onViewClicked with the tapped view. The three view references are kept so that unbind can
 * detach those listeners and clear the pop's fields. unbind works once and throws if it is called
 * again.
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

public class ShareWxPop_ViewBinding implements Unbinder {
    private ShareWxPop target;

    private View viewWeChatFriend;
    private View viewWeChatCircle;
    private View viewCancel;

    /**
     * findRequiredView throws here if the layout lacks any of the three ids; castView also fails
     * unless the cancel view is a SuperTextView.
     */
    @UiThread
    public ShareWxPop_ViewBinding(final ShareWxPop target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.share_WeChatfriend_tv, "field 'mShareWeChatfriendTv' and method 'onViewClicked'");
        target.mShareWeChatfriendTv = Utils.castView(view, R.id.share_WeChatfriend_tv, "field 'mShareWeChatfriendTv'", TextView.class);
        viewWeChatFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_WeChatcircleOfFriends_tv, "field 'mShareWeChatcircleOfFriendsTv' and method 'onViewClicked'");
        target.mShareWeChatcircleOfFriendsTv = Utils.castView(view, R.id.share_WeChatcircleOfFriends_tv, "field 'mShareWeChatcircleOfFriendsTv'", TextView.class);
        viewWeChatCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_cancel_tv, "field 'mShareCancelTv' and method 'onViewClicked'");
        target.mShareCancelTv = Utils.castView(view, R.id.share_cancel_tv, "field 'mShareCancelTv'", SuperTextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareWxPop target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShareWeChatfriendTv = null;
        target.mShareWeChatcircleOfFriendsTv = null;
        target.mShareCancelTv = null;

        // Removing the listeners releases their references to the pop, so views held elsewhere do
        // not keep it reachable.
        viewWeChatFriend.setOnClickListener(null);
        viewWeChatFriend = null;
        viewWeChatCircle.setOnClickListener(null);
        viewWeChatCircle = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
