package com.dradafen.xgzh.xgzh.base.common.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.ViewHolderHelper;
import com.dradafen.xgzh.xgzh.base.common.pop.bean.CommListPopBean;

import java.util.List;

/**
 * Bottom popup listing one row per CommListPopBean. A tap on a row goes to the listener set with
 * setOnItemSelectedListener; the popup stays open until the caller dismisses it.
 */
public class CommListPopupWindow extends PopupWindow {

    private final Activity activity;
    private final ListView listView;

    public CommListPopupWindow(Activity activity, List<CommListPopBean> items) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_comm_list, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A background drawable lets outside touches and the back key dismiss it on older
        // versions.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.PopupWindowBottimAnimation);

        listView = (ListView) contentView.findViewById(R.id.pop_comm_list_lv);
        listView.setAdapter(new CommonAdapter<CommListPopBean>(activity, R.layout.item_comm_list_pop, items) {
            @Override
            public void convert(ViewHolderHelper helper, CommListPopBean item, int position) {
                TextView nameTv = (TextView) helper.getView(R.id.item_comm_list_pop_tv);
                nameTv.setText(item.getName());
                nameTv.setSelected(item.isChecked());
                nameTv.setCompoundDrawablesWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
            }
        });
    }

    public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * Shows the list at the bottom of the activity's window.
     */
    public void showPopup() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
