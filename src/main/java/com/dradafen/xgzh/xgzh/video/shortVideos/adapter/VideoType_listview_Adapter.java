/*
 * Feeds a list of video types to an AdapterView, showing each type's value as text with a divider
 * under every row except the last. Rows are recycled through a holder stored in the view's tag.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.bean.VideoSignAndMatchesBean;

import java.util.List;

public class VideoType_listview_Adapter extends BaseAdapter {
    private Context context;
    private List<VideoSignAndMatchesBean.VideoTypeBean> typeList;

    public VideoType_listview_Adapter(Context context, List<VideoSignAndMatchesBean.VideoTypeBean> typeList) {
        this.context = context;
        this.typeList = typeList;
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public Object getItem(int position) {
        return typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as its id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        VideoType_listview_ViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered. Its holder is saved as the
        // view's tag, so later calls for a recycled view skip findViewById.
        if (view == null) {
            holder = new VideoType_listview_ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.videotype_adapter, null);
            holder.text =  view.findViewById(R.id.VideoType_tv);
            holder.line =  view.findViewById(R.id.VideoType_line_tv);
            view.setTag(holder);
        } else {
            holder = (VideoType_listview_ViewHolder) view.getTag();
        }
        //把内容设给holder里面的字段
        holder.text.setText(typeList.get(i).getValue());
        // 最后一项不显示分隔线
        if (typeList.size() - 1 == i){
            holder.line.setVisibility(View.GONE);
        } else {
            // A recycled row may have last been used for the final position, so the divider must
            // be made visible again here.
            holder.line.setVisibility(View.VISIBLE);
        }
        return view;
    }

    static class VideoType_listview_ViewHolder {
        TextView text,line;
    }
}
