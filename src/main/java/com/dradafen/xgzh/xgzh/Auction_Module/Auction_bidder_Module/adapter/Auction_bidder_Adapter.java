/*
 * Turns a list of bidder records into list rows. getView reuses recycled rows through a view
 * holder stored in the row tag, then fills in the avatar, name, pigeon count, best ranking and a
 * notify icon. Taps on that icon go to the callBidder listener along with the row's position. The
 * adapter keeps the caller's list by reference, so later changes to it show up once the adapter is
 * refreshed.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.bean.Auction_bidder_Result;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.R;

import java.util.List;

public class Auction_bidder_Adapter extends BaseAdapter {

    private Context context;
    private List<Auction_bidder_Result.PageBean.ContentBean> items;
    /**
     * Called on every notify-icon tap without a null check, so it must be set before rows are
     * shown.
     */
    private callBidder listener;

    public Auction_bidder_Adapter(Context context, List<Auction_bidder_Result.PageBean.ContentBean> items, callBidder listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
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
        // The id is just the position, so an id follows the slot rather than the bidder when the
        // list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Auction_bidder_ViewHolder viewHolder;
        // Only new rows are inflated and have their child views looked up; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            viewHolder = new Auction_bidder_ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.auction_bidder_item,null);
            viewHolder.avatar = convertView.findViewById(R.id.auction_bidder_item_UserAvatar_iv);
            viewHolder.name = convertView.findViewById(R.id.auction_bidder_item_name_tv);
            viewHolder.auctionNum = convertView.findViewById(R.id.auction_bidder_item_auctionNum_tv);
            viewHolder.bestRanking = convertView.findViewById(R.id.auction_bidder_item_bestRanking_tv);
            viewHolder.dial = convertView.findViewById(R.id.auction_bidder_item_whetherToDial_iv);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (Auction_bidder_ViewHolder) convertView.getTag();
        }
        GlideUtils.loadCircleImage(context,items.get(position).getAvatar(),R.drawable.sell_icon_user,viewHolder.avatar);
        viewHolder.name.setText(items.get(position).getParticipantsName());
        // A pigeon count of "0" shows a dash instead of "0羽".
        if ("0".equals(items.get(position).getPigeonCount())){
            viewHolder.auctionNum.setText("参拍鸽数：-");
        }else {
            viewHolder.auctionNum.setText("参拍鸽数："+items.get(position).getPigeonCount()+"羽");
        }
        // The value "999999999" means no ranking and shows a dash; any other value is printed as
        // it is.
        if ("999999999".equals(items.get(position).getBestRanking())){
            viewHolder.bestRanking.setText("最佳名次：-");
        }else {
            viewHolder.bestRanking.setText("最佳名次："+items.get(position).getBestRanking());
        }
        // A notify flag of 2 shows the on icon; any other value shows the off icon.
        if (2==items.get(position).getWhetherToNotify()){
            viewHolder.dial.setImageResource(R.drawable.sell_icon_on);
        }else {
            viewHolder.dial.setImageResource(R.drawable.sell_icon_off);
        }
        // The click listener is set again on every bind, so a recycled row reports its current
        // position and not the one it was first built for.
        viewHolder.dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialClick(position);
            }
        });
        return convertView;
    }

    static class Auction_bidder_ViewHolder{
        ImageView avatar,dial;
        TextView name, auctionNum, bestRanking;
    }

    public interface callBidder{
        void onDialClick(int position);
    }
}
