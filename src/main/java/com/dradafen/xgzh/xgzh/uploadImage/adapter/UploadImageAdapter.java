/*
 * Binds each image path to a grid item, treating the last entry as the upload box. That row shows
 * a fixed placeholder image and hides the delete control's parent, while every other row loads its
 * path as an image and shows that parent. Delete taps are passed to the listener along with the
 * row's position.
 */
package com.dradafen.xgzh.xgzh.uploadImage.adapter;

import android.content.Context;
import android.view.View;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.ViewHolderHelper;

import java.util.List;

public class UploadImageAdapter extends CommonAdapter<String> {

    /**
     * Reference to the constructor's list; convert compares positions against its current size, so
     * whichever entry is last renders as the upload box.
     */
    private final List<String> imagePaths;
    RemoveLisenter removeListener;

    public interface RemoveLisenter {
        void onRemove(int position);
    }

    public UploadImageAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        imagePaths = datas;
    }

    public void setRemoveListener(RemoveLisenter removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public void convert(ViewHolderHelper helper, String data, int position) {

        // 最后一项为上传框，不显示删除按钮
        if (position == (imagePaths.size() - 1)) {
            ((View) helper.getView(R.id.item_upload_image_delete_iv).getParent()).setVisibility(View.GONE);
            helper.setImageResource(R.id.item_upload_image_Pictures_iv, R.mipmap.uppic_uploadbox);
        } else {
            ((View) helper.getView(R.id.item_upload_image_delete_iv).getParent()).setVisibility(View.VISIBLE);
            helper.setImageUrl(R.id.item_upload_image_Pictures_iv, data);
        }
        helper.setOnClickListener(R.id.item_upload_image_delete_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeListener.onRemove(position);
            }
        });
    }
}
