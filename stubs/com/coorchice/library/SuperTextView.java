// Replacement for SuperTextView (not served): a TextView with a solid fill colour (setSolid) and a highlighted state (setShaderEnable).
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SuperTextView extends AppCompatTextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the solid fill colour. A shape background keeps its corners and takes the colour. */
    public void setSolid(int color) {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            setBackgroundColor(color);
        }
    }

    /** Turns the highlighted look on or off; shown through the selected state (a selector draws it). */
    public void setShaderEnable(boolean enable) {
        setSelected(enable);
    }
}
