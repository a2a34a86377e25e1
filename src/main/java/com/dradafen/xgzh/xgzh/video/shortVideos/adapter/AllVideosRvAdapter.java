/*
 * Shows video cards from a list of `ContentBean`s: cover image, circular logo, name, single-line
 * title and play count. Tapping a card reports its position to `Video_RecyclerView_OnListener`.
 * The adapter keeps the caller's list by reference, so the caller changes that list and notifies
 * the adapter. It never copies the list.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.MyUtils.TextViewUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.AllVideoListBean;

import java.text.DecimalFormat;
import java.util.List;

public class AllVideosRvAdapter extends RecyclerView.Adapter<AllVideosRvAdapter.ViewHolder> {

    /**
     * Called without a null check on every card tap, so a non-null listener must be passed in.
     */
    private Video_RecyclerView_OnListener listener;
    private List<AllVideoListBean.PageBean.ContentBean> videoList;
    private Activity activity;

    public AllVideosRvAdapter(Activity activity, List<AllVideoListBean.PageBean.ContentBean> videoList, Video_RecyclerView_OnListener listener) {
        this.activity = activity;
        this.videoList = videoList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // A fresh options object is built on every bind. `list_img_large` is shown if loading
        // fails and `default_img_f3f4f5` while it loads. `DiskCacheStrategy.ALL` caches both the
        // original and the resized image.
        RequestOptions options1 = RequestOptions.errorOf(R.drawable.list_img_large)
                .placeholder(R.drawable.default_img_f3f4f5).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(activity)
                .load(videoList.get(position).getCoverUrl())
                .apply(options1)
                .into(holder.frontCoverIv);

        // `my_user_small` is passed as the fallback image for a missing or failed logo.
        GlideUtils.loadCircleImage(activity, videoList.get(position).getShedLogo(), R.drawable.my_user_small,holder.headPortraitIv);
        holder.shedNameTv.setText(videoList.get(position).getShedName());

        // The title is shortened to a single line by ellipsizeText; a video without one shows none
        // (a recycled card would otherwise keep the title it showed before).
        if (!TextUtils.isEmpty(videoList.get(position).getTitle())) {
            holder.briefTv.setText(TextViewUtils.ellipsizeText(activity, holder.briefTv, videoList.get(position).getTitle(), 1));

        } else {
            holder.briefTv.setText("");
        }
        // Counts of 10000 or more are shown in units of ten thousand with one decimal and a `w`
        // suffix. For example, 12345 becomes 1.2345, formatted as "1.2w"; 9999 stays "9999".
        if (videoList.get(position).getReadNum() >= 10000) {
            // The count is widened to `float` so the division below keeps the fractional part.
            float num = videoList.get(position).getReadNum();
            holder.readNumTv.setText(new DecimalFormat("0.0").format(num / 10000) + "w");
        } else {
            holder.readNumTv.setText("" + videoList.get(position).getReadNum());
        }
        // The listener gets the position this card was bound at, not a position looked up at click
        // time.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

    }

    /**
     * Implemented by the screen that owns the list; it receives the tapped index into `videoList`.
     */
    public interface Video_RecyclerView_OnListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.psv_mainvideo_adapter_recyclerview, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Looks each child view up once when a card is inflated, so binding does no `findViewById`
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 视频封面图
         */
        ImageView frontCoverIv;
        /**
         * 头像
         */
        ImageView headPortraitIv;
        /**
         * 所属名称
         */
        TextView shedNameTv;
        /**
         * 简介
         */
        TextView briefTv;
        /**
         * 播放次数
         */
        TextView readNumTv;
        /**
         * 条目布局
         */
        ConstraintLayout itemLayout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            frontCoverIv = (ImageView) itemView.findViewById(R.id.psv_mainvideo_recyclerview_frontCover_iv);
            headPortraitIv = (ImageView) itemView.findViewById(R.id.psv_mainvideo_RecyclerView_headPortrait_iv);
            shedNameTv = (TextView) itemView.findViewById(R.id.psv_mainvideo_RecyclerView_belongingTo_tv);
            briefTv = (TextView) itemView.findViewById(R.id.psv_mainvideo_RecyclerView_textview_briefIntroduction_tv);
            readNumTv = (TextView) itemView.findViewById(R.id.psv_mainvideo_RecyclerView_numberOfPlays_tv);
            itemLayout = (ConstraintLayout) itemView.findViewById(R.id.psv_mainvideo_RecyclerView_item_linelayout);
        }
    }


}
