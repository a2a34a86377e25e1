// Replacement for PickerView (not served): builds an OptionsPickerView (a dialog, so look settings go unused).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setTitleText. */
    public OptionsPickerBuilder c(String title) {
        this.title = title;
        return this;
    }

    // Look settings of the wheel picker (colours, text size) and its host view: the dialog keeps the
    // platform look, so these are accepted and unused.

    public OptionsPickerBuilder c(int color) {
        return this;
    }

    public OptionsPickerBuilder d(int textSize) {
        return this;
    }

    public OptionsPickerBuilder e(int color) {
        return this;
    }

    public OptionsPickerBuilder j(int color) {
        return this;
    }

    public OptionsPickerBuilder k(int color) {
        return this;
    }

    public OptionsPickerBuilder l(int color) {
        return this;
    }

    public OptionsPickerBuilder m(int color) {
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener, title);
    }

    /** build. */
    public OptionsPickerView a() {
        return build();
    }
}
