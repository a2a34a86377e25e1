/*
 * Base activity whose onCreate stores itself in activity, logs its name, runs the initData hook,
 * sets the layout from getLayoutId and binds ButterKnife views, in that order. It also offers
 * helpers for a toolbar whose navigation icon finishes the activity, for a shared title text view,
 * and for starting other activities with or without one typed extra.
 */
package com.dradafen.xgzh.xgzh.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.R;

import java.io.Serializable;

/**
 * activity的基类
 */
public abstract class RootActivity extends AppCompatActivity {

    protected Activity activity;
    protected Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        logActivityInfo();
        // initData runs before setContentView and binding, so views and bound fields are not
        // available there yet.
        initData();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();


    protected void initData() {
    }

    public void initToolbar() {
        // If the layout has no title_tb, findViewById returns null and setToolbar throws. The
        // exception is printed and swallowed, so the activity carries on without a toolbar.
        try {
            setToolbar((Toolbar) activity.findViewById(R.id.title_tb));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 自定义标题头
    protected void setCommonTitle(String title) {
        TextView txt = (TextView) findViewById(R.id.tv_common_title);
        // Layouts without tv_common_title are skipped silently.
        if (txt != null) {
            txt.setVisibility(View.VISIBLE);
            txt.setText(title);
        }
    }

    //log每次启动的activity包名和类名
    protected void logActivityInfo() {
        LogUtils.i("当activity是" + activity.getPackageName() + activity.getLocalClassName());
    }

    /**
     * 打开一个新的activity
     */
    public void openActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    public void startActivityWithExtra(Class<?> cls, String name, Object value) {
        Intent intent = new Intent(activity, cls);
        // The checks run in order, so an Integer is stored as an int extra rather than as a
        // Serializable. A value matching none of them, including null, falls through to the String
        // cast.
        if (value instanceof Integer) {
            intent.putExtra(name, (int) value);
        } else if (value instanceof Long) {
            intent.putExtra(name, (long) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(name, (boolean) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(name, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(name, (Serializable) value);
        } else {
            intent.putExtra(name, (String) value);
        }
        startActivity(intent);
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Tapping the navigation icon finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
