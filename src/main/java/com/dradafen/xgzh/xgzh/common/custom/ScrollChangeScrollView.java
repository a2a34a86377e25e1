package com.dradafen.xgzh.xgzh.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll to a listener.
 */
public class ScrollChangeScrollView extends ScrollView {

    private OnScrollChanged onScrollChanged;

    public ScrollChangeScrollView(Context context) {
        super(context);
    }

    public ScrollChangeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) {
            onScrollChanged.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChanged {
        /**
         * l and t are the new horizontal and vertical scroll positions, oldl and oldt the previous
         * ones, in pixels.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
