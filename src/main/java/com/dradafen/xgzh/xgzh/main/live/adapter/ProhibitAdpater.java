/*
 * Renders a list of ProhibitBean entries in a RecyclerView, with one row per bean showing its name
 * and avatar.
 */
package com.dradafen.xgzh.xgzh.main.live.adapter;

import android.content.Context;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.base.ViewHolder;
import com.dradafen.xgzh.xgzh.main.live.bean.ProhibitBean;

import java.util.List;

public class ProhibitAdpater extends CommonAdapter<ProhibitBean> {

    public ProhibitAdpater(Context context, int layoutId, List<ProhibitBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ProhibitBean prohibitBean, int position) {
        // The name goes to the row's text view and the avatar URL to its image view.
        // header_default_pigeon is the drawable passed along with the URL to setImageUrl.
        holder.setText(R.id.item_prohibit_tv, prohibitBean.getName())
                .setImageUrl(R.id.item_prohibit_civ, prohibitBean.getAvatar(), R.drawable.header_default_pigeon);
    }

}
