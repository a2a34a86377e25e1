package com.dradafen.xgzh.xgzh.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * fragment的基类
 */
public abstract class RootFragment extends Fragment {

    protected Activity activity;
    protected Context mContext;
    protected Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here, so both are available from onAttach of a subclass (after super) onwards.
        mContext = context;
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs after onCreateView has returned, so what subclasses add there (NetPresenter binding)
     * is in place when the hooks below run; the views are bound by then.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        disableFocus();
        setupRecyclerView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Keeps views from taking focus (a list in a scroll view would scroll the page to itself).
     */
    protected void disableFocus() {
    }

    protected void setupRecyclerView() {
    }

    protected void initData() {
    }

    /**
     * 打开一个新的activity
     */
    public void openActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    public void launchIntent(Intent intent) {
        startActivity(intent);
    }
}
