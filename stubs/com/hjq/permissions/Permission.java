// Replacement for XXPermissions (not served): the permission groups the callers ask for.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {

    private Permission() {
    }

    public static final class Group {

        private Group() {
        }

        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        public static final String[] LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        /** Reading pictures: what the gallery pickers ask for. */
        public static final String[] READ_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}
