package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard and tells whether it is up.
 */
public class KeyboardUtils {

    /**
     * True when v is an input box and the touch falls outside it, i.e. the keyboard should go.
     * Coordinates are the activity window's, as in dispatchTouchEvent.
     */
    public static boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        return x < location[0] || x > location[0] + v.getWidth()
                || y < location[1] || y > location[1] + v.getHeight();
    }

    public static void hideKeyboard(IBinder windowToken, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (windowToken != null && imm != null) {
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view.getWindowToken(), activity);
    }

    /**
     * The keyboard counts as up when the window's visible frame is more than 200 dp shorter than
     * the window (status and navigation bars take less than that).
     */
    public static boolean isSoftInputVisible(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        float density = activity.getResources().getDisplayMetrics().density;
        return decor.getRootView().getHeight() - frame.height() > 200 * density;
    }
}
