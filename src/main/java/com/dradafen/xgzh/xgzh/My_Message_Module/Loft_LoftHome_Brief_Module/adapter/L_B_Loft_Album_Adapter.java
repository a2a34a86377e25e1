/*
 * Adapts a list of label beans to a list widget, one cell per label showing its cover image, name
 * and photo count. Cells are recycled through the view holder stored in each view's tag.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.bean.L_Home_Result;
import com.dradafen.xgzh.xgzh.R;

import java.util.List;

public class L_B_Loft_Album_Adapter extends BaseAdapter{
    private Context context;
    private List<L_Home_Result.Page.LabelListBean> labels;
    public L_B_Loft_Album_Adapter(Context context, List<L_Home_Result.Page.LabelListBean> labels){
        this.context=context;
        this.labels=labels;
    }
    @Override
    public int getCount() {
        // The list is stored as given and must be non-null; later changes to it appear only after
        // the adapter is notified.
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a fresh view is inflated and searched for its children. A recycled convertView
        // reuses the holder from its tag, so every view passed back here must have come from this
        // adapter.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_loft_brief_loft_album_adapter, null);
            viewHolder.iconImage =  convertView
                    .findViewById(R.id.loft_brief_album_icon_iv);
            viewHolder.nameText =  convertView
                    .findViewById(R.id.loft_brief_album_name_tv);
            viewHolder.sumText =  convertView
                    .findViewById(R.id.loft_brief_loft_album_sum_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //设置数据
        viewHolder.nameText.setText(labels.get(position).getLabel_name());
        viewHolder.sumText.setText(labels.get(position).getPhotoNumber());
        // The cover URL goes through GlideUtils together with the value 10 and the default pop
        // image drawable, and loads into the holder's icon view.
        GlideUtils.loadRoundedCornerImage(labels.get(position).getTempPhotoUrl(),10,R.drawable.pop_img_big_default,context,viewHolder.iconImage);
        return convertView;
    }

    class ViewHolder{
        ImageView iconImage; //相册封面
        TextView nameText; //名字
        TextView sumText; //图片总数
    }
}
