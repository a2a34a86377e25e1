package com.dradafen.xgzh.xgzh.customer.netpresenter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.dradafen.xgzh.xgzh.base.widget.utils.ThrowUtil;

import netpresenter.NetBinder;
import netpresenter.NetPresenter;

/**
 * Binds the activity to NetPresenter in onCreate and unbinds the same binder in onDestroy, so the
 * NetBinder lives exactly as long as the activity.
 */
public abstract class BaseNetPresenterActivity extends RootActivity {

    protected NetBinder netBinder;

    protected ThrowUtil throwUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        netBinder = NetPresenter.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetPresenter.unBind(netBinder);
    }

    /**
     * Never called here; throwUtil stays null until a subclass calls this.
     */
    protected void initThrowUtil() {
        throwUtil = new ThrowUtil();
        throwUtil.attachTo(this);
    }
}
