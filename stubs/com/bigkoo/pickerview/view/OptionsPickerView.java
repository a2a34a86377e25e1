// Replacement for PickerView (not served): up to three linked NumberPicker columns in an AlertDialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * PickerView draws its wheel columns inside the activity with its own cancel and confirm bar. This
 * stub instead shows NumberPicker columns in an AlertDialog with the platform's cancel and OK
 * buttons.
 */
public class OptionsPickerView {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private List<?> items1;
    private List<?> items2;
    private List<?> items3;
    private int option1;
    private int option2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        this.context = context;
        this.listener = listener;
        this.title = title;
    }

    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
    }

    /** For one column. */
    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    /** One column. */
    public void setPicker(List<?> items) {
        setPicker(items, null, null);
    }

    /** Two linked columns: items2.get(i) lists the second column under items1.get(i). */
    public void setPicker(List<?> items1, List<?> items2) {
        setPicker(items1, items2, null);
    }

    /** Three linked columns. */
    public void setPicker(List<?> items1, List<?> items2, List<?> items3) {
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;
    }

    public void show() {
        final LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        final NumberPicker column1 = column(row);
        final NumberPicker column2 = items2 != null ? column(row) : null;
        final NumberPicker column3 = items3 != null ? column(row) : null;
        fill(column1, items1, option1);
        fillFrom(column2, column3, column1.getValue(), option2, 0);
        column1.setOnValueChangedListener((picker, oldValue, value) -> fillFrom(column2, column3, value, 0, 0));
        if (column2 != null) {
            column2.setOnValueChangedListener((picker, oldValue, value) ->
                    fill(column3, sub(sub(items3, column1.getValue()), value), 0));
        }
        // The listener's view argument is the row of columns here, not the confirm button that
        // PickerView passes.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onOptionsSelect(column1.getValue(),
                        column2 != null ? column2.getValue() : 0, column3 != null ? column3.getValue() : 0, row))
                .show();
    }

    private NumberPicker column(LinearLayout row) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Fills the second and third columns under the given first-column position. */
    private void fillFrom(NumberPicker column2, NumberPicker column3, int position1, int position2, int position3) {
        fill(column2, sub(items2, position1), position2);
        fill(column3, sub(sub(items3, position1), column2 != null ? column2.getValue() : 0), position3);
    }

    private static List<?> sub(List<?> lists, int position) {
        return lists != null && position >= 0 && position < lists.size() ? (List<?>) lists.get(position) : null;
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        if (picker == null) {
            return;
        }
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(Math.max(0, Math.min(selected, names.length - 1)));
        picker.setWrapSelectorWheel(false);
    }
}
