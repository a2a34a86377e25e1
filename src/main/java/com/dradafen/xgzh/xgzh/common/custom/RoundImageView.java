package com.dradafen.xgzh.xgzh.common.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.dradafen.xgzh.xgzh.base.widget.CircleImageView;

/**
 * ImageView that shows its picture cut to a circle, as CircleImageView does.
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
