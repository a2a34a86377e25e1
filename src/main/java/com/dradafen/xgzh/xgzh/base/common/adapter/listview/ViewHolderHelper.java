/*
 * Lets a list adapter inflate each row once and reuse it. get inflates a new row and tags it with
 * its helper when no recycled view is passed; otherwise it takes the helper back from the recycled
 * view's tag. getView looks up each child by id once and caches it, so later setters skip the
 * view-tree search. Image setters load through Glide using the stored context.
 */
package com.dradafen.xgzh.xgzh.base.common.adapter.listview;

import android.content.Context;
import android.text.Spanned;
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
 * Holder of one ListView row: keeps the row view and caches the child views looked up in it. The
 * setters return the helper so calls can be chained.
 */
public class ViewHolderHelper {

    /**
     * Keyed by view id. An id that is not in the row is stored as null, so it is searched for
     * again on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private final Context context;

    private ViewHolderHelper(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // This tag is how get finds the helper again when the row is recycled, so no other code
        // may overwrite the row's tag.
        convertView.setTag(this);
    }

    /**
     * Reuses the helper stored in a recycled row, or inflates a new row.
     */
    public static ViewHolderHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolderHelper(context, parent, layoutId);
        }
        // Assumes the recycled view was made here and carries its helper as its tag; layoutId is
        // not checked again.
        return (ViewHolderHelper) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public ViewHolderHelper setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolderHelper setSpannedText(int viewId, Spanned text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolderHelper setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    /**
     * Loads a picture from a local file path.
     */
    public ViewHolderHelper setImagePath(int viewId, String path) {
        // Takes a file-system path, not a URI string.
        Glide.with(context).load(new File(path)).into((ImageView) getView(viewId));
        return this;
    }

    public ViewHolderHelper setImageUrl(int viewId, String url) {
        Glide.with(context).load(url).into((ImageView) getView(viewId));
        return this;
    }

    /**
     * The placeholder shows while loading and stays when the load fails.
     */
    public ViewHolderHelper setImageUrl(int viewId, String url, int placeholder) {
        GlideUtils.loadImageWithPlaceholder(context, url, placeholder, (ImageView) getView(viewId));
        return this;
    }

    public ViewHolderHelper setImageUrlWithPlaceholder(int viewId, String url, int placeholder) {
        // Alias of the three-argument setImageUrl.
        return setImageUrl(viewId, url, placeholder);
    }

    public ViewHolderHelper setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolderHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        // Set the listener on every convert call: a recycled row still holds the listener of the
        // item it showed before.
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
