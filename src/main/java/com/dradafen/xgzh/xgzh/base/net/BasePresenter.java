/*
 * Presenter base that binds a view and a Context from an Activity or a Fragment, creates a
 * ThrowUtil for them and then calls onInit. destroy releases the single model and each entry of
 * the model array, then drops the view and context references. Models have to be set before
 * destroy is called for them to be released.
 */
package com.dradafen.xgzh.xgzh.base.net;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dradafen.xgzh.xgzh.base.widget.utils.ThrowUtil;

public abstract class BasePresenter<V, M extends BaseModel> {

    public V view;
    public Context context;

    public M model;
    public M[] models;

    public ThrowUtil throwUtil;

    public void attachContext(Context context) {
        this.context = context;
        // The cast is unchecked, so the Context passed in must itself implement V.
        view = (V) context;
        throwUtil = new ThrowUtil();
        throwUtil.attachTo(context);
        onInit();
    }

    public void destroy() {
        if (model != null) {
            model.release();
        }
        if (models != null && models.length > 0) {
            for (M m : models) {
                m.release();
            }
        }
        if (context != null) {
            context = null;
        }
        if (view != null) {
            view = null;
        }
    }

    public void attachFragment(View context, Fragment fragment) {
        // The Context comes from the fragment's Activity, while ThrowUtil attaches to the View
        // that was passed in.
        this.context = fragment.getActivity();
        view = (V) fragment;
        throwUtil = new ThrowUtil();
        throwUtil.attachTo(context);
        onInit();
    }


    protected abstract void onInit();


    public void setModels(M... model) {
        models = model;
    }

    public void setModel(M model) {
        this.model = model;
    }
}
