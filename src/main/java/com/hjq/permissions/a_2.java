/*
 * Static adapters for the steps of a permission interceptor. The four-argument a starts the
 * request through PermissionFragment with a new ArrayList copy of the permissions, so later
 * changes to the caller's list do not reach it. b forwards its list and flag to the callback's
 * onGranted. The five-argument a forwards its list and flag to onDenied.
 */
package com.hjq.permissions;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限拦截器的适配器
 */
public final class a_2 {

    public static void a(IPermissionInterceptor interceptor,
            FragmentActivity activity, OnPermissionCallback callback, List permissions) {
        PermissionFragment.beginRequest(activity, new ArrayList<String>(permissions), callback);
    }

    public static void b(IPermissionInterceptor interceptor,
            FragmentActivity activity, OnPermissionCallback callback,
            List deniedList, boolean quick) {
        callback.onGranted(deniedList, quick);
    }

    public static void a(IPermissionInterceptor interceptor,
            FragmentActivity activity, OnPermissionCallback callback,
            List grantedList, boolean all) {
        callback.onDenied(grantedList, all);
    }
}
