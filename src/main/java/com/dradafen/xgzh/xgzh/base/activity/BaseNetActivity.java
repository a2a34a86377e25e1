/*
 * Adds presenter lifecycle to RootActivity. Subclasses register presenters during initView, each
 * one is attached to this activity after creation, and each is destroyed on destroy.
 */
package com.dradafen.xgzh.xgzh.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dradafen.xgzh.xgzh.base.net.BasePresenter;

public abstract class BaseNetActivity extends RootActivity {

    protected BasePresenter[] presenters;

    protected void setPresenters(final BasePresenter... presenters) {
        this.presenters = presenters;
    }

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setPresenters must be called within initView, because the presenters are attached right
        // after it returns.
        initView();
        if (null != presenters && presenters.length > 0) {
            for (final BasePresenter presenter : presenters) {
                presenter.attachContext(activity);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Presenters are destroyed before super.onDestroy unbinds the ButterKnife views.
        if (null != presenters && presenters.length > 0)
            for (final BasePresenter presenter : presenters)
                presenter.destroy();
        super.onDestroy();
    }
}
