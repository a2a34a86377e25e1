/*
 * Adjusts the status bar through the Activity window. setTranslucentStatus lets content draw under
 * a transparent or translucent bar, and setStatusBarDarkMode picks dark or light icons. For icon
 * color it tries MIUI's extra flags by reflection, then Meizu's hidden layout field, and falls
 * back to the standard API 23 light-status-bar flag only when both fail. Each vendor helper
 * returns true only when its reflection succeeded, which drives that fallback order.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * application 状态栏
 */
public class StyleUtils {
    /**
     * 设置状态栏透明
     */
    public static void setTranslucentStatus(Activity context) {
        // Below API 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                // API 21+: content is laid out under the status bar, the window paints the bar
                // background, and the color is set to 0, fully transparent.
                Window window = context.getWindow();
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);
            } else {
                Window window = context.getWindow();
                // API 19 and 20 have no status bar color, so the translucent-status flag is added
                // instead.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | attributes.flags;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     *
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     */
    public static void setStatusBarDarkMode(Activity act, boolean dark) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (dark) {
                // Stops at the first helper that succeeds; the MIUI helper also applies the
                // standard flags itself on API 23+.
                if (!setMiuiStatusBarDarkIcon(act, dark)) {
                    if (!setMeizuStatusBarDarkIcon(act.getWindow(), dark)) {
                        // Without vendor support, the light-status-bar flag gives dark icons on
                        // API 23+; older versions keep the default.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            //全屏布局，同时显示深色字体的状态栏
                            act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                }
            } else {
                //其他情况以白色图标显示
                if (!setMiuiStatusBarDarkIcon(act, dark)) {
                    if (!setMeizuStatusBarDarkIcon(act.getWindow(), dark)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // 0 clears every visibility flag, including the layout flags set by
                            // setTranslucentStatus.
                            act.getWindow().getDecorView().setSystemUiVisibility(0);
                        }
                    }
                }
            }
        }
    }


    /**
     * 设置魅族状态栏字体图标为深色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // These fields exist only on Meizu builds; elsewhere getDeclaredField throws and
                // the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The dark flag is static, read with a null instance; meizuFlags belongs to each
                // LayoutParams.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Setting or clearing only that bit keeps the other Meizu flags: with value 0b101
                // and bit 0b100, dark keeps 0b101 and light gives 0b001.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed LayoutParams take effect only once passed back through
                // setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 设置小米状态栏字体图标为深色
     *
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMiuiStatusBarDarkIcon(Activity activity, boolean dark) {
        boolean result = false;
        // A null window skips all work and returns false.
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // The class exists only on MIUI; elsewhere Class.forName throws and the method
                // returns false before touching any system UI flags.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the argument to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags(value, mask) is looked up on the window's runtime class; dark sets
                // the masked bit, and light passes 0 to clear it.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    //状态栏透明且黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                return false;
            }

            // Reached only after the MIUI flags were set; on API 23+ the standard flags are added
            // too, and any failure here is ignored, so the result stays true.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        //全屏布局，同时显示深色字体的状态栏
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        //清除标志，显示白色字体的状态栏
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }

            } catch (Exception e) {
            }
        }
        return result;
    }
}
