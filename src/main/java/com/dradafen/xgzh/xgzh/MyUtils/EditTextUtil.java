package com.dradafen.xgzh.xgzh.MyUtils;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

/**
 * Caps how many characters an input box takes.
 */
public class EditTextUtil {

    /**
     * Replaces the box's input filters with a length filter of maxLength characters.
     */
    public static void setMaxLength(Context context, EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public static void limitInput(Context context, EditText editText, int maxLength) {
        setMaxLength(context, editText, maxLength);
    }

    public static void limitInputLength(Context context, EditText editText, int maxLength) {
        setMaxLength(context, editText, maxLength);
    }
}
