// Replacement for XXPermissions (not served): the request's outcome, under the callers' names.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** onGranted: all is true when every requested permission is granted. */
    void b(List<String> permissions, boolean all);

    /** onDenied: never is true when the system will no longer ask for one of them. */
    void a(List<String> permissions, boolean never);
}
