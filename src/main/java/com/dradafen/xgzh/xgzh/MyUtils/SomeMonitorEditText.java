/*
 * Enables a button only while every bound EditText has text. bindButtonToEditTexts registers this
 * one watcher on each non-null field, and afterTextChanged rescans all fields on any edit, greying
 * and disabling the button when a field is empty and making it blue and enabled otherwise. Binding
 * must happen before any text change, since the watcher reads the stored button and array.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * 监听多个输入框的内容，来设定按钮是否可点击
 */

public class SomeMonitorEditText implements TextWatcher {

    private Button button;
    private EditText[] editTexts;

    /**
     * @param button    被绑定的按钮
     * @param editTexts 输入框
     */
    public void bindButtonToEditTexts(Button button, EditText... editTexts) {
        this.button = button;
        this.editTexts = editTexts;

        for (int i = 0; i < editTexts.length; i++) {
            // Null entries get no listener, and the scan treats them as filled.
            if (editTexts[i] != null) {
                editTexts[i].addTextChangedListener(this);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //遍历所有输入框
            for (int i = 0; i < editTexts.length; i++) {
                 //判断是否有输入框内容为空
                if (editTexts[i] != null && editTexts[i].length()==0) {
                    // The first empty field disables the button and stops the scan; binding sets
                    // no initial state, so the button changes only on the first edit.
                    button.setBackgroundColor(Color.rgb(192, 192, 192));
                    button.setEnabled(false);
                    return;
                } else {
                    // This runs again for each filled field before any empty one, so the end state
                    // depends only on whether some field is empty; an empty array leaves the
                    // button unchanged.
                    button.setBackgroundColor(Color.rgb(68, 126, 253));
                    button.setEnabled(true);
                }
            }
    }
}
