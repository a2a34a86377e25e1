package com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter with one item layout for every row. Subclasses fill a row in convert (or
 * bindItem), through the row's ViewHolder.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected final int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);
        setListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    /**
     * Fills one row. Rows are recycled, so every view state a row may change has to be set here.
     * By default it hands on to bindItem.
     */
    protected void convert(ViewHolder holder, T t, int position) {
        bindItem(holder, t, position);
    }

    /**
     * Same as convert; a subclass overrides one of the two.
     */
    protected void bindItem(ViewHolder holder, T t, int position) {
    }
}
