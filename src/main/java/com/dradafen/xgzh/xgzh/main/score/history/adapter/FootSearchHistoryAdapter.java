/*
 * Lists saved search-history entries, drawing each PigeonSearchBean as one row with a label and a
 * delete icon. Rows are recycled through a holder kept in the view tag, so child views are looked
 * up only when a row is first inflated. The adapter holds the caller's own list reference and does
 * not delete anything itself. A delete tap is reported back through the listener by position, so
 * the caller must change the list and refresh the adapter.
 */
package com.dradafen.xgzh.xgzh.main.score.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.main.score.query.bean.PigeonSearchBean;

import java.util.List;

/**
 * description:查询历史FootSearchHistoryAdapter
 */

public class FootSearchHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<PigeonSearchBean> searchList;
    private H_H_SV_footRingSearchHistory_OnListener listener;

    public FootSearchHistoryAdapter(Context context, List<PigeonSearchBean> searchList, H_H_SV_footRingSearchHistory_OnListener listener) {
        this.context = context;
        this.searchList = searchList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return searchList.size();
    }

    @Override
    public Object getItem(int position) {
        return searchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an entry's id shifts whenever an earlier entry is
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        H_H_SV_footRingSearchHistory_ViewHolder h_h_sv_footRingSearchHistory_viewHolder = null;
        // Only a fresh row is inflated and has its children looked up; a recycled view already
        // carries its holder in its tag.
        if (view == null) {
            h_h_sv_footRingSearchHistory_viewHolder = new H_H_SV_footRingSearchHistory_ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.h_h_sv_footringsearchhistory_layout, null);
            h_h_sv_footRingSearchHistory_viewHolder.numberText = (TextView) view.findViewById(R.id.H_H_footRingSearchHistory_footRingNumber_tv);
            h_h_sv_footRingSearchHistory_viewHolder.deleteImage = (ImageView) view.findViewById(R.id.H_H_footRingSearchHistory_delete_iv);
            h_h_sv_footRingSearchHistory_viewHolder.tempText = view.findViewById(R.id.H_H_footRingSearchHistory_temp_tv);
            view.setTag(h_h_sv_footRingSearchHistory_viewHolder);
        } else {
            h_h_sv_footRingSearchHistory_viewHolder = (H_H_SV_footRingSearchHistory_ViewHolder) view.getTag();
        }
        // The extra text view is shown only on the first row. The else branch is needed because a
        // recycled view may have last shown row 0.
        if (position == 0) {
            h_h_sv_footRingSearchHistory_viewHolder.tempText.setVisibility(View.VISIBLE);
        } else {
            h_h_sv_footRingSearchHistory_viewHolder.tempText.setVisibility(View.GONE);
        }
        // Type 0 gets the foot ring label; every other type, including 1, gets the owner name
        // label.
        if (searchList.get(position).getSearchType() == 0) {
            h_h_sv_footRingSearchHistory_viewHolder.numberText.setText("足环号：" + searchList.get(position).getSearchStr());
        } else {
            h_h_sv_footRingSearchHistory_viewHolder.numberText.setText("姓名：" + searchList.get(position).getSearchStr());
        }
        // A new listener is set on every bind so the icon reports this row's position, not the
        // position of whatever row the recycled view last showed.
        h_h_sv_footRingSearchHistory_viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(position);
            }
        });
        return view;
    }

    static class H_H_SV_footRingSearchHistory_ViewHolder {
        TextView numberText;
        ImageView deleteImage;
        TextView tempText;
    }

    public interface H_H_SV_footRingSearchHistory_OnListener {
        /**
         * Receives an index into the list given to the constructor; removing the entry and calling
         * notifyDataSetChanged is left to the implementer.
         */
        void onDelete(int position);
    }

}
