/*
 * Binds the single list view of PigeonSwitchMatchActivity by id under a root view and clears it
 * again on unbind.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class PigeonSwitchMatchActivity_ViewBinding implements Unbinder {
    private PigeonSwitchMatchActivity target;

    @UiThread
    public PigeonSwitchMatchActivity_ViewBinding(PigeonSwitchMatchActivity target) {
        // Searches the activity's decor view, so its content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PigeonSwitchMatchActivity_ViewBinding(PigeonSwitchMatchActivity target, View source) {
        this.target = target;

        target.mPigeonDetailedListRv = Utils.findRequiredViewAsType(source, R.id.pigeon_detailed_list_rv, "field 'mPigeonDetailedListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PigeonSwitchMatchActivity target = this.target;
        // Unbinding twice throws; no click listeners were attached, so only the field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPigeonDetailedListRv = null;
    }
}
