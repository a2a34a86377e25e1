/*
 * Shows ConnectionListBean rows with a single-choice marker: the adapter stores one selected
 * position and, while binding each row, draws the selected icon only on that row.
 * setSelectedPosition changes the choice and rebinds every row; getSelectedPosition reads it back.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.adapter;

import android.content.Context;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.ConnectionListBean;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 描述:我的连麦列表adapter
 */

public class ConnectionListAdapter extends CommonAdapter<ConnectionListBean> {
	/**
	 * -1 means nothing is selected, so every row shows the default icon.
	 */
	private int selectedPosition = -1;
	public ConnectionListAdapter(Context mContext, int layoutId, List<ConnectionListBean> datas) {
		super(mContext, layoutId, datas);
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
	public int getSelectedPosition() {
		return selectedPosition;
	}
	@Override
	protected void convert(ViewHolder holder, ConnectionListBean bean, int position) {
		// With selectedPosition 2, row 2 gets popup_choice_sel and rows 0, 1 and 3 get
		// popup_choice_def.
		if (-1 != selectedPosition) {
			if (selectedPosition == position) {
				holder.setImageResource(R.id.item_connection_select, R.drawable.popup_choice_sel);
			} else {
				holder.setImageResource(R.id.item_connection_select, R.drawable.popup_choice_def);
			}
		} else {
			holder.setImageResource(R.id.item_connection_select, R.drawable.popup_choice_def);
		}
		// Only the exact string "1" shows the item_connection_noClick view; null or any other
		// value hides it.
		if ("1".equals(bean.getWhetherOnline())){
			holder.setVisible(R.id.item_connection_noClick, true);
		}else {
			holder.setVisible(R.id.item_connection_noClick, false);
		}
		// The duration string is appended after a fixed label, so "8" displays as 开播时长8; a missing
		// cover falls back to my_signup_user.
		holder.setImageUrl(R.id.item_connection_cover, bean.getCoverUrl(), R.drawable.my_signup_user)
				.setText(R.id.item_connection_live_name, bean.getName())
				.setText(R.id.item_connection_live_time, "开播时长" + bean.getDuration());
	}
}
