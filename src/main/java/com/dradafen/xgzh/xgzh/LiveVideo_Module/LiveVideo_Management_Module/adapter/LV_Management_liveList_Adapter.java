/*
 * Renders live-video entries in a ListView, reading the list it was given directly, so rows the
 * caller adds show up after notifyDataSetChanged. getView reuses rows through a view holder stored
 * as the row tag. It fills in the cover, name, type, time range and status, and sets a click
 * listener. Clicking an entry whose external flag is "1" only shows a toast. Clicking any other
 * entry opens ShortVideoPermissionSettingsActivity with the entry and the flag set through
 * setDirection.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean.LV_Management_liveList_Result;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.TimeUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.video.ShortVideoPermissionSettingsActivity;

import java.util.List;

public class LV_Management_liveList_Adapter extends BaseAdapter {
    private List<LV_Management_liveList_Result.PageBean.ContentBean> items;
    private Context context;
    /**
     * False until setDirection is called, and read only on click, where it is sent as the
     * "direction" extra.
     */
    private boolean direction;

    public LV_Management_liveList_Adapter(Context context, List<LV_Management_liveList_Result.PageBean.ContentBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        LV_Management_liveList_AdapterViewHolder holder;
        // A new row is inflated and its child views looked up only once, and recycled rows take
        // the holder back from their tag.
        if (convertView == null) {
            holder = new LV_Management_liveList_AdapterViewHolder();
            // With a null parent, the layout params of the row's XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_management_livelist_adapter, null);
            holder.coverIv = convertView.findViewById(R.id.LV_Management_liveList_frontCover_iv);
            holder.nameTv = convertView.findViewById(R.id.LV_Management_liveList_name_tv);
            holder.typeTv = convertView.findViewById(R.id.LV_Management_liveList_type_tv);
            holder.timeTv = convertView.findViewById(R.id.LV_Management_liveList_time_tv);
            holder.statusTv = convertView.findViewById(R.id.LV_Management_liveList_status_tv);
            convertView.setTag(holder);
        } else {
            holder = (LV_Management_liveList_AdapterViewHolder) convertView.getTag();
        }

        // The listener is reset on every bind because a recycled row may now show a different
        // position, and it captures that position i.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items.get(i).getExternalVideo().equals("1")) {
                    ToastUtils.show("请在运营端管理该直播间");
                } else {
                    final Intent intent = new Intent(context, ShortVideoPermissionSettingsActivity.class);
                    intent.putExtra("from", "LiveType");
                    // The entry must implement Parcelable, or this cast fails when the row is
                    // clicked.
                    intent.putExtra("liveContent", (Parcelable) items.get(i));
                    intent.putExtra("direction", direction);
                    context.startActivity(intent);
                }
            }
        });
        GlideUtils.loadRoundedCornerImage(items.get(i).getCoverOssUrl(),
                9, R.drawable.live_live_list_loadinggraph, context, holder.coverIv);
        holder.nameTv.setText(items.get(i).getName());
        // Example: first level "A" and second level "B" show "A-B", and an empty second level
        // shows just "A". An empty first level hides the text with INVISIBLE, so the row keeps its
        // space.
        if (!TextUtils.isEmpty(items.get(i).getCompileFirstLevelType())) {
            holder.typeTv.setVisibility(View.VISIBLE);
            holder.typeTv.setText(items.get(i).getCompileFirstLevelType());
            holder.typeTv.append(TextUtils.isEmpty(items.get(i).getCompileSecondLevelType()) ? "" : "-" + items.get(i).getCompileSecondLevelType());
        } else {
            holder.typeTv.setVisibility(View.INVISIBLE);
        }
        // Characters 5 to 9 of a "yyyy-MM-dd HH:mm:ss" string are the month and day. When these
        // match, the end is shown as time only, as in "MM月dd日 HH:mm—HH:mm".
        if (items.get(i).getAppointmentStartTime().substring(5, 10).equals(items.get(i).getAppointmentEndTime().substring(5, 10))) {
            holder.timeTv.setText(TimeUtils.reformat(items.get(i).getAppointmentStartTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm") + "—" + TimeUtils.reformat(items.get(i).getAppointmentEndTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        } else {
            holder.timeTv.setText(TimeUtils.reformat(items.get(i).getAppointmentStartTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm") + "—" + TimeUtils.reformat(items.get(i).getAppointmentEndTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
        }
        holder.statusTv.setText(items.get(i).getCompileStatus());
        return convertView;
    }

    /**
     * Changes only what later clicks send, so no notify is needed.
     */
    public void setDirection(boolean direction) {
        this.direction = direction;
    }

    /**
     * Holds the row's child views so that recycled rows skip findViewById.
     */
    static class LV_Management_liveList_AdapterViewHolder {
        ImageView coverIv;
        TextView nameTv;
        TextView typeTv;
        TextView timeTv;
        TextView statusTv;
    }

}
