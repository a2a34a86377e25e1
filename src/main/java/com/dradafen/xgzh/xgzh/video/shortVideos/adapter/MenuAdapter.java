/*
 * Lists chosen local video files in a swipe-menu list, each with a thumbnail loaded from its file
 * path and a formatted duration. Every holder passes taps to the delete listener set through
 * `setOnItemDeleteListener`, using its current adapter position. `addItem` and `removeItem` change
 * the same list that `getFileInfos` returns and notify the view of each change.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.videoChoose.ItemView;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.videoChoose.TCVideoFileInfo;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.TCEditerUtil;
import com.dradafen.xgzh.xgzh.video.shortVideos.widget.swipemenu.SwipeMenuAdapter;

import java.io.File;
import java.util.ArrayList;

public class MenuAdapter extends SwipeMenuAdapter<MenuAdapter.DefaultViewHolder> {


    private ArrayList<TCVideoFileInfo> fileInfos;
    private Context context;
    /**
     * Copied into each holder when it is bound, so it should be set before the list first binds.
     */
    private ItemView.OnDeleteListener deleteListener;

    public MenuAdapter(Context context, ArrayList<TCVideoFileInfo> fileInfos) {
        this.context = context;
        this.fileInfos = fileInfos;
    }

    public TCVideoFileInfo getItem(int position) {
        // Reads the live list, so a position outside `0..size-1` throws.
        return fileInfos.get(position);
    }

    @Override
    public int getItemCount() {
        return fileInfos == null ? 0 : fileInfos.size();
    }

    public void setOnItemDeleteListener(ItemView.OnDeleteListener listener) {
        deleteListener = listener;
    }

    public void removeItem(int position) {
        fileInfos.remove(position);
        // After the removal animation, items from `position` onward are rebound so each shows its
        // new index. For example, removing index 1 of 4 items leaves 3 and rebinds from index 1.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, fileInfos.size());
    }

    public void addItem(TCVideoFileInfo fileInfo) {
        fileInfos.add(fileInfo);

        // The new item is always appended, so its index is the new size minus one.
        notifyItemInserted(fileInfos.size() - 1);
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.swipe_menu_item, parent, false);
    }

    @Override
    public DefaultViewHolder createViewHolder(View view, int viewType) {
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        TCVideoFileInfo fileInfo = fileInfos.get(position);
        // Duration text comes from `TCEditerUtil.formatDuration` applied to the stored duration.
        holder.setDuration(TCEditerUtil.formatDuration(fileInfo.getDuration()));
        // Reset on each bind, so a recycled holder picks up the adapter's current listener.
        holder.setOnDeleteListener(deleteListener);
        // The thumbnail is loaded by Glide from a file Uri built from the stored path.
        Glide.with(context).load(Uri.fromFile(new File(fileInfo.getFilePath()))).into(holder.iconIv);
    }

    public ArrayList<TCVideoFileInfo> getFileInfos() {
        return fileInfos;
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iconIv;
        TextView durationTv;
        ImageView closeIv;

        ItemView.OnDeleteListener deleteListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole item and the close icon share this `onClick`, so a tap anywhere on the
            // item reports a delete.
            itemView.setOnClickListener(this);
            iconIv = (ImageView) itemView.findViewById(R.id.iv_icon);
            durationTv = (TextView) itemView.findViewById(R.id.tv_duration);
            closeIv = (ImageView) itemView.findViewById(R.id.iv_close);
            closeIv.setOnClickListener(this);
        }

        public void setDuration(String duration) {
            durationTv.setText(duration);
        }

        @Override
        public void onClick(View v) {
            if (deleteListener != null) {
                // `getAdapterPosition` gives the item's current index. It can be `NO_POSITION`
                // (-1) while that item is being removed.
                deleteListener.onDelete(getAdapterPosition());
            }
        }

        public void setOnDeleteListener(ItemView.OnDeleteListener listener) {
            deleteListener = listener;
        }

    }


}
