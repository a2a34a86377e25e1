/*
 * Turns each match entry into one ListView row and puts placeholder text where a field is empty.
 * getView reuses rows through a holder cached in each view's tag, fills eight text fields from the
 * entry at that position, and switches which dotted line is visible so the last row looks
 * different. getItem returns the list element, and getItemId returns the position.
 */
package com.dradafen.xgzh.xgzh.main.score.result.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.MarqueeTextView;
import com.dradafen.xgzh.xgzh.main.score.result.bean.DataBean;

import java.util.List;

public class MatchAdapter extends BaseAdapter {
    private List<DataBean.MatchListBean> items;
    private Context context;

    public MatchAdapter(Context context, List<DataBean.MatchListBean> items) {
        this.context = context;
        // The caller's list reference is kept rather than copied, so getCount and getView always
        // read the current contents.
        this.items = items;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Match_Adapter_ViewHolder viewHolder;
        // A null convertView means there is no row to reuse. A row is inflated and its children
        // are looked up once into a holder; recycled rows skip these lookups by reading the tag.
        if (convertView == null) {
            viewHolder = new Match_Adapter_ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_match_adapter, null);
            viewHolder.dottedLineTop = (ImageView) convertView.findViewById(R.id.item_match_dottedLine_iv);
            viewHolder.dottedLineBottom = (ImageView) convertView.findViewById(R.id.item_match_dottedLine2_iv);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.item_match_date_tv);
            viewHolder.rankingText = (TextView) convertView.findViewById(R.id.item_match_ranking_tv);
            viewHolder.speedText = (TextView) convertView.findViewById(R.id.item_match_speed_tv);
            viewHolder.spaceText = (TextView) convertView.findViewById(R.id.item_match_space_tv);
            viewHolder.pigeonCountText = (TextView) convertView.findViewById(R.id.item_match_numberOfPigeons_tv);
            viewHolder.returnTimeText = (TextView) convertView.findViewById(R.id.item_match_returnTime_tv);
            viewHolder.issuedUnitText = (MarqueeTextView) convertView.findViewById(R.id.item_match_issuedUnit_tv);
            viewHolder.matchNameText = (TextView) convertView.findViewById(R.id.item_match_matchName_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Match_Adapter_ViewHolder) convertView.getTag();
        }
        // An empty flying date is shown as blank, not as the placeholder the other fields use.
        viewHolder.dateText.setText(TextUtils.isEmpty(items.get(position).getFlyTime()) ? "" : items.get(position).getFlyTime());//飞放日期
        // A rank of 0 means unranked: num 0 shows "名次：-" and num 12 shows "名次：12".
        viewHolder.rankingText.setText(items.get(position).getNum() == 0 ? "名次：" + "-" : "名次：" + items.get(position).getNum());//名次
        viewHolder.speedText.setText(TextUtils.isEmpty(items.get(position).getSpeed()) ? "暂无数据" : items.get(position).getSpeed());//速度
        // A non-empty distance gets the kilometre suffix, so "523" becomes "523公里".
        viewHolder.spaceText.setText(TextUtils.isEmpty(items.get(position).getUllage()) ? "暂无数据" : items.get(position).getUllage() + "公里");//空程
        // The test is for the exact string "0", not for emptiness: "0" shows the placeholder and
        // "35" shows "35羽".
        viewHolder.pigeonCountText.setText("0".equals(items.get(position).getTotalPigeon()) ? "暂无数据" : items.get(position).getTotalPigeon() + "羽");//比赛鸽数
        viewHolder.returnTimeText.setText(TextUtils.isEmpty(items.get(position).getBacktime()) ? "暂无数据" : items.get(position).getBacktime());//归巢时间
        viewHolder.issuedUnitText.setText(TextUtils.isEmpty(items.get(position).getGp_name()) ? "暂无数据" : items.get(position).getGp_name());//发布单位
        viewHolder.matchNameText.setText(TextUtils.isEmpty(items.get(position).getRace_name()) ? "暂无数据" : items.get(position).getRace_name());//赛事名称
        // The last row shows the bottom dotted line and hides the top one, and every other row
        // does the reverse. Both branches set both images because a recycled row may still carry
        // the other state.
        if (position == (items.size() - 1)) {
            viewHolder.dottedLineBottom.setVisibility(View.VISIBLE);
            viewHolder.dottedLineTop.setVisibility(View.GONE);
        } else {
            viewHolder.dottedLineBottom.setVisibility(View.GONE);
            viewHolder.dottedLineTop.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the looked-up child views of one row and is stored in that row's tag for reuse.
     */
    static class Match_Adapter_ViewHolder {
        ImageView dottedLineTop;
        ImageView dottedLineBottom;
        TextView dateText;//飞放日期
        TextView rankingText;//名次
        TextView speedText;//速度
        TextView spaceText;//空程
        TextView pigeonCountText;//比赛鸽数
        TextView returnTimeText;//归巢时间
        MarqueeTextView issuedUnitText;//发布单位
        TextView matchNameText;//赛事名称
    }
}
