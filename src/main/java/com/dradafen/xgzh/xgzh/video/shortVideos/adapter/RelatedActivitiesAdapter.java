/*
 * List adapter that shows match names from one of two lists. When `recentlyMatchList` is non-null,
 * only that list is used; otherwise `allMatchList` is used. The count, `getItem` and `getView` all
 * apply the same rule.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.bean.RelatedActivitiesBean;

import java.util.List;

public class RelatedActivitiesAdapter extends BaseAdapter {

    private Context context;
    private List<RelatedActivitiesBean.MapBean.RecentlyMatchBean> recentlyMatchList;//最近赛事
    private List<RelatedActivitiesBean.MapBean.AllMatchBean> allMatchList;//全部赛事

    public RelatedActivitiesAdapter(Context context, List<RelatedActivitiesBean.MapBean.RecentlyMatchBean> recentlyMatchList,
                                    List<RelatedActivitiesBean.MapBean.AllMatchBean> allMatchList) {
        this.context = context;
        this.recentlyMatchList = recentlyMatchList;//最近赛事
        this.allMatchList = allMatchList;//全部赛事
    }

    @Override
    public int getCount() {
        // When `recentlyMatchList` is null, `allMatchList` must be non-null or this throws.
        return recentlyMatchList == null ? allMatchList.size() : recentlyMatchList.size();
    }

    @Override
    public Object getItem(int i) {
        return recentlyMatchList == null ? allMatchList.get(i) : recentlyMatchList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index doubles as its id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // A new row is inflated only when there is no view to reuse. The holder is stored in the
        // view's tag so a recycled row skips the lookup.
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_related_activities, null);

            vh.matchNameTv = (TextView)view.findViewById(R.id.related_activities_matchname);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // The same list choice as `getCount` and `getItem` picks the name shown.
        if (recentlyMatchList != null) {
            vh.matchNameTv.setText(recentlyMatchList.get(i).getName());
        } else {
            vh.matchNameTv.setText(allMatchList.get(i).getName());
        }

        return view;
    }

    class ViewHolder {
        TextView matchNameTv;
    }
}
