/*
 * Recycler adapter listing PigeonMatchBean names and showing a check icon only on the row whose id
 * equals the selectedId fixed at construction.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.adapter;

import android.content.Context;
import android.view.View;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.base.ViewHolder;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonMatchBean;

import java.util.List;

public class PigeonSwitchAdapter extends CommonAdapter<PigeonMatchBean> {
    /**
     * Compared by value against each item's id; a null selectedId matches no row.
     */
    private final String selectedId;

    public PigeonSwitchAdapter(Context context, int layoutId, List<PigeonMatchBean> datas, String selectedId) {
        super(context, layoutId, datas);
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(ViewHolder holder, PigeonMatchBean item, int position) {
        holder.setText(R.id.item_piegon_switch_name_tv, item.getName());
        // Both branches set visibility, so a recycled row never keeps a stale icon; getId() must
        // not be null here, and GONE removes the icon's space entirely.
        if (item.getId().equals(selectedId)) {
            holder.getView(R.id.item_piegon_switch_iv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.item_piegon_switch_iv).setVisibility(View.GONE);
        }
    }
}
