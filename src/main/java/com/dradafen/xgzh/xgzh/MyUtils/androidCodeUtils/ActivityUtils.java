package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dradafen.xgzh.xgzh.app;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the activities that are alive, oldest first, and acts on them. init must be called once
 * from the Application's onCreate, before any activity is created.
 */
public class ActivityUtils {

    private static final LinkedList<Activity> activities = new LinkedList<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * Starts from the newest live activity, or from the application context in a new task when
     * none is alive.
     */
    public static void startActivity(Intent intent) {
        if (activities.isEmpty()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.getAppContext().startActivity(intent);
        } else {
            activities.getLast().startActivity(intent);
        }
    }

    /**
     * Whether an activity of this class is alive and not finishing.
     */
    public static boolean isActivityExists(Class<? extends Activity> clz) {
        for (Activity activity : activities) {
            if (activity.getClass() == clz && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every live activity of this class.
     */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clz) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live activity, newest first.
     */
    public static void finishAll() {
        List<Activity> all = new ArrayList<>(activities);
        for (int i = all.size() - 1; i >= 0; i--) {
            all.get(i).finish();
        }
    }
}
