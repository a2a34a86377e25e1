// Replacement for XXPermissions (not served): the permission interceptor type, as a_2 takes it.
package com.hjq.permissions;

public interface IPermissionInterceptor {
}
