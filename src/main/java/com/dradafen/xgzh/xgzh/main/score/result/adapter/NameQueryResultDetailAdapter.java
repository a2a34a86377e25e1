/*
 * Fills each ListView row with one pigeon's foot number, best result, feather, owner name and race
 * total. The list-view CommonAdapter base supplies the row view and the ViewHolderHelper.
 */
package com.dradafen.xgzh.xgzh.main.score.result.adapter;

import android.content.Context;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.ViewHolderHelper;
import com.dradafen.xgzh.xgzh.main.score.result.bean.PigeonFootBean;

import java.util.List;

public class NameQueryResultDetailAdapter extends CommonAdapter<PigeonFootBean> {
    public NameQueryResultDetailAdapter(Context context, int layoutId, List<PigeonFootBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper viewHolderHelper, PigeonFootBean pigeonFootBean, int position) {
        viewHolderHelper.setText(R.id.item_name_query_result_detail_pigeon_foot_num_tv, pigeonFootBean.getFootNo())
                .setText(R.id.item_name_query_result_detail_pigeon_bestResult_tv, pigeonFootBean.getBestResult() == 0 ? "" : "最高荣誉" + pigeonFootBean.getBestResult() + "名")
                .setText(R.id.item_name_query_result_detail_pigeo_detail_msg_color, pigeonFootBean.getFeather())
                .setText(R.id.item_name_query_result_detail_pigeo_detail_msg_name, pigeonFootBean.getMemberName())
                .setText(R.id.item_name_query_result_detail_pigeo_detail_msg_all_time, pigeonFootBean.getTotalCount() + "场");
    }
}
