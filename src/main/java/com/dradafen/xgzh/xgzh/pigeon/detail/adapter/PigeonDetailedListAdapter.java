/*
 * Binds each PigeonDetailedBean to a recycler row: the electronic odd number as is, the date and
 * location each behind a fixed label prefix, and the item's image loaded with rounded corners
 * through GlideUtils. The CommonAdapter base holds the data list and hands convert the row holder
 * to fill.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.base.ViewHolder;
import com.dradafen.xgzh.xgzh.base.utils.DisplayUtil;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonDetailedBean;

import java.util.List;

public class PigeonDetailedListAdapter extends CommonAdapter<PigeonDetailedBean> {
    public PigeonDetailedListAdapter(Context context, int layoutId, List<PigeonDetailedBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PigeonDetailedBean item, int position) {
        holder.setText(R.id.item_pigeon_odd_num_tv, item.getElectronicOddNumber())
                .setText(R.id.item_pigeon_date_tv, "日期: " + item.getDate())
                .setText(R.id.item_pigeon_location_tv, "地点: " + item.getLocation());
        // The corner radius is 4 dp converted to pixels for the current screen density, so corners
        // look the same size on every device; bg_coner_default_img is passed as the default
        // drawable.
        GlideUtils.loadRoundedBitmap(item.getImageUrl(), DisplayUtil.dpToPx(mContext, 4), R.drawable.bg_coner_default_img, mContext, (ImageView) holder.getView(R.id.item_pigeon_img_iv));
    }
}
