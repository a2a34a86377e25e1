// Replacement for PickerView (not served): builds a TimePickerView (a dialog, so look settings go unused).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private String cancelText;
    private String submitText;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setCancelText. */
    public TimePickerBuilder a(String text) {
        cancelText = text;
        return this;
    }

    /** setSubmitText. */
    public TimePickerBuilder b(String text) {
        submitText = text;
        return this;
    }

    // Look settings of the wheel picker (colours, sizes, spacing, looping) and its host view: the
    // dialog keeps the platform look, so these are accepted and unused.

    public TimePickerBuilder a(float lineSpacing) {
        return this;
    }

    public TimePickerBuilder c(boolean value) {
        return this;
    }

    public TimePickerBuilder c(int color) {
        return this;
    }

    public TimePickerBuilder d(int textSize) {
        return this;
    }

    public TimePickerBuilder g(int count) {
        return this;
    }

    public TimePickerBuilder m(int color) {
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, cancelText, submitText);
    }
}
