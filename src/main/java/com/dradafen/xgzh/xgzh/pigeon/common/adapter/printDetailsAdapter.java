/*
 * Adapter for the printable pigeon detail table, reusing the preview row layout. Position 0 is the
 * header row: the serial column reads "序", all three texts are bold and a top rule is shown. Later
 * rows are numbered by position in normal weight. A bottom rule appears only under the last row,
 * so a one-item list shows both rules on row 0.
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
 * 打印明细的适配器
 */

public class printDetailsAdapter extends BaseAdapter {
    private Context context;
    private List<Letter_Pigeon_Detail.DetailsBean.PigeonsBean> pigeons;

    static class printDetailsViewHolder {
        View tempLineTopView;
        View tempLineBottomView;
        TextView serialNumberTv;
        TextView footRingNumberTv;
        TextView featherColorTv;

    }

    public printDetailsAdapter(Context context, List<Letter_Pigeon_Detail.DetailsBean.PigeonsBean> pigeons) {
        this.context = context;
        this.pigeons = pigeons;
    }

    @Override
    public int getCount() {
        return pigeons.size();
    }

    @Override
    public Object getItem(int position) {
        return pigeons.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are positions, so they do not stay stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        printDetailsViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new printDetailsViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.print_details_listview, null);
            // The top and bottom rules are plain Views, so they need no cast.
            viewHolder.tempLineTopView = convertView.findViewById(R.id.print_tempLine_top_tv);
            viewHolder.tempLineBottomView = convertView.findViewById(R.id.print_tempLine_bottom_tv);
            viewHolder.serialNumberTv = (TextView) convertView.findViewById(R.id.print_serialNumber_tv);
            viewHolder.footRingNumberTv = (TextView) convertView.findViewById(R.id.print_footRingNumber_tv);
            viewHolder.featherColorTv = (TextView) convertView.findViewById(R.id.print_featherColor_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (printDetailsViewHolder) convertView.getTag();
        }

        // Both branches reset bold and top-rule visibility because recycled views keep the paint
        // and visibility set for their previous position.
        if (position == 0) {
            viewHolder.serialNumberTv.setText("序");
            viewHolder.tempLineTopView.setVisibility(View.VISIBLE);
            viewHolder.serialNumberTv.getPaint().setFakeBoldText(true);
            viewHolder.footRingNumberTv.getPaint().setFakeBoldText(true);
            viewHolder.featherColorTv.getPaint().setFakeBoldText(true);

        } else {
            viewHolder.serialNumberTv.getPaint().setFakeBoldText(false);
            viewHolder.footRingNumberTv.getPaint().setFakeBoldText(false);
            viewHolder.featherColorTv.getPaint().setFakeBoldText(false);
            // With three pigeons, positions 1 and 2 show "1" and "2", since the header row takes
            // the first entry.
            viewHolder.serialNumberTv.setText(position + "");
            viewHolder.tempLineTopView.setVisibility(View.GONE);
        }

        // With five pigeons the bottom rule shows only at position 4; an empty list never binds a
        // row.
        if (position == pigeons.size() - 1) {//最后一条数据
            viewHolder.tempLineBottomView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tempLineBottomView.setVisibility(View.GONE);
        }
        // The ring number and feather come from the entry at this position on every row, including
        // the header row.
        viewHolder.footRingNumberTv.setText(pigeons.get(position).getFootNo());
        viewHolder.featherColorTv.setText(pigeons.get(position).getFeather());
        return convertView;
    }
}
