/*
 * Connects the fragment's two view fields to views looked up by id in the given root, and clears
 * them on unbind. ButterKnife's findRequiredViewAsType throws when a view is missing or has
 * another type.
 */
package com.dradafen.xgzh.xgzh.main.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.MarqueeTextView;

public class FunctionModuleEntranceFragment_ViewBinding implements Unbinder {
    private FunctionModuleEntranceFragment target;

    @UiThread
    public FunctionModuleEntranceFragment_ViewBinding(FunctionModuleEntranceFragment target, View source) {
        this.target = target;

        target.FunctionModuleEntranceShelfNameTv = Utils.findRequiredViewAsType(source, R.id.FunctionModuleEntrance_ShelfName_tv, "field 'FunctionModuleEntranceShelfNameTv'", MarqueeTextView.class);
        target.FunctionModuleEntranceGV = Utils.findRequiredViewAsType(source, R.id.FunctionModuleEntrance_GV, "field 'FunctionModuleEntranceGV'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunctionModuleEntranceFragment target = this.target;
        // A second unbind throws, because target was nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, which makes this unbinder single-use.
        this.target = null;

        target.FunctionModuleEntranceShelfNameTv = null;
        target.FunctionModuleEntranceGV = null;
    }
}
