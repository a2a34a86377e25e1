package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Adds fragments to one container and switches which of them is shown.
 */
public class FragmentUtils {

    /**
     * Adds the fragment to the container, tagged with its class name.
     */
    public static void add(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        fragmentManager.beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Shows one fragment and hides the other; both must already be added to the same manager.
     */
    public static void showHide(Fragment show, Fragment hide) {
        show.getFragmentManager().beginTransaction()
                .show(show)
                .hide(hide)
                .commitAllowingStateLoss();
    }
}
