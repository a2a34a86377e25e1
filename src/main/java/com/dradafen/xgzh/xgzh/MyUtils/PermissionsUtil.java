/*
 * Wraps XXPermissions runtime-permission requests. Each method requests the given permissions,
 * shows a toast for partial grants and denials, and passes results to an optional listener.
 * requestPermissions reports only a full grant through PermissionListener. requestAllPermissions
 * passes every grant and denial through AllPermissionListener.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;

import java.util.List;

/**
 * 权限工具类
 */

public class PermissionsUtil {

    /**
     * Callback for requestPermissions, called only when every requested permission is granted.
     */
    public interface PermissionListener {
        /**
         * 所有所需权限都被允许时的回调
         */
        void onGranted();
    }

    /**
     * Callback for requestAllPermissions; never is the library's flag for a permanent denial, and
     * all tells whether the granted list covers every permission requested.
     */
    public interface AllPermissionListener {
        /**
         * 权限被拒绝时的回调
         */
        void onDenied(boolean never);

        /**
         * 获取到权限时的回调
         */
        void onPartialGranted(List<String> grantedList, boolean all);
    }

    /**
     * 动态申请权限，全部授予时回调
     */
    public static void requestPermissions(Context context, PermissionListener listener, String... permissions) {
        XXPermissions.with(context)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant gets a toast only and never reaches the listener.
                        if (all) {
                            if (listener != null) {
                                listener.onGranted();
                            }
                        } else {
                            ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the user blocked further prompts, so the toast asks for
                        // manual granting; in this method denials never reach the listener.
                        if (never) {
                            ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                        } else {
                            ToastUtils.showToast("获取权限失败");
                        }
                    }
                });
    }


    /**
     * 动态申请多个权限
     * 如果其中有被拒绝的会有相应提示，结果都回调给listener
     */
    public static void requestAllPermissions(Context context, AllPermissionListener listener, String... permissions) {
        XXPermissions.with(context)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Partial grants still reach the listener, with the granted permission
                        // list and all set to false.
                        if (!all) {
                            ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予");
                        }
                        if (listener != null) {
                            listener.onPartialGranted(permissions, all);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                        } else {
                            ToastUtils.showToast("获取权限失败");
                        }
                        // In both denial cases the listener is called after the toast.
                        if (listener != null) {
                            listener.onDenied(never);
                        }
                    }
                });
    }
}
