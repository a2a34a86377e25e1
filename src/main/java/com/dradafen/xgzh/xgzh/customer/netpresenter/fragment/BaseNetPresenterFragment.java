package com.dradafen.xgzh.xgzh.customer.netpresenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradafen.xgzh.xgzh.base.fragment.RootFragment;
import com.dradafen.xgzh.xgzh.base.widget.utils.ThrowUtil;

import netpresenter.NetBinder;
import netpresenter.NetPresenter;

/**
 * Binds the fragment to NetPresenter each time its view is created and unbinds in onDestroy,
 * keeping at most one live binder even when the view is re-created. The binding happens after
 * RootFragment has built the view. throwUtil is not created automatically; subclasses call
 * initThrowUtil to create it and attach it to the fragment.
 */
public abstract class BaseNetPresenterFragment extends RootFragment {

    protected NetBinder netBinder;

    protected ThrowUtil throwUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs each time the view is created. Any earlier binder is unbound first, and the latest
        // one is unbound in onDestroy.
        if (netBinder != null) {
            NetPresenter.unBind(netBinder);
        }
        netBinder = NetPresenter.bind(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest binder is released here, since onCreateView already unbound any older
        // one.
        NetPresenter.unBind(netBinder);
    }

    protected void initThrowUtil() {
        throwUtil = new ThrowUtil();
        throwUtil.attachTo(this);
    }

}
