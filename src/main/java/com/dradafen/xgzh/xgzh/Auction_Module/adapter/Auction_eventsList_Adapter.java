/*
 * Feeds a ListView with auction event rows, each showing a cover image loaded by Glide, the
 * activity name and a selection mark. Rows are recycled through a ViewHolder kept in the view's
 * tag, so every bind sets all three widgets again. The mark is shown on the row whose id equals
 * selectedId; when selectedId is null or empty, the row at position 1 is marked instead.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradafen.xgzh.xgzh.Auction_Module.bean.Auction_eventsList_Result;
import com.dradafen.xgzh.xgzh.R;

import java.util.List;

public class Auction_eventsList_Adapter extends BaseAdapter {


    private List<Auction_eventsList_Result.PageBean.ListBean> items; //数据源
    private Context context;//运行上下文
    /**
     * Id of the chosen event, compared against each item's getId(); it is fixed when the adapter
     * is constructed.
     */
    private String selectedId;

    public Auction_eventsList_Adapter(Context context, List<Auction_eventsList_Result.PageBean.ListBean> items,String selectedId) {
        this.context = context;
        this.items = items;
        this.selectedId=selectedId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view=null;
        Auction_eventsList_ViewHolder viewHolder;


        // Inflating with a null parent means the item's root layout parameters are not applied.
        if (convertView==null){//没有创建视图，则创建
            //用LayoutInflater读入xml的布局资源
            view= LayoutInflater.from(context).inflate(R.layout.auction_eventslist_item,null);
            viewHolder=new Auction_eventsList_ViewHolder();

            //找到item的ImageView
            viewHolder.avatarView=(ImageView)view.findViewById(R.id.Auction_eventsList_auctionAvatar_iv);//找到ImageView
            viewHolder.nameView=(TextView)view.findViewById(R.id.Auction_eventsList_auctionName_iv);
            viewHolder.chooseView=(ImageView)view.findViewById(R.id.Auction_eventsList_whetherToChoose_iv);

            view.setTag(viewHolder);//将viewHolder绑定到view
        }
        else {//如果已经创建就重复利用已经创建的
            viewHolder=(Auction_eventsList_ViewHolder)convertView.getTag();//得到绑定的viewHolder
            view=convertView;
        }

        // Example: with selectedId empty and three items, only the second row (index 1) gets the
        // mark, not the first.
        if (TextUtils.isEmpty(selectedId)){
            if (position==1){
                viewHolder.chooseView.setVisibility(View.VISIBLE);
            }else{
                // Hiding the mark explicitly matters because a recycled row may still show it from
                // its previous position.
                viewHolder.chooseView.setVisibility(View.GONE);
            }
        }else if (selectedId.equals(items.get(position).getId())){
            viewHolder.chooseView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.chooseView.setVisibility(View.GONE);
        }

        // Glide is given the image view of the recycled row each time, so the new load replaces
        // the earlier one in that view.
        Glide.with(context).load(items.get(position).getCoverMap()).into(viewHolder.avatarView);
        if (!TextUtils.isEmpty(items.get(position).getActivityName())){
            viewHolder.nameView.setText(items.get(position).getActivityName());
        }else{
            // Clearing the text stops a recycled row from keeping the previous item's name.
            viewHolder.nameView.setText("");
        }
        return view;
    }

    //存放用于优化listview的组件
    static class Auction_eventsList_ViewHolder{
        ImageView avatarView;//存放头像
        TextView  nameView; //存放名称
        ImageView chooseView;//存放选择结果
        }

}
