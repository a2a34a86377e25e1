/*
 * Binds a list of short-video content items to RecyclerView rows, each showing a cover image, a
 * formatted play count and an optional status label. The list given to the constructor is held by
 * reference and read on every bind, so whoever changes it must call the adapter's notify methods.
 * Tapping a row opens ShortVideoWatchActivity with that item's id and cover URL as extras.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.VideoListBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.watch.ShortVideoWatchActivity;

import java.util.List;

public class ShortVideoMyAdapter extends RecyclerView.Adapter<ShortVideoMyAdapter.ViewHolder> {

    /**
     * The context is used to load images with Glide, to inflate rows and to start the watch
     * activity.
     */
    private Context context;
    private List<VideoListBean.PageBean.ContentBean> contentList;


    public ShortVideoMyAdapter(Context context, List<VideoListBean.PageBean.ContentBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //设置缩略图
        RequestOptions.errorOf(R.drawable.list_img_large);
        // The placeholder shows while the cover loads, and DiskCacheStrategy.ALL keeps both the
        // source and the transformed image on disk for reuse.
        RequestOptions options1 = RequestOptions.placeholderOf(R.drawable.list_img_large).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(contentList.get(position).getCoverUrl())
                .apply(options1)
                .into(holder.coverImg);
        //给item添加监听事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转页面
                Intent intent = new Intent(context, ShortVideoWatchActivity.class);
                // position is the value captured when this row was bound, so a tap reads whichever
                // item sits at that index of the list at tap time.
                intent.putExtra("videoId", contentList.get(position).getId());
                intent.putExtra("CoverUrl", contentList.get(position).getCoverUrl());
                context.startActivity(intent);
            }
        });
        //播放量
        int readNum = contentList.get(position).getReadNum();
        // Counts above 10000 are shown in units of ten thousand with one decimal: 25300 gives 2.53
        // and the text "2.5w". Exactly 10000 falls to the else branch and shows "10000".
        // String.format uses the default locale, so the decimal separator can differ by device.
        if (readNum > 10000) {
            float i = (float) (readNum / 10000.0);
            holder.playNum.setText(String.format("%.1fw", i));
        } else {
            holder.playNum.setText(String.valueOf(readNum));
        }
        // 便签显示逻辑
        if ("2".equals(contentList.get(position).getStatus())) {
            // Only the status string "2" shows the label. The else branch must reset it to GONE,
            // because recycled holders keep the visibility of their previous item.
            holder.videoStatus.setVisibility(View.VISIBLE);
        } else {
            holder.videoStatus.setVisibility(View.GONE);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves attaching it to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_short_video_my, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's three views once, so each bind reuses them instead of searching the view
     * tree.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImg;// 视频封面
        TextView playNum;// 视频播放量
        SuperTextView videoStatus;//视频状态

        public ViewHolder(@NonNull View view) {
            super(view);
            coverImg = (ImageView) view.findViewById(R.id.video_my_coverImg_iv);
            playNum = (TextView) view.findViewById(R.id.video_my_play_num_tv);
            videoStatus = (SuperTextView) view.findViewById(R.id.video_my_videoStatus_tv);
        }
    }
}
