/*
 * Binds a list of auction pigeon entries to list rows. Each row shows the entry's first photo,
 * foot ring number, an auction-result badge, an online marker, the final rank and a payment label.
 * Tapping a row opens the detail screen with that entry's id. Child views are looked up once per
 * inflated row and cached in a holder stored as the row's tag, so recycled rows skip the lookups.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.bean.A_PigeonList_All_Result;
import com.dradafen.xgzh.xgzh.R;

import java.util.List;

public class A_PigeonList_public_Adapter extends BaseAdapter{
    private List<A_PigeonList_All_Result.PageBean.ContentBean> contents;
    private Context context;

    /**
     * Stores the given list itself; getCount, getItem and getView all read from it.
     */
    public A_PigeonList_public_Adapter(Context context, List<A_PigeonList_All_Result.PageBean.ContentBean> contents) {
        this.context = context;
        this.contents = contents;
    }

    public A_PigeonList_public_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        A_PigeonList_public_ViewHolder a_pigeonList_public_viewHolder;
        // A null convertView means no recycled row is available, so one is inflated and its child
        // views are found once. Otherwise the holder saved in the tag is reused.
        if (convertView==null){
            a_pigeonList_public_viewHolder=new A_PigeonList_public_ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.a_pigeonlist_public_item,null);
            a_pigeonList_public_viewHolder.image=convertView.findViewById(R.id.a_pigeonlist_public_item_image_iv);
            a_pigeonList_public_viewHolder.footRingNumber=convertView.findViewById(R.id.a_pigeonlist_public_item_footRingNumber_tv);
            a_pigeonList_public_viewHolder.status1=convertView.findViewById(R.id.a_pigeonlist_public_item_status1_tv);
            a_pigeonList_public_viewHolder.status2=convertView.findViewById(R.id.a_pigeonlist_public_item_status2_tv);
            a_pigeonList_public_viewHolder.ranking=convertView.findViewById(R.id.a_pigeonlist_public_item_ranking_tv);
            a_pigeonList_public_viewHolder.paymentStatus=convertView.findViewById(R.id.a_pigeonlist_public_item_paymentStatus_tv);
            convertView.setTag(a_pigeonList_public_viewHolder);
        }else {
            a_pigeonList_public_viewHolder= (A_PigeonList_public_ViewHolder) convertView.getTag();
        }
        // Only the first URL is used, and only when the list is non-null and non-empty.
        if (contents.get(position).getImgUrlList()!=null&&contents.get(position).getImgUrlList().size()>0)
            Glide.with(context).load(contents.get(position).getImgUrlList().get(0)).into(a_pigeonList_public_viewHolder.image);
        else
            Glide.with(context).load("").into(a_pigeonList_public_viewHolder.image);
        a_pigeonList_public_viewHolder.footRingNumber.setText(contents.get(position).getFootNo());
        // Auction result codes 1, 2 and 3 each get their own badge colour and label. Any other
        // value, null included, falls through to the gray label.
        if ("1".equals(contents.get(position).getAuctionResult())){
            a_pigeonList_public_viewHolder.status1.setSolid(context.getResources().getColor(R.color.blue_F56C6C));
            a_pigeonList_public_viewHolder.status1.setText("待拍");
        }else if ("2".equals(contents.get(position).getAuctionResult())){
            a_pigeonList_public_viewHolder.status1.setSolid(context.getResources().getColor(R.color.green_67C23A));
            a_pigeonList_public_viewHolder.status1.setText("成拍");
        }else if ("3".equals(contents.get(position).getAuctionResult())){
            a_pigeonList_public_viewHolder.status1.setSolid(context.getResources().getColor(R.color.yellow_FACD89));
            a_pigeonList_public_viewHolder.status1.setText("流拍");
        } else{
            a_pigeonList_public_viewHolder.status1.setSolid(context.getResources().getColor(R.color.gray_DCDCDC));
            a_pigeonList_public_viewHolder.status1.setText("撤拍");
        }
        // The status2 marker is hidden only when isOnline is the string 2; every other value, null
        // included, shows it.
        if ("2".equals(contents.get(position).getIsOnline()))
            a_pigeonList_public_viewHolder.status2.setVisibility(View.GONE);
        else
            a_pigeonList_public_viewHolder.status2.setVisibility(View.VISIBLE);
        // A null or empty rank is shown as a dash after the label.
        a_pigeonList_public_viewHolder.ranking.setText("决赛名次："+(TextUtils.isEmpty(contents.get(position).getRank())?"-":contents.get(position).getRank()));
        // The payment label appears only for payment status 3 and is hidden otherwise, so a
        // recycled row never keeps an old label.
        if ("3".equals(contents.get(position).getAmPaymentStatus()))
            a_pigeonList_public_viewHolder.paymentStatus.setVisibility(View.VISIBLE);
        else
            a_pigeonList_public_viewHolder.paymentStatus.setVisibility(View.GONE);
        // A fresh listener is set on every bind, so a recycled row opens the entry now at its
        // position rather than the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, A_PigeonList_detail_Activity.class);
                // The detail screen receives the entry id under the auctionSaleId key.
                intent.putExtra("auctionSaleId", contents.get(position).getId());

                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds a row's child views so each bind can reuse them without repeating findViewById.
     */
    static class A_PigeonList_public_ViewHolder{
        ImageView image;
        TextView footRingNumber;
        SuperTextView status1;
        TextView status2;
        TextView ranking;
        TextView paymentStatus;
    }
}
