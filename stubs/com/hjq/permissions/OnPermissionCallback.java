// Replacement for XXPermissions (not served): the request's outcome.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when the system will no longer ask for one of them. */
    void onDenied(List<String> permissions, boolean never);
}
