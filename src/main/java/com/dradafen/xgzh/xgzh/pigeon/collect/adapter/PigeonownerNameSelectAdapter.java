/*
 * Feeds a list of pigeon owner names to a list view, showing each name with a selected or
 * unselected icon taken from the bean's select flag. Rows reuse recycled views through a holder
 * stored in the view tag. Selection changes appear only after the caller changes the beans and
 * calls notifyDataSetChanged.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.MarqueeTextView;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonownerNameSelectBean;

import java.util.ArrayList;

public class PigeonownerNameSelectAdapter extends BaseAdapter{

	/**
	 * Stored by reference, so changes the caller makes to this list show up on the next refresh.
	 */
	private ArrayList<PigeonownerNameSelectBean> items;
	private Context context;

	public PigeonownerNameSelectAdapter(Context context, ArrayList<PigeonownerNameSelectBean> items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		// The position serves as the id, so an id follows the slot rather than the owner when the
		// list changes.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		Pigeonowner_name_selectViewHolder holder;
		View v = convertView;
		// Child views are inflated and looked up only for a new row; a recycled row supplies its
		// holder from the tag set here.
		if (convertView == null) {
			holder = new Pigeonowner_name_selectViewHolder();
			v = LayoutInflater.from(context).inflate(R.layout.pigeonowner_name_select_item, null);					
			holder.nameView =(MarqueeTextView) v.findViewById(R.id.pigeonowner_name_select_item_name);
			holder.iconView =(ImageView) v.findViewById(R.id.pigeonowner_name_select_item_select);
			v.setTag(holder);
		}else {
			holder = (Pigeonowner_name_selectViewHolder) convertView.getTag();
			v = convertView;
		}
		holder.nameView.setText(items.get(position).getName());
		// Both branches set an icon, so a recycled row never keeps the previous item's selection
		// state.
		if (items.get(position).isSelect()) {
			holder.iconView.setImageResource(R.drawable.home_register_btn_sel);
		}else {
			holder.iconView.setImageResource(R.drawable.home_register_btn_unsel);
		}
		return v;
	}
	static class Pigeonowner_name_selectViewHolder {
		MarqueeTextView nameView;
		ImageView iconView;
	}

}
