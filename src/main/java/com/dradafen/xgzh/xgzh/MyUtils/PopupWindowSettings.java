/*
 * Builds focusable PopupWindows and dims the host Activity while they show. Both create methods
 * store the new window in a static field, overwriting any earlier one. They also install a dismiss
 * listener that sets the window alpha back to 1. showPopupWindow shows a given window at a gravity
 * and sets the alpha to 0.6, so calls go create then show, and the listener is in place to undo
 * the dimming.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * popupwindow弹窗
 */
public class PopupWindowSettings {
    /**
     * 全局弹窗
     */
    private static PopupWindow popupWindow;

    /**
     * 创建PopupWindow对象，默认填充屏幕的宽度
     * 设置外部可点击和关闭时修改背景透明度为不透明
     */
    public static PopupWindow createFullWidthPopup(Activity activity, View view) {
        // Full width, with the height wrapped to the content.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        // With outside touches enabled and a background set, tapping outside the popup dismisses
        // it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on the Activity window, undoing the 0.6 that
                // showPopupWindow sets.
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                // 设置背景亮度为1，不透明
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });

        popupWindow.setContentView(view);

        return popupWindow;
    }

    /**
     * 创建PopupWindow对象，默认填充屏幕的高度
     * 设置外部不可点击和关闭时修改背景透明度为不透明
     */
    public static PopupWindow createFullHeightPopup(Activity activity, View view) {
        // Full height, with the width wrapped to the content.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可以获取焦点
        popupWindow.setFocusable(true);
        // Outside touches are disabled, so a touch outside the popup does not dismiss it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                // 设置背景亮度为1，不透明
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });

        popupWindow.setContentView(view);

        return popupWindow;
    }

    /**
     * PopupWindow执行逻辑，避免重复代码
     *
     * @param parentView 相对的view
     * @param gravity  popupWindow出现方向
     *                 END         = 0x00800005,
     *                 START       = 0x00800003,
     *                 TOP         = 0x30,
     *                 BOTTOM      = 0x50,
     */
    public static void showPopupWindow(Activity activity, View parentView,int gravity,PopupWindow popupWindow) {
        // 在指定的位置显示弹窗
        popupWindow.showAtLocation(parentView,gravity, 0, 0);
        // 修改背景亮度为0.6,变暗
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The popupWindow parameter is used, not the static field. The dimming stays until that
        // window's dismiss listener resets it, so a window built elsewhere needs its own listener
        // to undo it.
        params.alpha = 0.6f;
        activity.getWindow().setAttributes(params);
    }
}
