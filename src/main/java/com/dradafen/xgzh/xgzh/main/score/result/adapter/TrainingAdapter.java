/*
 * Turns each training entry into one ListView row and uses placeholder text for empty fields.
 * getView reuses rows through a holder kept in each view's tag, fills seven text fields, and swaps
 * the dotted lines so the last row stands apart. Unlike the match rows, there is no distance
 * field.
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

public class TrainingAdapter extends BaseAdapter {
    private List<DataBean.TrainListBean> items;
    private Context context;

    public TrainingAdapter(Context context, List<DataBean.TrainListBean> items) {
        this.context = context;
        // The list reference is stored as given, so the counts and rows follow whatever the
        // caller's list holds at the time.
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
        // This holder class is declared inside this adapter and has no distance field, because the
        // training layout has none.
        Match_Adapter_ViewHolder viewHolder;
        // Inflation and view lookups happen only when no recycled row is available, and later rows
        // reuse the holder from the tag.
        if (convertView == null) {
            viewHolder = new Match_Adapter_ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_training_adapter, null);
            viewHolder.dottedLineTop = (ImageView) convertView.findViewById(R.id.item_training_dottedLine_iv);
            viewHolder.dottedLineBottom = (ImageView) convertView.findViewById(R.id.item_training_dottedLine2_iv);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.item_training_date_tv);
            viewHolder.rankingText = (TextView) convertView.findViewById(R.id.item_training_ranking_tv);
            viewHolder.speedText = (TextView) convertView.findViewById(R.id.item_training_speed_tv);
            viewHolder.pigeonCountText = (TextView) convertView.findViewById(R.id.item_training_numberOfPigeons_tv);
            viewHolder.returnTimeText = (TextView) convertView.findViewById(R.id.item_training_returnTime_tv);
            viewHolder.issuedUnitText = (MarqueeTextView) convertView.findViewById(R.id.item_training_issuedUnit_tv);
            viewHolder.matchNameText = (TextView) convertView.findViewById(R.id.item_training_matchName_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Match_Adapter_ViewHolder) convertView.getTag();
        }
        // A missing flying date is shown as blank rather than as the placeholder.
        viewHolder.dateText.setText(TextUtils.isEmpty(items.get(position).getFlyTime()) ? "" : items.get(position).getFlyTime());//飞放日期
        // A rank of 0 means unranked, shown as "名次：-", while 7 shows "名次：7".
        viewHolder.rankingText.setText(items.get(position).getNum() == 0 ? "名次：" + "-" : "名次：" + items.get(position).getNum());//名次
        viewHolder.speedText.setText(TextUtils.isEmpty(items.get(position).getSpeed()) ? "暂无数据" : items.get(position).getSpeed());//速度
        // Only the exact string "0" selects the placeholder, so "20" shows as "20羽".
        viewHolder.pigeonCountText.setText("0".equals(items.get(position).getTotalPigeon()) ? "暂无数据" : items.get(position).getTotalPigeon() + "羽");//比赛鸽数
        viewHolder.returnTimeText.setText(TextUtils.isEmpty(items.get(position).getBacktime()) ? "暂无数据" : items.get(position).getBacktime());//归巢时间
        viewHolder.issuedUnitText.setText(TextUtils.isEmpty(items.get(position).getGp_name()) ? "暂无数据" : items.get(position).getGp_name());//发布单位
        viewHolder.matchNameText.setText(TextUtils.isEmpty(items.get(position).getRace_name()) ? "暂无数据" : items.get(position).getRace_name());//赛事名称
        // The last position shows the bottom dotted line, and every other row shows the top one.
        // Both visibilities are set each time so that a recycled row does not keep its old state.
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
     * Caches one row's child views in its tag, so rebinding a row skips findViewById.
     */
    static class Match_Adapter_ViewHolder {
        ImageView dottedLineTop;
        ImageView dottedLineBottom;
        TextView dateText;//飞放日期
        TextView rankingText;//名次
        TextView speedText;//速度
        TextView pigeonCountText;//比赛鸽数
        TextView returnTimeText;//归巢时间
        MarqueeTextView issuedUnitText;//发布单位
        TextView matchNameText;//赛事名称
    }
}
