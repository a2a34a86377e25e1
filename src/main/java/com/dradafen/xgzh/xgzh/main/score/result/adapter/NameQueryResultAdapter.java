/*
 * Fills each row of the owner-list RecyclerView with the owner's name, entry count, total race
 * count and publishing unit. The base ViewHolder's setText returns the holder, which allows the
 * calls to be chained.
 */
package com.dradafen.xgzh.xgzh.main.score.result.adapter;

import android.content.Context;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.base.ViewHolder;
import com.dradafen.xgzh.xgzh.main.score.query.bean.PigeonOwnerBean;

import java.util.List;

public class NameQueryResultAdapter extends CommonAdapter<PigeonOwnerBean> {
    public NameQueryResultAdapter(Context context, int layoutId, List<PigeonOwnerBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PigeonOwnerBean owner, int position) {
        // Numbers are joined into the text as they are, so a total count of 8 gives "总场次: 8场".
        holder
                .setText(R.id.item_name_query_result_name_tv, owner.getMemberName())
                .setText(R.id.item_name_query_result_competition_tv, "参赛羽数: " + owner.getMatCount())
                .setText(R.id.item_name_query_result_performance_tv, "总场次: " + owner.getTotalCount()+"场")
                .setText(R.id.item_name_query_result_organization_tv, "发布单位: " + owner.getGp_name());
    }
}
