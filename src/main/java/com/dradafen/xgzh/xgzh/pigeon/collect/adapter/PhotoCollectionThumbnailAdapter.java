/*
 * Shows photo paths as thumbnails, each with a delete icon and a highlight background that appears
 * only on the selected position. Deletion is not done here: a tap on the delete icon is passed by
 * position to the RemoveLisenter, which must be set before any delete icon is tapped.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.adapter;

import android.content.Context;
import android.view.View;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PhotoCollectionThumbnailAdapter extends CommonAdapter<String> {

    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    int selectedPosition = -1;//选中的位置

    public PhotoCollectionThumbnailAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        // Rebinds every row so the previous highlight is hidden in the same pass that shows the
        // new one.
        notifyDataSetChanged();
    }

    RemoveLisenter removeListener;
    public void setRemoveListener(RemoveLisenter removeListener){
        this.removeListener = removeListener;
    }
    public interface RemoveLisenter{
        void onRemove(int position);
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, String item, int position) {
        viewHolder.setImagePath(R.id.Taking_Pictures_iv, item);
        viewHolder.setOnClickListener(R.id.Taking_Pictures_delete_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeListener.onRemove(position);
            }
        });
        // Both branches set visibility, so a recycled row never keeps another position's
        // highlight.
        if(selectedPosition == position){
            viewHolder.setVisible(R.id.Taking_Pictures_bg,true);
        }else {
            viewHolder.setVisible(R.id.Taking_Pictures_bg,false);
        }
    }
}
