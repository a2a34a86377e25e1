/*
 * Keeps a process-wide set of activities so the whole stack can be closed at once, as logout does.
 * The set is static and shared through the one eagerly created instance. Entries leave it only
 * through remove, because finishAll finishes activities without clearing the set.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dradafen.xgzh.xgzh.Login_Module.view.LoginActivity;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPStaticUtils;
import com.dradafen.xgzh.xgzh.SugarConst;

import java.util.HashSet;
import java.util.Iterator;

public class ActivityStorage {
    private ActivityStorage() {

    }

    private static ActivityStorage instance = new ActivityStorage();

    public static ActivityStorage getInstance() {
        return instance;
    }

    /**
     * A HashSet, so adding the same activity twice stores it once.
     */
    private static HashSet<Activity> activities = new HashSet<Activity>();

    public void add(Activity activity) {
        try {
            activities.add(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 判斷activity集合是否爲空
     *  */
    public boolean hasActivities(){
        return activities.size() > 0;
    }

    public void remove(Activity activity) {
        try {
            // Matches by reference, so only that exact activity object is dropped.
            for (Iterator it = activities.iterator(); it.hasNext(); ) {
                Activity temp = (Activity) it.next();
                if (temp == activity) {
                    activities.remove(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishAll() {
        try {
            for (Iterator it = activities.iterator(); it.hasNext(); ) {
                Activity temp = (Activity) it.next();
                if (temp == null) {
                    continue;
                } else {
                    temp.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the in-memory token and its saved copy first, then finishes every tracked activity,
     * then opens the login screen from the given context. The login screen is not in the set yet,
     * so it is not finished.
     */
    public void logout(Context context) {
        SugarConst.setToken(null);
        SPStaticUtils.remove("xgzhToken");
        getInstance().finishAll();
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
