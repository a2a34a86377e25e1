package com.dradafen.xgzh.xgzh.LiveVideo_Module.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontal strip (the beauty-filter picker) filled from an adapter: its first child is a row
 * holding one view per adapter item, in adapter order, which the screens read back through
 * getChildAt(0).
 */
public class TCHorizontalScrollView extends HorizontalScrollView {

    public TCHorizontalScrollView(Context context) {
        super(context);
    }

    public TCHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts every item's view into the row, in place of what it held. */
    public void setAdapter(Adapter adapter) {
        ViewGroup row = getChildCount() > 0 ? (ViewGroup) getChildAt(0) : null;
        if (row == null) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            addView(linearLayout);
            row = linearLayout;
        }
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            row.addView(adapter.getView(i, null, row));
        }
    }

    /** Scrolls so that the item at position (the chosen filter) is in sight. */
    public void setClicked(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                ViewGroup row = (ViewGroup) getChildAt(0);
                View item = row == null ? null : row.getChildAt(position);
                if (item != null) {
                    smoothScrollTo(item.getLeft(), 0);
                }
            }
        });
    }
}
