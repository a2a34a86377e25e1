/*
 * ListView adapter that fills each row's ImageView with the PigeonImgBean image, loaded with
 * rounded corners; the listview CommonAdapter base passes a ViewHolderHelper rather than the
 * recycler ViewHolder used by the sibling adapters.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.ViewHolderHelper;
import com.dradafen.xgzh.xgzh.base.utils.DisplayUtil;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonImgBean;

import java.util.List;

public class PigeonImgAdapter extends CommonAdapter<PigeonImgBean> {


    public PigeonImgAdapter(Context context, int layoutId, List<PigeonImgBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, final PigeonImgBean item, int position) {

        // Same loading call pattern as the detailed list but with a 6 dp corner radius, converted
        // to pixels.
        GlideUtils.loadRoundedCornerImage(item.getImageUrl(), DisplayUtil.dpToPx(mContext,6),R.drawable.bg_coner_default_img,mContext, (ImageView) helper.getView(R.id.item_pigeon_img));
    }
}
