/*
 * Binds the views of PigeonDetailedListActivity into its fields and routes taps on the back icon
 * and the title to onViewClicked. The constructor looks each view up by id under a root view,
 * casting it to the field's type, and keeps the two clickable views so unbind can detach their
 * listeners. unbind then clears every reference and may be called only once.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradafen.xgzh.xgzh.R;

public class PigeonDetailedListActivity_ViewBinding implements Unbinder {
    private PigeonDetailedListActivity target;

    @UiThread
    public PigeonDetailedListActivity_ViewBinding(PigeonDetailedListActivity target) {
        // Without an explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PigeonDetailedListActivity_ViewBinding(final PigeonDetailedListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pigeon_detailed_return, "field 'mPigeonDetailedReturn' and method 'onViewClicked'");
        target.mPigeonDetailedReturn = Utils.castView(view, R.id.pigeon_detailed_return, "field 'mPigeonDetailedReturn'", ImageView.class);
        view2 = view;
        // DebouncingOnClickListener drops rapid repeat taps; onViewClicked tells the two views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pigeon_detailed_title, "field 'mPigeonDetailedTitle' and method 'onViewClicked'");
        target.mPigeonDetailedTitle = Utils.castView(view, R.id.pigeon_detailed_title, "field 'mPigeonDetailedTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPigeonDetailedListSml = Utils.findRequiredViewAsType(source, R.id.pigeon_detailed_list_sml, "field 'mPigeonDetailedListSml'", SmartRefreshLayout.class);
        target.mPigeonDetailedListRv = Utils.findRequiredViewAsType(source, R.id.pigeon_detailed_list_rv, "field 'mPigeonDetailedListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PigeonDetailedListActivity target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPigeonDetailedReturn = null;
        target.mPigeonDetailedTitle = null;
        target.mPigeonDetailedListSml = null;
        target.mPigeonDetailedListRv = null;
        // The anonymous listeners hold the target, so they are removed to let the activity be
        // freed.
        view2.setOnClickListener(null);
        view2 = null;
        titleView.setOnClickListener(null);
        titleView = null;
    }

    private View view2;
    private View titleView;
}
