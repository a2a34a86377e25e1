package com.dradafen.xgzh.xgzh.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dradafen.xgzh.xgzh.base.net.BasePresenter;

/**
 * Fragment whose presenters are attached to it while its views exist and destroyed with them.
 */
public abstract class BaseNetFragment extends RootFragment {

    protected BasePresenter[] presenters;

    /**
     * Attaches the presenters at once (each gets its model in onInit), so they can be used right
     * after this call. Call it from initPresenter().
     */
    protected void bindPresenter(final BasePresenter... presenters) {
        this.presenters = presenters;
        for (final BasePresenter presenter : presenters) {
            presenter.attachFragment(getView(), this);
        }
    }

    protected void initPresenter() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    /**
     * Order: presenters first, then the view hooks, then initData() from RootFragment.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initPresenter();
        initView();
        initViews();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Presenters are destroyed before super.onDestroyView() unbinds the views.
        if (null != presenters && presenters.length > 0)
            for (final BasePresenter presenter : presenters)
                presenter.destroy();
        super.onDestroyView();
    }
}
