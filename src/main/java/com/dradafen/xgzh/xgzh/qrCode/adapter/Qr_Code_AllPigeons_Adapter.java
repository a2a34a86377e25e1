/*
 * ListView adapter showing one row per entry-card list item: a running number, foot number,
 * feather name and a status whose color depends on its value. getView reuses recycled rows through
 * a view holder kept in the view's tag, then fills every field from items at that position.
 */
package com.dradafen.xgzh.xgzh.qrCode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.qrCode.entryCard.bean.entryCard_Scanning_Result;

import java.util.List;

public class Qr_Code_AllPigeons_Adapter extends BaseAdapter {

    private Context context;
    private List<entryCard_Scanning_Result.MapBean.ListBean> items;

    /**
     * The list is kept by reference, and it must not be null because getCount calls size on it.
     */
    public Qr_Code_AllPigeons_Adapter(Context context, List<entryCard_Scanning_Result.MapBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Qr_Code_AllPigeons_ViewHolder viewHolder;
        // A new row is inflated and its child views are looked up once; recycled rows take the
        // holder from the tag instead and skip the lookups.
        if (null == convertView) {
            viewHolder = new Qr_Code_AllPigeons_ViewHolder();
            // Inflating with a null parent means the layout_ attributes on the item layout's root
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_match_card_allpigeons, null);
            viewHolder.lineLayout = convertView.findViewById(R.id.match_card_pigeons_linelayout);
            viewHolder.noText = convertView.findViewById(R.id.match_card_pigeons_no);
            viewHolder.footNoText = convertView.findViewById(R.id.match_card_pigeons_footno);
            viewHolder.featherText = convertView.findViewById(R.id.match_card_pigeons_feather);
            viewHolder.payText = convertView.findViewById(R.id.match_card_pigeons_pay);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Qr_Code_AllPigeons_ViewHolder) convertView.getTag();
        }
        // Rows are striped by a 1-based number: position 0 gives number 1, which is odd, so gray;
        // position 1 gives 2, which is even, so white.
        int number = position + 1;
        if (number % 2 == 0) {
            viewHolder.lineLayout.setBackgroundColor(context.getResources().getColor(R.color.white_ffffff));
        } else {
            viewHolder.lineLayout.setBackgroundColor(context.getResources().getColor(R.color.gray_F9F9F9));
        }
        // Concatenating with an empty string turns the int into text, since passing the int alone
        // would be read as a string resource id.
        viewHolder.noText.setText("" + number);
        viewHolder.footNoText.setText(items.get(position).getFootNo());
        viewHolder.featherText.setText(items.get(position).getFeatherName());
        // Any status other than the two matched values, null included, changes neither the text
        // nor the color of payText.
        if ("是".equals(items.get(position).getStatus())) {
            viewHolder.payText.setText(items.get(position).getStatus());
            viewHolder.payText.setTextColor(context.getResources().getColor(R.color.gray_474748));
        } else if ("否".equals(items.get(position).getStatus())) {
            viewHolder.payText.setText(items.get(position).getStatus());
            viewHolder.payText.setTextColor(context.getResources().getColor(R.color.red_F56C6C));
        }
        return convertView;
    }

    static class Qr_Code_AllPigeons_ViewHolder {
        LinearLayout lineLayout;
        TextView noText;
        TextView footNoText;
        TextView featherText;
        TextView payText;
    }
}
