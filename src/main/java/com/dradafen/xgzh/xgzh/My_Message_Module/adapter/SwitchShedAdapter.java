/*
 * Shows one shed per row: its name, a logo loaded from its URL with a default drawable, a colored
 * type tag, and a check mark on the shed whose id matches the one stored in SugarConst.
 * SwitchShedActivity writes that id only after a successful switch, so the mark follows the stored
 * shed and not the tapped row.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.dradafen.xgzh.xgzh.Login_Module.bean.choose_ShedListBean;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.ViewHolderHelper;
import com.dradafen.xgzh.xgzh.common.custom.R_custom.RTextView;

import java.util.List;

/**
 * desc  : 切换鸽棚
 */
public class SwitchShedAdapter extends CommonAdapter<choose_ShedListBean.ShedListBean> {
	public SwitchShedAdapter(Context context, int layoutId, List datas) {
		super(context, layoutId, datas);
	}

	@Override
	public void convert(ViewHolderHelper helper, choose_ShedListBean.ShedListBean bean, int position) {
		helper.setText(R.id.item_switch_shed_name_tv, bean.getName())
				.setImageUrl(R.id.item_switch_shed_iv, bean.getLogo(), R.drawable.my_user_big);
		RTextView rTextView = (RTextView) helper.getView(R.id.item_switch_shed_type_rtv);
		rTextView.setText(bean.getShedType());
		// Green is the default for any type other than the two named ones, including null, because
		// TextUtils.equals accepts null; 秋棚 gives red and 春秋棚 gives yellow.
		int backgroundColor = mContext.getResources().getColor(R.color.green_FF67C23A);
		if (TextUtils.equals(bean.getShedType(), "秋棚")) backgroundColor = mContext.getResources().getColor
				(R.color.red_F56C6C);
		else if (TextUtils.equals(bean.getShedType(), "春秋棚")) backgroundColor = mContext.getResources().getColor
				(R.color.yellow_F8AE20);
		rTextView.getHelper().setBackgroundColorNormal(backgroundColor);

		// getId() is dereferenced, so a null id throws here. Both branches set the visibility, so
		// a recycled row never keeps an old check mark.
		if (bean.getId().equals(SugarConst.getShedId())) {
			helper.setVisible(R.id.item_switch_shed_choose_iv, true);
		} else {
			helper.setVisible(R.id.item_switch_shed_choose_iv, false);
		}
	}
}
