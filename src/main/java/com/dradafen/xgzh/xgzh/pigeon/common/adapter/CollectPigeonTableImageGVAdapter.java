/*
 * Grid adapter for a form's photo list. Position 0 is a fixed camera tile, and every later item is
 * an image URL with a delete button. Delete taps report the row position to the RemoveLisenter.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.adapter;

import android.content.Context;
import android.view.View;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.ViewHolderHelper;

import java.util.List;

public class CollectPigeonTableImageGVAdapter extends CommonAdapter<String> {

    RemoveLisenter removeListener;

    public CollectPigeonTableImageGVAdapter(Context context, int layoutId, List<String> data) {
        super(context, layoutId, data);

    }

    public void setRemoveListener(RemoveLisenter removeListener) {
        this.removeListener = removeListener;
    }


    @Override
    public void convert(ViewHolderHelper helper, String item, final int position) {

        // The first item's string is never shown; that cell always gets the camera drawable and no
        // delete icon.
        if (position == 0){
            helper.setVisible(R.id.collectPigeonTable_image_delete_iv,false);//删除
            helper.setImageResource(R.id.collectPigeonTable_image_Pictures_iv,R.drawable.pigeon_carmera);
        }else {
            helper.setVisible(R.id.collectPigeonTable_image_delete_iv,true);//删除
            helper.setImageUrl(R.id.collectPigeonTable_image_Pictures_iv,item);
        }

        // The reported position counts the camera tile, so the first photo reports 1.
        helper.setOnClickListener(R.id.collectPigeonTable_image_delete_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeListener.onRemove(position);
            }
        });



    }

    public interface RemoveLisenter {
        void onRemove(int position);
    }
}
