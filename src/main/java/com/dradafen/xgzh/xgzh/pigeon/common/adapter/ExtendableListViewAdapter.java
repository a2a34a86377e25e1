/*
 * Expandable list adapter that shows each ListBean as a group row and its detail entries as child
 * rows. A group row carries a formatted date, a summed pigeon count and a name title; a child row
 * carries owner, phone and count. Group names act as section titles: only the first group with a
 * given name shows the title, so groups sharing a name sit beneath one heading. Expansion arrows
 * follow each bean's isExpansion flag, and header taps are passed to GroupClickListener.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.TimeUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PageBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class ExtendableListViewAdapter extends BaseExpandableListAdapter {
    private GroupClickListener groupClickListener;
    private List<PageBean.ListBean> groups;
    private Context context;

    public ExtendableListViewAdapter(Context context, List<PageBean.ListBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the group's detail list on every call, so that list must not be null.
        return groups.get(groupPosition).getDetailedList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getDetailedList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so rows carry no identity across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupViewHolder;
        // On first use it inflates the row and caches the view lookups in a holder; recycled rows
        // reuse the holder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_partent_item, parent, false);
            groupViewHolder = new GroupViewHolder();

            groupViewHolder.allLayout = (LinearLayout) convertView.findViewById(R.id.expand_all_ll);
            groupViewHolder.nameTv = (TextView) convertView.findViewById(R.id.name_title);
            groupViewHolder.partentTv = (TextView) convertView.findViewById(R.id.expand_partent);
            groupViewHolder.pigeonNumberTv = (TextView) convertView.findViewById(R.id.expand_partent_number);
            groupViewHolder.tempLineTv = (TextView) convertView.findViewById(R.id.expand_partent_temp_line);
            groupViewHolder.arrowIv = (ImageView) convertView.findViewById(R.id.expand_partent_arrow);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        String groupName = getGroupName(groupPosition);
        // A title shows only when this is the first index with that name: names [A, A, B] show
        // titles at positions 0 and 2 and hide the one at 1.
        if (groupPosition == indexOfGroupName(groupName)) {
            groupViewHolder.nameTv.setVisibility(View.VISIBLE);
            groupViewHolder.tempLineTv.setVisibility(View.VISIBLE);
            groupViewHolder.nameTv.setText(groups.get(groupPosition).getName());
        } else {
            groupViewHolder.nameTv.setVisibility(View.GONE);
            groupViewHolder.tempLineTv.setVisibility(View.GONE);
        }
        // A midnight time is appended to the date string before parsing, and the result is
        // reformatted as year, month and day with Chinese unit characters.
        groupViewHolder.partentTv.setText(TimeUtils.formatTime(TimeUtils.parseTime(groups.get(groupPosition).getDate() + " 00:00:00"), new SimpleDateFormat("yyyy年MM月dd日")));
        // The position is captured on each bind, so a recycled row reports the group it currently
        // shows.
        groupViewHolder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupClickListener != null) {
                    groupClickListener.onGroupClick(groupPosition);
                }
            }
        });
        //计算合计鸽子数量
        int count = 0;
        for (int i = 0; i < groups.get(groupPosition).getDetailedList().size(); i++) {
            // Counts are strings parsed as integers: children with counts "3" and "5" give
            // "合计：8羽", and a non-numeric count throws NumberFormatException.
            count = count + Integer.parseInt(groups.get(groupPosition).getDetailedList().get(i).getCount());
        }
        groupViewHolder.pigeonNumberTv.setText("合计：" + count + "羽");

        //判断是否是展开

        if (groups.get(groupPosition).isExpansion()) {
            //展开
            groupViewHolder.arrowIv.setImageResource(R.drawable.pigeonlistarrow2);

        } else {
            // Both arrow branches follow the bean's isExpansion flag, not the isExpanded
            // parameter.
            groupViewHolder.arrowIv.setImageResource(R.drawable.pigeonlistarrow1);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_child_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.lordTv = (TextView) convertView.findViewById(R.id.expand_lord_tv);
            childViewHolder.phoneTv = (TextView) convertView.findViewById(R.id.expand_Phone_tv);
            childViewHolder.pigeonCountTv = (TextView) convertView.findViewById(R.id.expand_numberOfPigeons_tv);
            childViewHolder.bgColorTv1 = (TextView) convertView.findViewById(R.id.expand_bg_color1);
            childViewHolder.bgColorTv2 = (TextView) convertView.findViewById(R.id.expand_bg_color2);
            childViewHolder.upLineTv = (TextView) convertView.findViewById(R.id.expand_up_line);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        childViewHolder.lordTv.setText("鸽主：" + groups.get(groupPosition).getDetailedList().get(childPosition).getName());
        childViewHolder.phoneTv.setText("电话：" + groups.get(groupPosition).getDetailedList().get(childPosition).getMobile());
        childViewHolder.pigeonCountTv.setText("收鸽数量：" + groups.get(groupPosition).getDetailedList().get(childPosition).getCount() + "羽");
        // (childPosition + 2) % 2 equals childPosition % 2, so even children show the first
        // background strip and odd ones the second, giving alternating rows.
        if ((childPosition + 2) % 2 == 0) {
            childViewHolder.bgColorTv1.setVisibility(View.VISIBLE);
            childViewHolder.bgColorTv2.setVisibility(View.GONE);
        } else {
            childViewHolder.bgColorTv1.setVisibility(View.GONE);
            childViewHolder.bgColorTv2.setVisibility(View.VISIBLE);
        }

        // Only the first child of each group draws the top divider.
        if (childPosition == 0) {
            childViewHolder.upLineTv.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.upLineTv.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the list reference rather than copying it, so later edits to the passed list show
     * up after the next refresh.
     */
    public void setGroups(List<PageBean.ListBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void setGroupClickListener(GroupClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
    }

    /**
     * Receives the position of the group whose header row was tapped.
     */
    public interface GroupClickListener {
        void onGroupClick(int groupPosition);
    }

    static class GroupViewHolder {
        TextView nameTv;
        LinearLayout allLayout;
        TextView partentTv;
        TextView pigeonNumberTv;
        TextView tempLineTv;
        ImageView arrowIv;
    }

    static class ChildViewHolder {
        TextView lordTv;
        TextView phoneTv;
        TextView pigeonCountTv;
        TextView bgColorTv1;
        TextView bgColorTv2;
        TextView upLineTv;

    }

    /**
     * Returns the name of group i; getGroupView pairs it with indexOfGroupName to decide whether
     * the title is visible.
     */
    public String getGroupName(int i) {
        return groups.get(i).getName();
    }

    /**
     * Linear scan that returns the first index whose name equals the given one, or -1 when none
     * does. Every group bind runs it, so drawing all groups takes time quadratic in the group
     * count.
     */
    public int indexOfGroupName(String name) {
        for (int i = 0; i < groups.size(); i++) {
            if (name.equals(groups.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }
}
