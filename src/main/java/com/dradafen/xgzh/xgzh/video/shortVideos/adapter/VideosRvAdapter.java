/*
 * Binds short-video content items to RecyclerView rows showing a cover, the publisher's avatar and
 * name, a one-line title and a play count. The list is held by reference, and getItemCount treats
 * a null list as empty. Row taps are not handled here: the adapter passes the bound position to
 * the Video_RecyclerView_OnListener supplied by the caller, which decides what happens next.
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
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.VideoListBean;

import java.text.DecimalFormat;
import java.util.List;

public class VideosRvAdapter extends RecyclerView.Adapter<VideosRvAdapter.ViewHolder> {

    private List<VideoListBean.PageBean.ContentBean> items;
    private Activity activity;
    /**
     * This listener is called on every row tap, and onClick calls it directly, so it must be
     * non-null before any item is clicked.
     */
    private Video_RecyclerView_OnListener listener;

    public VideosRvAdapter(Activity activity, List<VideoListBean.PageBean.ContentBean> items, Video_RecyclerView_OnListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no row is bound until a list is supplied.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        //设置封面图片
        RequestOptions options = RequestOptions.errorOf(R.drawable.list_img_large)
                .placeholder(R.drawable.default_img_f3f4f5).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The default_img_f3f4f5 drawable shows while the cover loads and list_img_large shows on
        // error. Both the source and the transformed image are cached on disk.
        Glide.with(activity).load(items.get(position).getCoverUrl())
                .apply(options)
                .into(viewHolder.frontCover);
        //设置发布人图片
        GlideUtils.loadCircleImage(activity,
                items.get(position).getShedLogo(),
                R.drawable.my_user_small,
                viewHolder.headPortrait);
        //设置所属人文字
        viewHolder.belongingTo.setText(items.get(position).getShedName());
        //设置简介文字
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            // Only a non-empty title is passed to TextViewUtils.ellipsizeText. When the title is
            // empty, the text is cleared.
            viewHolder.briefIntroduction.setText(TextViewUtils.ellipsizeText(activity, viewHolder.briefIntroduction,
                    items.get(position).getTitle(), 1));
        } else {
            viewHolder.briefIntroduction.setText("");
        }
        //设置播放量
        if (items.get(position).getReadNum() >= 10000) {
            // Counts of 10000 or more are converted to units of ten thousand with one decimal:
            // 12345 gives 1.2345 and the text "1.2w", and 10000 itself gives "1.0w".
            float number = (float) items.get(position).getReadNum() / 10000f;
            // DecimalFormat uses the default locale's symbols, so the decimal separator can differ
            // by device locale.
            viewHolder.numberOfPlays.setText(new DecimalFormat("0.0").format(number) + "w");
        } else {
            // Below 10000 the raw count is shown; concatenating it with an empty string turns the
            // int into text.
            viewHolder.numberOfPlays.setText(items.get(position).getReadNum() + "");
        }
        //设置Item布局监听事件
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, and the listener looks up the item
                // itself.
                listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with the Activity's inflater and is not attached here; RecyclerView
        // attaches it later.
        View view = LayoutInflater.from(activity).inflate(R.layout.psv_mainvideo_adapter_recyclerview, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Caches the six views of one row, so binding only sets their contents. itemLayout is the view
     * that receives row clicks.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //封面图片
        ImageView frontCover;
        //发布人头像
        ImageView headPortrait;
        //所属人
        TextView belongingTo;
        //视频简介
        TextView briefIntroduction;
        //播放量
        TextView numberOfPlays;
        //整个item布局
        ConstraintLayout itemLayout;

        public ViewHolder(@NonNull View view) {
            super(view);
            frontCover = (ImageView) view.findViewById(R.id.psv_mainvideo_recyclerview_frontCover_iv);
            headPortrait = (ImageView) view.findViewById(R.id.psv_mainvideo_RecyclerView_headPortrait_iv);
            belongingTo = (TextView) view.findViewById(R.id.psv_mainvideo_RecyclerView_belongingTo_tv);
            briefIntroduction = (TextView) view.findViewById(R.id.psv_mainvideo_RecyclerView_textview_briefIntroduction_tv);
            numberOfPlays = (TextView) view.findViewById(R.id.psv_mainvideo_RecyclerView_numberOfPlays_tv);
            itemLayout = (ConstraintLayout) view.findViewById(R.id.psv_mainvideo_RecyclerView_item_linelayout);
        }
    }

    public interface Video_RecyclerView_OnListener {
        /**
         * positon is the adapter position of the tapped row, as it was when the row was bound.
         */
        void onItemClick(int positon);
    }
}
