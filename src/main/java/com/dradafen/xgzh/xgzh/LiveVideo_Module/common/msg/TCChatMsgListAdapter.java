/*
 * Holds the room's list and its ListView by reference and builds each row as a plain TextView,
 * reusing a recycled row when one is offered. Each row joins the label and the text into one
 * spannable string. Overriding notifyDataSetChanged makes every refresh also move the list to its
 * last line.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.common.msg;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;

import java.util.ArrayList;

/**
 * Draws the live room's chat lines over the video: the sender's label in yellow, then the text in
 * white; notices (type 1) are drawn all in the notice colour. The list is the room's own, changed
 * in place, so notifyDataSetChanged is all a new line needs.
 */
public class TCChatMsgListAdapter extends BaseAdapter {
    /**
     * Used to make rows and to read colours and display metrics.
     */
    private final Context context;
    /**
     * Kept only so notifyDataSetChanged can move the selection to the last line.
     */
    private final ListView listView;
    /**
     * Shared with the room, not copied, so lines the room adds show up on the next
     * notifyDataSetChanged.
     */
    private final ArrayList<TCChatEntity> entities;

    public TCChatMsgListAdapter(Context context, ListView listView, ArrayList<TCChatEntity> entities) {
        this.context = context;
        this.listView = listView;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public TCChatEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every row this adapter returns is a TextView.
        TextView line = (TextView) convertView;
        if (line == null) {
            line = new TextView(context);
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 4dp converted to pixels; on a screen with density 3 that is 12px on each side.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
            line.setPadding(padding, padding, padding, padding);
        }
        TCChatEntity entity = getItem(position);
        // A null label or text becomes an empty string, so a notice with no label gets a 0..0 span
        // and no null is ever appended.
        String name = entity.getSenderName() == null ? "" : entity.getSenderName();
        SpannableStringBuilder text = new SpannableStringBuilder(name).append(entity.getContent() == null ? "" : entity.getContent());
        // The text colour is set in both branches because a recycled row still has the colour of
        // the line it showed before.
        if (entity.getType() == 1) {
            line.setTextColor(ContextCompat.getColor(context, R.color.yellow_FACD89));
        } else {
            line.setTextColor(ContextCompat.getColor(context, R.color.white_FFFFFF));
            // The span covers only the label; for "我:hello" it colours characters 0 to 2, and the
            // text after it stays white.
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.yellow_F8AE20)),
                    0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        line.setText(text);
        return line;
    }

    /** Keeps the newest line in sight. */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // For example, with 5 lines this selects position 4, the newest line.
        listView.setSelection(getCount() - 1);
    }
}
