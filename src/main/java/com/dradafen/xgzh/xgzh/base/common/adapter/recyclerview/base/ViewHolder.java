/*
 * A RecyclerView row holder made by createViewHolder. getView looks up each child by id once and
 * caches it, and the chained setters act on those children. Image setters load through Glide using
 * the stored context.
 */
package com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;

import java.io.File;

/**
 * RecyclerView holder that caches the child views looked up in its row. The setters return the
 * holder so calls can be chained.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflating with the parent gives the row correct layout params, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // An id missing from the row caches null, so it is searched for again next time, and
            // the setters then throw NullPointerException.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    /**
     * Loads a picture from a local file path.
     */
    public ViewHolder setImagePath(int viewId, String path) {
        Glide.with(mContext).load(new File(path)).into((ImageView) getView(viewId));
        return this;
    }

    /**
     * The placeholder shows while loading and stays when the load fails.
     */
    public ViewHolder setImageUrl(int viewId, String url, int placeholder) {
        GlideUtils.loadImageWithPlaceholder(mContext, url, placeholder, (ImageView) getView(viewId));
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        // Rows are reused, so set or clear this listener on every bind; otherwise a row keeps the
        // listener of its previous item.
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
