/*
 * Shows the user's published videos as cover cards with a play count and a status tag. Tapping a
 * card opens `ShortVideoWatchActivity`, passing the video id and cover URL as extras. The list is
 * held by reference, and each bind reads the item at that position directly.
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
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.VideoMyPublishBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.watch.ShortVideoWatchActivity;

import java.util.List;

public class ShortVideoAdapter extends RecyclerView.Adapter<ShortVideoAdapter.ViewHolder> {

    private Context context;
    private List<VideoMyPublishBean.PageBean.ContentBean> videoList;

    public ShortVideoAdapter(Context context,List<VideoMyPublishBean.PageBean.ContentBean> videoList){
        this.context = context;
        this.videoList = videoList;
    }

    @Override
    public int getItemCount() {
        // `videoList` is read directly here, so it must never be null.
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        RequestOptions
                .errorOf(R.drawable.list_img_large);

        // `list_img_large` is shown while the cover loads, and both original and resized images go
        // to the disk cache.
        RequestOptions options1 = RequestOptions.placeholderOf(R.drawable.list_img_large).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(videoList.get(position).getCoverUrl())
                .apply(options1)
                .into(holder.coverIv);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShortVideoWatchActivity.class);
                // `ShortVideoWatchActivity` receives these under the keys `videoId` and
                // `CoverUrl`, exactly as spelled.
                intent.putExtra("videoId", videoList.get(position).getId());
                intent.putExtra("CoverUrl", videoList.get(position).getCoverUrl());
                context.startActivity(intent);
            }
        });

        int readNum = videoList.get(position).getReadNum();
        // Only counts above 10000 are abbreviated. 10000 itself shows as "10000", while 15000
        // becomes 1.5 and shows as "1.5w".
        if(readNum > 10000){
            holder.playNumTv.setText(String.format("%.1fw",(float) (readNum / 10000.0)));
        }else {
            holder.playNumTv.setText(String.valueOf(readNum));
        }

        if ("2".equals(videoList.get(position).getStatus())) {
            // Both branches set the visibility, so a recycled card never keeps the tag from an
            // earlier item.
            holder.statusTv.setVisibility(View.VISIBLE);
        } else {
            holder.statusTv.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_short_video_my, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Each holder looks up its three views once when the card layout is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView coverIv;//封面图
        TextView playNumTv;//播放次数
        SuperTextView statusTv;//状态标签，状态为"2"时显示


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverIv = (ImageView)itemView.findViewById(R.id.video_my_coverImg_iv);
            playNumTv = (TextView)itemView.findViewById(R.id.video_my_play_num_tv);
            statusTv = (SuperTextView)itemView.findViewById(R.id.video_my_videoStatus_tv);
        }
    }
}
