/*
 * Wires the share views of a ShareShortVideoPop to it. The constructor finds eight views by id
 * inside source and stores six of them in the pop's fields. It gives each of the eight a
 * debouncing click listener that passes the clicked view to target.onViewClicked. The view
 * references are also kept here so that unbind can detach those listeners later. unbind may run
 * only once, and afterwards the pop's bound fields are null.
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

public class ShareShortVideoPop_ViewBinding implements Unbinder {
    /**
     * Pop being bound; unbind sets this to null, which is how a second unbind call is detected.
     */
    private ShareShortVideoPop target;

    /**
     * Each of these view fields exists only so unbind can remove the view's click listener; the
     * download and copy-url views have no field in the pop and are reachable only here.
     */
    private View viewWeChatFriend;
    private View viewWeChatCircle;
    private View viewQQFriend;
    private View viewQQSpace;
    private View viewCancel;
    private View viewCollect;
    private View viewDownload;
    private View viewCopyUrl;

    /**
     * Butter Knife's findRequiredView throws when an id is absent from source, so a layout lacking
     * any of these eight views fails here instead of leaving a null field.
     */
    @UiThread
    public ShareShortVideoPop_ViewBinding(final ShareShortVideoPop target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error message that names what needed this
        // view.
        view = Utils.findRequiredView(source, R.id.share_WeChatfriend_tv, "field 'mShareWeChatfriendTv' and method 'onViewClicked'");
        // castView checks the found view against the declared type; the cancel view below is cast
        // to SuperTextView, so the layout must use that class for it.
        target.mShareWeChatfriendTv = Utils.castView(view, R.id.share_WeChatfriend_tv, "field 'mShareWeChatfriendTv'", TextView.class);
        viewWeChatFriend = view;
        // Every listener forwards to the same onViewClicked, so the pop has to tell the buttons
        // apart by the view passed in.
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
        view = Utils.findRequiredView(source, R.id.share_QQfriend_tv, "field 'mShareQQfriendTv' and method 'onViewClicked'");
        target.mShareQQfriendTv = Utils.castView(view, R.id.share_QQfriend_tv, "field 'mShareQQfriendTv'", TextView.class);
        viewQQFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_QQspace_tv, "field 'mShareQQspaceTv' and method 'onViewClicked'");
        target.mShareQQspaceTv = Utils.castView(view, R.id.share_QQspace_tv, "field 'mShareQQspaceTv'", TextView.class);
        viewQQSpace = view;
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
        view = Utils.findRequiredView(source, R.id.share_and_other_popupwindow_collect_tv, "field 'mCollectTv' and method 'onViewClicked'");
        target.mCollectTv = Utils.castView(view, R.id.share_and_other_popupwindow_collect_tv, "field 'mCollectTv'", TextView.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Download and copy-url are click targets only: no field in the pop receives these views.
        view = Utils.findRequiredView(source, R.id.share_and_other_popupwindow_download_tv, "method 'onViewClicked'");
        viewDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_and_other_popupwindow_copyUrl_tv, "method 'onViewClicked'");
        viewCopyUrl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the pop's fields first and then the listeners; calling it a second time throws,
     * because the first call already set target to null.
     */
    @CallSuper
    @Override
    public void unbind() {
        ShareShortVideoPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before any other work means a repeated call fails the check above.
        this.target = null;

        target.mShareWeChatfriendTv = null;
        target.mShareWeChatcircleOfFriendsTv = null;
        target.mShareQQfriendTv = null;
        target.mShareQQspaceTv = null;
        target.mShareCancelTv = null;
        target.mCollectTv = null;

        // Removing each listener drops the anonymous listener's reference to the pop, so a view
        // that outlives the pop does not keep it reachable.
        viewWeChatFriend.setOnClickListener(null);
        viewWeChatFriend = null;
        viewWeChatCircle.setOnClickListener(null);
        viewWeChatCircle = null;
        viewQQFriend.setOnClickListener(null);
        viewQQFriend = null;
        viewQQSpace.setOnClickListener(null);
        viewQQSpace = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewDownload.setOnClickListener(null);
        viewDownload = null;
        viewCopyUrl.setOnClickListener(null);
        viewCopyUrl = null;
    }
}
