/*
 * Print preview table adapter with one row per pigeon, showing a serial number, foot ring number
 * and feather colour. Row 0 puts the header text in the serial column while still showing the
 * first pigeon's ring and feather fields, so the list's first entry serves as a header row.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.pigeon.Letter_Pigeon_Detail;

import java.util.List;

/**
 * 打印预览页面的适配器
 */

public class Print_PreviewAdapter extends BaseAdapter {
    private Context context;
    List<Letter_Pigeon_Detail.DetailsBean.PigeonsBean> pigeons;

    static class Print_PreviewViewHolder {
        TextView serialNumberTv;
        TextView footRingNumberTv;
        TextView featherColorTv;

    }

    public Print_PreviewAdapter(Context context, List<Letter_Pigeon_Detail.DetailsBean.PigeonsBean> pigeons) {
        this.context = context;
        this.pigeons = pigeons;

    }

    @Override
    public int getCount() {
        // Reads the list directly, so it must be non-null.
        return pigeons.size();
    }

    @Override
    public Object getItem(int position) {
        return pigeons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Print_PreviewViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new Print_PreviewViewHolder();
            // Inflates with a null parent, so layout params declared on the row's root view are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.print_details_listview, null);
            viewHolder.serialNumberTv = (TextView) convertView.findViewById(R.id.print_serialNumber_tv);
            viewHolder.footRingNumberTv = (TextView) convertView.findViewById(R.id.print_footRingNumber_tv);
            viewHolder.featherColorTv = (TextView) convertView.findViewById(R.id.print_featherColor_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Print_PreviewViewHolder) convertView.getTag();
        }

        if (position == 0) {
            viewHolder.serialNumberTv.setText("序号");
        } else {
            // Data rows are numbered by position: position 1 shows "1", and the header row is not
            // counted.
            viewHolder.serialNumberTv.setText(position + "");
        }
        // Both fields are set on every bind, overwriting whatever a recycled view held.
        viewHolder.footRingNumberTv.setText(pigeons.get(position).getFootNo());
        viewHolder.featherColorTv.setText(pigeons.get(position).getFeather());
        return convertView;
    }
}
