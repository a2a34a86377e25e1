package com.dradafen.xgzh.xgzh.base.common.adapter.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over a list, one item layout per row. Subclasses fill a row in
 * convert (or bindItem), through the row's ViewHolderHelper.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * datas and mDatas are the same list the caller passed in, not a copy, so changes to it show
     * after notifyDataSetChanged().
     */
    protected List<T> mDatas;
    protected List<T> datas;
    protected final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.mDatas = datas;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderHelper helper = ViewHolderHelper.get(mContext, convertView, parent, layoutId);
        convert(helper, getItem(position), position);
        return helper.getConvertView();
    }

    /**
     * Fills one row. Rows are recycled, so every view state a row may change has to be set here.
     * By default it hands on to bindItem.
     */
    public void convert(ViewHolderHelper helper, T item, int position) {
        bindItem(helper, item, position);
    }

    /**
     * Same as convert; a subclass overrides one of the two.
     */
    public void bindItem(ViewHolderHelper helper, T item, int position) {
    }
}
