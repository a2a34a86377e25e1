/*
 * ListView adapter that shows the currently visible nodes of a tree, indenting each row by the
 * node's level. Both node lists are stored by reference, so changes the caller makes to
 * visibleNodes show up after the list is notified; count, items and rows come only from
 * visibleNodes, while allNodes is just stored and returned by getAllNodes. Rows are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.TreeNode;

import java.util.ArrayList;

public class TreeViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<TreeNode> visibleNodes;
    private ArrayList<TreeNode> allNodes;
    private int indentPerLevel;


    public TreeViewAdapter(ArrayList<TreeNode> visibleNodes, ArrayList<TreeNode> allNodes, LayoutInflater inflater) {
        this.visibleNodes = visibleNodes;
        this.allNodes = allNodes;
        this.inflater = inflater;
        this.indentPerLevel = 20; // left padding added per tree level, in pixels
    }

    public ArrayList<TreeNode> getAllNodes() {
        return allNodes;
    }

    public ArrayList<TreeNode> getVisibleNodes() {
        return visibleNodes;
    }

    public int getCount() {
        return visibleNodes.size();
    }

    public Object getItem(int position) {
        return visibleNodes.get(position);
    }

    /**
     * The id is simply the position, so ids shift whenever nodes are inserted into or removed from
     * the visible list.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null root, so the root layout attributes of tree_item are not
            // applied from a parent.
            vi = inflater.inflate(R.layout.tree_item, null);
            holder.icon = (ImageView) vi.findViewById(R.id.homeImg);
            holder.title = (TextView) vi.findViewById(R.id.treeText);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        TreeNode node = visibleNodes.get(position);
        int level = node.getLevel();
        // Only the left padding changes: level 0 gives 20 px, level 2 gives 60 px; the other
        // padding values are kept as they were.
        holder.icon.setPadding(indentPerLevel * (level + 1), holder.icon.getPaddingTop(),
                holder.icon.getPaddingRight(), holder.icon.getPaddingBottom());
        holder.title.setText(node.getTitle());

        // The three branches together cover every node state, and each sets the same drawable and
        // makes it visible, so a recycled row's icon is always reset.
        if (node.hasChildren() && !node.isExpanded()) { //节点有子节点而且处于闭合状态
            holder.icon.setImageResource(R.drawable.login_top_return);
            holder.icon.setVisibility(View.VISIBLE);
        } else if (node.hasChildren() && node.isExpanded()) {//节点有子节点而且处于展开状态
            holder.icon.setImageResource(R.drawable.login_top_return);
            holder.icon.setVisibility(View.VISIBLE);
        } else if (!node.hasChildren()) { //节点没有子节点
            holder.icon.setImageResource(R.drawable.login_top_return);
            holder.icon.setVisibility(View.VISIBLE);
        }
        return vi;
    }

    /**
     * Holds the row's views so findViewById runs only once per inflated row.
     */
    static class ViewHolder {
        ImageView icon;
        TextView title;
    }
}
