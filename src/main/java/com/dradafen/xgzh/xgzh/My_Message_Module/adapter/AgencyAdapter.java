/*
 * Renders one row per AgencyBean. The year goes into a text view, and the bean's fee entries fill
 * a nested NoScrollListView through a new AgencyFeeAdapter.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.adapter;

import android.content.Context;
import android.widget.ListView;

import com.dradafen.xgzh.xgzh.My_Message_Module.bean.AgencyBean;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.base.ViewHolder;
import com.dradafen.xgzh.xgzh.base.widget.NoScrollListView;

import java.util.List;

/**
 * desc  : 代理商费用小页面
 */
public class AgencyAdapter extends CommonAdapter<AgencyBean> {

	/**
	 * Holds only the adapter of the most recently bound row; each row's list keeps its own adapter
	 * through setAdapter.
	 */
	private AgencyFeeAdapter feeAdapter;

	public AgencyAdapter(Context context, int layoutId, List datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, AgencyBean modelBean, int position) {
		holder.setText(R.id.item_agentfee_year_tv, modelBean.getYear());
		// The view is cast to NoScrollListView but stored as a ListView, since only setAdapter is
		// used.
		ListView fee_nsl = (NoScrollListView) holder.getView(R.id.item_agentfee_nsl);

		// Creating a new adapter on every bind means a recycled row always shows the current
		// bean's fees, never the previous bean's.
		feeAdapter = new AgencyFeeAdapter(mContext, R.layout.item_agentfee, modelBean.getAgencyFee());
		fee_nsl.setAdapter(feeAdapter);

	}
}
