/*
 * List adapter that fills each item view by loading the bound Image's path into the item's image
 * view; item inflation and data storage come from the CommonAdapter base class.
 */
package com.dradafen.xgzh.xgzh.main.camre.adapter;

import android.content.Context;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.ViewHolderHelper;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.Image;

import java.util.List;

public class CameraChooseImgAdapter extends CommonAdapter<Image> {
    public CameraChooseImgAdapter(Context mContext, int itemLayoutId, List<Image> datas) {
        super(mContext, itemLayoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, Image image, int position) {
        helper.setImagePath(R.id.item_choose_img_iv, image.path);
    }
}
