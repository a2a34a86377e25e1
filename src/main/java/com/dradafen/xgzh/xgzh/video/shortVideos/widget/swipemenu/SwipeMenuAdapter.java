package com.dradafen.xgzh.xgzh.video.shortVideos.widget.swipemenu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of a list whose rows are made in two steps: the row view (onCreateItemView), then its
 * holder (createViewHolder).
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateItemView(ViewGroup parent, int viewType);

    public abstract VH createViewHolder(View view, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(onCreateItemView(parent, viewType), viewType);
    }
}
