/*
 * Shows a row of candidate cover bitmaps and marks one as selected. The selected item shows its
 * bitmap in `selectIv` and hides `coverIv`; all other items do the reverse. A tap only reports the
 * position to `FrontcoverOnListener`. The highlight moves only when `setSelectedPosition` is
 * called, which rebinds every item.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradafen.xgzh.xgzh.R;

import java.util.ArrayList;

public class Frontcover_Adapter extends RecyclerView.Adapter<Frontcover_Adapter.ViewHolder> {

    /**
     * Held by reference; the item count and the images come straight from this list.
     */
    private ArrayList<Bitmap> bitmaps;
    private Context context;
    private FrontcoverOnListener listener;



    public Frontcover_Adapter(Context context, ArrayList<Bitmap> bitmaps, FrontcoverOnListener listener) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return bitmaps == null ? 0 : bitmaps.size();
    }

    /**
     * Starts at 0, so the first bitmap is shown as selected until `setSelectedPosition` changes
     * it.
     */
    private int selectedPosition = 0;// 选中的位置

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full rebind is used so that both the old and the new selected item redraw.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.frontcover_adapter_listview, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Each item has two image views, and only one of them is visible, depending on the
        // selection.
        if (position == selectedPosition) {
            holder.coverIv.setVisibility(View.GONE);
            holder.selectIv.setVisibility(View.VISIBLE);
            holder.selectIv.setImageBitmap(bitmaps.get(position));
        } else {
            holder.selectIv.setVisibility(View.GONE);
            holder.coverIv.setVisibility(View.VISIBLE);
            holder.coverIv.setImageBitmap(bitmaps.get(position));
        }

        // The listener is set only on `coverIv`, which is hidden for the selected item. Tapping
        // the current selection therefore reports nothing.
        holder.coverIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCoverSelected(position);
            }
        });

    }

    public interface FrontcoverOnListener {
        void onCoverSelected(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 封面图
         */
        ImageView coverIv;
        /**
         * 选择封面图
         */
        ImageView selectIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverIv = (ImageView) itemView.findViewById(R.id.frontcover_adapter_listview_iv);
            selectIv = (ImageView) itemView.findViewById(R.id.frontcover_adapter_listview_select_iv);

        }
    }
}
