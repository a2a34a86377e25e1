// Replacement for XXPermissions (not served): checks permissions, asks for missing ones, reports to the callback.
package com.hjq.permissions;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class XXPermissions {

    private final Context context;
    private final ArrayList<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        // XXPermissions asks through an Activity. This stub asks only from a FragmentActivity, and
        // for any other context it just reports the current state, with never false.
        if (context instanceof FragmentActivity && !PermissionFragment.allGranted(context, permissions)) {
            PermissionFragment.beginRequest((FragmentActivity) context, permissions, callback);
        } else {
            PermissionFragment.report(context, null, permissions, callback);
        }
    }
}
