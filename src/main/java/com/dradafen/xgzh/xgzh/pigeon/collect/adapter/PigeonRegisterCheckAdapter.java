/*
 * Binds illegal foot number records to rows showing each record's serial number and foot number,
 * with row backgrounds striped by position.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.base.ViewHolder;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.IllegalFootNosBean;

import java.util.List;

/**
 * 信鸽收藏
 */

public class PigeonRegisterCheckAdapter extends CommonAdapter<IllegalFootNosBean> {

    public PigeonRegisterCheckAdapter(Context context, int layoutId, List<IllegalFootNosBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, IllegalFootNosBean item, int position) {
        ViewGroup vp1 = (ViewGroup) viewHolder.getView(R.id.item_pigeon_register_check_vp);
        // Even positions get F5F5F5 and odd positions get FFFFFF: positions 0, 1, 2 give F5F5F5,
        // FFFFFF, F5F5F5.
        if (position % 2 == 0) {
            vp1.setBackgroundColor(mContext.getResources().getColor(R.color.white_F5F5F5));
        } else {
            vp1.setBackgroundColor(mContext.getResources().getColor(R.color.white_FFFFFF));
        }
        viewHolder.setText(R.id.item_pigeon_register_check_no_tv, item.getSn())
                .setText(R.id.item_pigeon_register_check_num_tv, item.getFootNo());
    }
}
