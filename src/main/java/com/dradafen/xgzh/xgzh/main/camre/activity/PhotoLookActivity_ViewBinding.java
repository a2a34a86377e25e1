/*
 * Binds the photo-browsing screen's views to a PhotoLookActivity and sends taps on four views to
 * its onViewClicked method, using the ButterKnife pattern. The constructor looks up each id under
 * the root, stores typed views on the activity and keeps the four clickable views here. unbind
 * clears both sets of references, removes the listeners, and throws if it is called a second time.
 */
package com.dradafen.xgzh.xgzh.main.camre.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.PhotoViewPager;

public class PhotoLookActivity_ViewBinding implements Unbinder {
    private PhotoLookActivity target;

    /**
     * Kept so unbind can remove their listeners. The two return buttons have no activity field, so
     * these are the only references to them here.
     */
    private View titleTextView;
    private View titleIconView;
    private View chooseReturnView;
    private View lookReturnView;

    /**
     * Searches the whole window from its decor view, so the layout must be set before this runs.
     */
    @UiThread
    public PhotoLookActivity_ViewBinding(PhotoLookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoLookActivity_ViewBinding(final PhotoLookActivity target, View source) {
        this.target = target;

        View view;
        target.mChooseImgGl = Utils.findRequiredViewAsType(source, R.id.choose_img_gl, "field 'mChooseImgGl'", GridView.class);
        target.mChooseTitleRl = Utils.findRequiredViewAsType(source, R.id.choose_title_rl, "field 'mChooseTitleRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.choose_title_tv, "field 'mChooseTitleTv' and method 'onViewClicked'");
        target.mChooseTitleTv = Utils.castView(view, R.id.choose_title_tv, "field 'mChooseTitleTv'", TextView.class);
        titleTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_title_iv, "field 'mChooseTitleIv' and method 'onViewClicked'");
        target.mChooseTitleIv = Utils.castView(view, R.id.choose_title_iv, "field 'mChooseTitleIv'", ImageView.class);
        titleIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLookImgPvp = Utils.findRequiredViewAsType(source, R.id.look_img_pvp, "field 'mLookImgPvp'", PhotoViewPager.class);
        target.mLookLl = Utils.findRequiredViewAsType(source, R.id.choose_img_look_ll, "field 'mLookLl'", LinearLayout.class);
        // The description names only the method, because this view is needed only for its click. A
        // missing id still throws.
        view = Utils.findRequiredView(source, R.id.choose_img_return_iv, "method 'onViewClicked'");
        chooseReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.look_img_return_iv, "method 'onViewClicked'");
        lookReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before anything else, so a second call throws instead of clearing
        // the fields again.
        PhotoLookActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mChooseImgGl = null;
        target.mChooseTitleRl = null;
        target.mChooseTitleTv = null;
        target.mChooseTitleIv = null;
        target.mLookImgPvp = null;
        target.mLookLl = null;

        // Each listener captures the activity, so detaching it stops the view from keeping the
        // activity reachable after unbind.
        titleTextView.setOnClickListener(null);
        titleTextView = null;
        titleIconView.setOnClickListener(null);
        titleIconView = null;
        chooseReturnView.setOnClickListener(null);
        chooseReturnView = null;
        lookReturnView.setOnClickListener(null);
        lookReturnView = null;
    }
}
