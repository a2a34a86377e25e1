/*
 * Gives a text view one helper, made in its constructor, that holds a single gradient drawable;
 * colour calls made through getHelper() restyle that same drawable.
 */
package com.dradafen.xgzh.xgzh.common.custom.R_custom;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.dradafen.xgzh.xgzh.common.custom.R_custom.helper.RBaseHelper;
import com.dradafen.xgzh.xgzh.common.custom.R_custom.iface.RHelper;

/**
 * TextView whose background is set in code through getHelper().
 */
public class RTextView extends AppCompatTextView implements RHelper<RBaseHelper> {

    private final RBaseHelper<RTextView> helper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper is built after the text view itself is constructed. It keeps this view, and
        // sets the view's background only when a colour is applied.
        helper = new RBaseHelper<>(this);
    }

    @Override
    public RBaseHelper getHelper() {
        return helper;
    }
}
