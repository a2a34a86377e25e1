package com.dradafen.xgzh.xgzh.common.custom.R_custom.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Paints the background of the view it belongs to.
 */
public class RBaseHelper<T extends View> {

    protected final T mView;
    private final GradientDrawable backgroundNormal = new GradientDrawable();

    public RBaseHelper(T view) {
        mView = view;
    }

    /**
     * Fills the view's background with color.
     */
    public void setBackgroundColorNormal(int color) {
        backgroundNormal.setColor(color);
        mView.setBackground(backgroundNormal);
    }
}
