/*
 * Fills one fee row of an agency year with the name, the per-bird fee, three bird counts, and
 * three formatted figures built from string resources. The formatted lines go through
 * String.format and then Html.fromHtml, so the resource strings carry both the placeholder and any
 * markup.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.dradafen.xgzh.xgzh.MyUtils.NumberOfDigitsUtils;
import com.dradafen.xgzh.xgzh.My_Message_Module.bean.AgencyFeeBean;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.ViewHolderHelper;

import java.util.List;

/**
 * desc  : 代理商费用Item页面
 */
public class AgencyFeeAdapter extends CommonAdapter<AgencyFeeBean> {
	public AgencyFeeAdapter(Context context, int layoutId, List<AgencyFeeBean> datas) {
		super(context, layoutId, datas);
	}

	@Override
	public void convert(ViewHolderHelper helper, AgencyFeeBean businessFriendBean, int position) {
		View line = helper.getView(R.id.item_agentfee_line);
		// The divider shows only on the first row, and only when there is more than one entry. For
		// example, with 3 entries row 0 shows it and rows 1 and 2 hide it, while with 1 entry no
		// row shows it. The else branch resets recycled rows.
		if (position == 0 && mDatas.size() > 1) {// 下标从 0 开始
			line.setVisibility(View.VISIBLE);
		} else {
			line.setVisibility(View.GONE);
		}
		// The amount string is parsed with Double.parseDouble, which throws on null or non-numeric
		// text while the row binds; the parsed value goes through formatDoubleNoDecimals, and the
		// unit 元/羽 is appended.
		helper.setText(R.id.item_agentfee_name_tv, businessFriendBean.getName())
				.setText(R.id.item_agentfee_fee_tv, NumberOfDigitsUtils.
						formatDoubleNoDecimals(Double.parseDouble(businessFriendBean.getAgencyAmount())) + "元/羽")
				.setText(R.id.item_agentfee_collect_num_tv, "收鸽: " + businessFriendBean.getCount() + "羽")
				.setText(R.id.item_agentfee_can_num_tv, "可参赛: " + businessFriendBean.getNumAll() + "羽")
				.setText(R.id.item_agentfee_paid_num_tv, "已交费: " + businessFriendBean.getNumPaid() + "羽")
				.setSpannedText(R.id.item_agentfee_payment_rate_tv,
						Html.fromHtml(String.format(mContext.getString(R.string.my_agent_payment_rate),
								businessFriendBean.getPaymentRate())))
				.setSpannedText(R.id.item_agentfee_total_tv, Html.fromHtml(String.format(mContext.getString(R.string.my_agent_total),
						businessFriendBean.getTotal())))
				.setSpannedText(R.id.item_agentfee_settlement_tv, Html.fromHtml(String.format(mContext.getString(R.string.my_agent_settlement),
						businessFriendBean.getPayAmount())));

	

	}
}
