/*
 * Feeds a grid with one text view per entry, showing the title with its icon drawn above the text.
 * The count comes from the titles list alone, so icons must hold at least as many resource ids or
 * getView throws for the extra positions. Recycled item views keep their holder in the view tag,
 * so each item is inflated and looked up only once.
 */
package com.dradafen.xgzh.xgzh.main.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;

import java.util.ArrayList;

public class FunctionModuleEntranceGVAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Integer> icons;
    private ArrayList<String> titles;

    public FunctionModuleEntranceGVAdapter(Context context, ArrayList<Integer> icons, ArrayList<String> titles) {
        this.context = context;
        // Icons and titles are matched by index: icons.get(2) is drawn above titles.get(2).
        this.icons = icons;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public Object getItem(int position) {
        return this.titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FunctionModuleEntranceGV_AdapterViewHolder holder;
        // convertView is null only when no recycled view is available, so this branch inflates the
        // layout and caches the text view lookup.
        if (convertView == null) {
            holder = new FunctionModuleEntranceGV_AdapterViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.functionmoduleentrancegv_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.FunctionModuleEntranceGV_tv);
            convertView.setTag(holder);
        } else {
            holder = (FunctionModuleEntranceGV_AdapterViewHolder) convertView.getTag();
        }
        holder.textView.setText(this.titles.get(position));
        // The drawable goes in the second slot, which is the top, and keeps its intrinsic size.
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, this.context.getResources().getDrawable(this.icons.get(position)), null, null);
        return convertView;
    }

    static class FunctionModuleEntranceGV_AdapterViewHolder {
        TextView textView;
    }
}
